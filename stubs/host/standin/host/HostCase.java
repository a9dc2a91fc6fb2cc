// Host part of the start (no vendor counterpart): base of the job tests. The Application is created
// lazily, so Host.boot() can start the stand-in servers before the app starts (as the start command does).
package standin.host;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class HostCase {
}
