// Stands in for the device's audio recorder (no vendor counterpart): under Robolectric
// android.media.MediaRecorder records nothing and leaves no file, so on stop this shadow writes what a
// short AMR-NB recording holds at least (its header and one frame) to the output file. Registered for
// every test in src/test/resources/robolectric.properties.
package standin.host;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

@Implements(MediaRecorder.class)
public class ShadowDeviceRecorder extends ShadowMediaRecorder {
    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // Fixed bytes whatever output format was set, unlike MediaRecorder, which writes the
        // recorded audio.
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
            out.write(new byte[32]);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
