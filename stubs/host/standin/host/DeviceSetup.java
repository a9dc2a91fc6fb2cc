// Host part of the start (no vendor counterpart): a device has an Android ID; Robolectric's settings have
// none. Set before each test's Application starts (UnityApp's MGP.init reads it for the device id).
// Registered in src/test/resources/META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
package standin.host;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class DeviceSetup implements TestEnvironmentLifecyclePlugin {
    /**
     * Every run gets this same fixed id, while on a device the value differs between devices.
     */
    public static final String ANDROID_ID = "5a1d2c3b4e6f7081";

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID);
    }
}
