// Stand-in support (no vendor counterpart): the sign-in screen of the Google, Facebook, VK and
// LINE stand-ins. Started for a result like the vendors' own sign-in screens; it answers at once
// with the account queued in SignInQueue for its platform (RESULT_OK, extra EXTRA_USER_ID), or
// RESULT_CANCELED when none is queued, and finishes. Declared in the app's manifest.
package standin.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SignInActivity extends Activity {
    public static final String EXTRA_PLATFORM = "standin.signin.platform";
    public static final String EXTRA_USER_ID = "standin.signin.userId";

    public static Intent intent(Context context, String platform) {
        return new Intent(context, SignInActivity.class).putExtra(EXTRA_PLATFORM, platform);
    }

    /** The signed-in user id an answer carries; null for a cancelled one. */
    public static String userId(Intent result) {
        return result == null ? null : result.getStringExtra(EXTRA_USER_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String platform = getIntent().getStringExtra(EXTRA_PLATFORM);
        String userId = SignInQueue.poll(platform);
        if (userId == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PLATFORM, platform).putExtra(EXTRA_USER_ID, userId));
        }
        finish();
    }
}
