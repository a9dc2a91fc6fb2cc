// Host part of the start (no vendor counterpart): Robolectric's Activity goes straight to the activity
// service for startActivityIfNeeded, so the started Activity is never recorded and its result never comes
// back. Here it starts the Activity for a result as Android does when it is not already on top (the LINE
// sign-in of LinePlatform). Registered for every test in src/test/resources/robolectric.properties.
package standin.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Always starts the activity and returns true; Android returns false when no new activity is
 * needed.
 */
@Implements(Activity.class)
public class ShadowActivityStartIfNeeded extends ShadowActivity {
    @RealObject
    private Activity activity;

    @Implementation
    protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        activity.startActivityForResult(intent, requestCode, options);
        return true;
    }
}
