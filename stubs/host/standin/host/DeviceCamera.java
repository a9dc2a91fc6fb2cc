// Host part of the start (no vendor counterpart): the device's camera app, which Robolectric lacks. It
// answers MediaStore.ACTION_IMAGE_CAPTURE as a camera app does: a second after it opens (the user's
// shutter press) it writes a picture (a small PNG of one colour) to the EXTRA_OUTPUT address and
// finishes with RESULT_OK. Registered by Host.boot() as an app of its own.
package standin.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import static org.robolectric.Shadows.shadowOf;

public class DeviceCamera extends Activity {
    /** The camera app's package (not the app's own). */
    static final String PACKAGE = "standin.camera";

    static void install() {
        ComponentName camera = new ComponentName(PACKAGE, DeviceCamera.class.getName());
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(camera);
        shadowOf(pm).addIntentFilterForActivity(camera, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).postDelayed(this::shoot, 1000);
    }

    private void shoot() {
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1E88E5);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // No data intent is returned, and a request without EXTRA_OUTPUT is not given the small
        // bitmap in the data extra that ACTION_IMAGE_CAPTURE defines for that case.
        setResult(RESULT_OK);
        finish();
    }
}
