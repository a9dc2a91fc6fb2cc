// Host part of the start (no vendor counterpart): what Android and Unity do around the app under
// Robolectric. boot() starts the stand-in servers, then the app from its manifest (its Application, then
// its launcher Activity); call() is Unity calling a static Java method (on Unity's own thread); waitMs()
// runs the main looper while background threads work; activities the app starts are launched, finished
// ones closed with their results handed back; the rest is a finger and a screen. Used by the job tests
// (extend HostCase) and by the console (Console).
package standin.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

public final class Host {
    /** How long call() waits for a Unity call to return before it gives up. */
    public static long callTimeoutMs = 60_000;

    /** Intents the app started that name no Activity of its own (settings, browser, other apps). */
    public static final List<Intent> otherIntents = new ArrayList<>();

    private static final List<Launched> stack = new ArrayList<>();
    /** The permission dialog's buttons (shown by screen() while the app waits for an answer). */
    private static final String ALLOW = "permission_allow_button";
    private static final String DENY = "permission_deny_button";
    private static Intent permissionRequest;
    private static Activity permissionRequester;
    private static HandlerThread unityThread;
    private static Handler unityHandler;
    private static int toastsSeen;

    private static final class Launched {
        ActivityController<? extends Activity> controller;
        Intent intent;
        Activity requester;
        int requestCode;
        boolean resumed;
    }

    private Host() {
    }

    /**
     * Starts the stand-in servers, then the app: its Application from the manifest (the test class must
     * load it lazily: extend HostCase) and its launcher Activity. Clears UnityPlayer.sentMessages.
     */
    public static Activity boot() {
        stack.clear();
        otherIntents.clear();
        permissionRequest = null;
        toastsSeen = 0;
        UnityPlayer.sentMessages.clear();
        if (unityThread != null) {
            unityThread.quit();
        }
        unityThread = new HandlerThread("UnityMain");
        unityThread.start();
        unityHandler = new Handler(unityThread.getLooper());
        StandInServer.start();
        // A device has primary shared storage (Context.getObbDir and the like); Robolectric lists none.
        ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DeviceAlbum.install();
        DeviceCamera.install();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("the manifest names no launcher Activity");
        }
        launch(launch, null, -1);
        idle();
        return activity();
    }

    /** The Activity on top (resumed), or null. */
    public static Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /**
     * Unity calling a static method (or an instance method on a new object): target is
     * "fully.qualified.Class.method", arg its one String (or int, long, boolean) argument, or null for none.
     * Runs on the "UnityMain" thread while the main looper runs.
     */
    public static Object call(String target, String arg) throws Throwable {
        int dot = target.lastIndexOf('.');
        Class<?> cls = Class.forName(target.substring(0, dot));
        Method method = pick(cls, target.substring(dot + 1), arg);
        Object[] args = method.getParameterCount() == 0
                ? new Object[0] : new Object[]{convert(arg, method.getParameterTypes()[0])};
        method.setAccessible(true);
        // An instance method is called on a new object, as Unity's AndroidJavaObject does.
        FutureTask<Object> task = new FutureTask<>(() -> method.invoke(
                Modifier.isStatic(method.getModifiers()) ? null : cls.getDeclaredConstructor().newInstance(), args));
        unityHandler.post(task);
        long end = System.currentTimeMillis() + callTimeoutMs;
        // Unity's call blocks its thread until the Java method returns. Here the wait ends after
        // callTimeoutMs with an IllegalStateException, while the task may still be running on
        // UnityMain.
        while (!task.isDone() && System.currentTimeMillis() < end) {
            step(5);
        }
        if (!task.isDone()) {
            throw new IllegalStateException(target + " still running after " + callTimeoutMs + " ms");
        }
        idle();
        try {
            return task.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            throw cause instanceof InvocationTargetException ? cause.getCause() : cause;
        }
    }

    /** The method (of the class or a superclass, static first) taking the argument, or none for a null one. */
    private static Method pick(Class<?> cls, String name, String arg) throws NoSuchMethodException {
        Method fallback = null;
        for (boolean statics : new boolean[]{true, false}) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (!m.getName().equals(name) || Modifier.isStatic(m.getModifiers()) != statics
                            || m.getParameterCount() > 1) {
                        continue;
                    }
                    if (m.getParameterCount() == (arg == null ? 0 : 1)) {
                        return m;
                    }
                    if (fallback == null) {
                        fallback = m;
                    }
                }
            }
        }
        if (fallback == null) {
            throw new NoSuchMethodException(cls.getName() + "." + name + " (0 or 1 argument)");
        }
        // Reached when no candidate has the matching parameter count, and the first one found is
        // used anyway: a zero-parameter method drops arg, and a one-parameter method gets null.
        // Unity's lookup needs the exact JNI signature and raises an exception when none matches.
        return fallback;
    }

    private static Object convert(String arg, Class<?> type) {
        if (arg == null || type == String.class || type == Object.class) {
            return arg;
        }
        String s = arg.trim();
        if (type == int.class || type == Integer.class) {
            return Integer.parseInt(s);
        }
        if (type == long.class || type == Long.class) {
            return Long.parseLong(s);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(s);
        }
        if (type == float.class || type == Float.class) {
            return Float.parseFloat(s);
        }
        if (type == double.class || type == Double.class) {
            return Double.parseDouble(s);
        }
        throw new IllegalArgumentException("cannot pass \"" + arg + "\" as " + type.getName());
    }

    /** Runs the main looper (its clock moving with real time) for ms while background threads work. */
    public static void waitMs(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            step(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs what is due on the main looper now, then launches and closes activities as the app asked. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        pump();
    }

    static void step(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        pump();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Everything UnitySendMessage got since boot (or since a test cleared it), as {object, method, message}. */
    public static List<String[]> messages() {
        synchronized (UnityPlayer.sentMessages) {
            return new ArrayList<>(UnityPlayer.sentMessages);
        }
    }

    /** The waits give the app this many times the time asked: a loaded or 2-core machine runs it slower. */
    public static final int PATIENCE = 3;

    /** Waits (running the app) until UnitySendMessage has sent method; the first such {object, method, message}, or null. */
    public static String[] waitMessage(String method, long timeoutMs) {
        return waitMessage(method, "", timeoutMs);
    }

    /** Waits until UnitySendMessage has sent method with a message containing text; the first such, or null. */
    public static String[] waitMessage(String method, String text, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs * PATIENCE;
        while (true) {
            for (String[] m : messages()) {
                if (m[1].equals(method) && m[2] != null && m[2].contains(text)) {
                    return m;
                }
            }
            if (System.currentTimeMillis() >= end) {
                return null;
            }
            step(10);
        }
    }

    /** Waits (running the app) until condition holds; whether it did within timeoutMs. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs * PATIENCE;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                return false;
            }
            step(10);
        }
        return true;
    }

    // ---- activities ----

    private static void pump() {
        drawWindows();
        Activity top = activity();
        if (top != null) {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top).getNextStartedActivityForResult()) != null) {
                launch(next.intent, top, next.requestCode);
                top = activity();
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Launched l = stack.get(i);
            if (l.controller.get().isFinishing()) {
                close(i);
            }
        }
    }

    private static void launch(Intent intent, Activity requester, int requestCode) {
        // Unlike Android, no activity is shown and the requester is not paused while it waits.
        // screen() lists the request as a dialog, tap() on ALLOW or DENY answers it, and a second
        // request replaces an unanswered one.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && requester != null) {
            permissionRequest = intent;
            permissionRequester = requester;
            return;
        }
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) {
            // Nothing is started: the intent is only recorded and printed, and the top activity
            // stays resumed, whereas a device would open that app and pause this one.
            otherIntents.add(intent);
            System.out.println("started (not an Activity of the app) " + intent);
            return;
        }
        // singleTask: the running instance comes to the front (those above it end); singleTop: when on top;
        // a cleared task (FLAG_ACTIVITY_CLEAR_TASK, below) starts anew.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        int mode = info == null || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                ? ActivityInfo.LAUNCH_MULTIPLE : info.activityInfo.launchMode;
        // Only singleTask and singleTop reuse an instance here. A singleInstance activity always
        // gets a new one, and FLAG_ACTIVITY_CLEAR_TOP, FLAG_ACTIVITY_SINGLE_TOP and
        // FLAG_ACTIVITY_REORDER_TO_FRONT are ignored, all of which Android honours.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().getClass() == cls && (mode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1)) {
                stack.get(i).controller.newIntent(intent);
                for (int j = stack.size() - 1; j > i; j--) {
                    stack.get(j).controller.get().finish();
                }
                return;
            }
        }
        List<Launched> cleared = new ArrayList<>();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            cleared.addAll(stack);
        }
        Launched below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && below.resumed) {
            below.controller.pause();
        }
        Launched l = new Launched();
        l.intent = intent;
        l.requester = requester;
        l.requestCode = requestCode;
        l.controller = Robolectric.buildActivity(cls, intent).setup();
        l.resumed = true;
        stack.add(l);
        if (below != null && below.resumed) {
            below.controller.stop();
            below.resumed = false;
        }
        // A new task (FLAG_ACTIVITY_CLEAR_TASK): the activities before it end after it has started.
        for (int i = cleared.size() - 1; i >= 0; i--) {
            stack.remove(cleared.get(i));
            cleared.get(i).controller.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        String name = null;
        if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
            name = intent.getComponent().getClassName();
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info != null && info.activityInfo != null && (app.getPackageName().equals(info.activityInfo.packageName)
                || DeviceCamera.PACKAGE.equals(info.activityInfo.packageName))) {
            name = info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity : info.activityInfo.name;
        }
        if (name == null) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(name);
            return Activity.class.isAssignableFrom(cls) ? (Class<? extends Activity>) cls : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void close(int index) {
        Launched l = stack.remove(index);
        Activity activity = l.controller.get();
        if (l.resumed) {
            l.controller.pause();
        }
        if (l.requestCode >= 0 && l.requester != null && !l.requester.isFinishing()) {
            ShadowActivity finished = shadowOf(activity);
            shadowOf(l.requester).receiveResult(l.intent, finished.getResultCode(), finished.getResultIntent());
        }
        Launched top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (l.resumed && top != null && !top.resumed) {
            top.controller.restart().resume();
            top.resumed = true;
        }
        if (l.resumed) {
            l.controller.stop();
        }
        l.controller.destroy();
    }

    // ---- screen and finger ----

    /** The windows shown over the top Activity: activity, dialogs, popups (last = front). */
    public static List<View> roots() {
        List<View> roots = new ArrayList<>();
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(Host.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        Activity top = activity();
        for (View root : new ArrayList<>(views)) {
            Activity owner = owner(root);
            if (root.getVisibility() == View.VISIBLE && (owner == null || owner == top)) {
                roots.add(root);
            }
        }
        return roots;
    }

    /** The windows the host has drawn (weak: a closed window goes). */
    private static final Map<View, Boolean> drawnWindows = new WeakHashMap<>();

    /**
     * Robolectric's windows have no surface, so nothing draws them; the host does, as a device draws a shown
     * window: once it is laid out, then whenever it was invalidated since. What moves on draws (a Scroller's
     * computeScroll, a view animation) so goes on while the app runs.
     */
    private static void drawWindows() {
        for (View root : roots()) {
            if (root.getWidth() > 0 && root.getHeight() > 0
                    && (drawnWindows.put(root, Boolean.TRUE) == null || root.isDirty())) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    /** The Activity a window belongs to (a dialog's or popup's too), or null. */
    private static Activity owner(View root) {
        Context context = root.getContext();
        if (root.getClass().getName().equals("com.android.internal.policy.DecorView")) {
            context = ((Window) ReflectionHelpers.getField(root, "mWindow")).getContext();
        }
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The top Activity, each shown window's visible views that have an id or text, and new toasts. */
    public static String screen() {
        idle();
        StringBuilder sb = new StringBuilder();
        Activity top = activity();
        sb.append("activity ").append(top == null ? "-" : top.getClass().getName()).append('\n');
        for (View root : roots()) {
            Object shows = root;
            if (root.getClass().getName().equals("com.android.internal.policy.DecorView")) {
                shows = ((Window) ReflectionHelpers.getField(root, "mWindow")).getCallback();
            }
            sb.append("window ").append(shows == null ? "-" : shows.getClass().getName()).append('\n');
            describe(root, 1, sb);
        }
        if (permissionRequest != null) {
            sb.append("window permission request ").append(String.join(" ",
                    permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))).append('\n')
                    .append("  ").append(ALLOW).append(" Button \"Allow\"\n")
                    .append("  ").append(DENY).append(" Button \"Don't allow\"\n");
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            Toast toast = toasts.get(i);
            StringBuilder texts = new StringBuilder();
            if (toast.getView() != null) {
                collectText(toast.getView(), texts);
            } else if (ReflectionHelpers.getField(shadowOf(toast), "text") != null) {
                texts.append((CharSequence) ReflectionHelpers.getField(shadowOf(toast), "text"));
            }
            String text = texts.toString().trim();
            sb.append("toast \"").append(text).append("\"\n");
        }
        toastsSeen = toasts.size();
        return sb.toString();
    }

    private static void describe(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String text = text(v);
        if (id != null || text != null) {
            sb.append("  ".repeat(depth)).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null) {
                sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (v.getScrollX() != 0) {
                sb.append(" scrollX ").append(v.getScrollX());
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    private static void collectText(View v, StringBuilder sb) {
        String text = text(v);
        if (text != null) {
            sb.append(text).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectText(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private static String text(View v) {
        if (!(v instanceof TextView)) {
            return null;
        }
        TextView tv = (TextView) v;
        if (tv.getText() != null && tv.getText().length() > 0) {
            return tv.getText().toString();
        }
        if (tv.getHint() != null && tv.getHint().length() > 0) {
            return "(hint) " + tv.getHint();
        }
        return null;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * The shown view with this id name ("name", or "name:N" for the N-th from 0), front window first; when no
     * shown view's id has that name, the one with that tag (views the code finds by tag).
     */
    public static View find(String idName) {
        int index = 0;
        int colon = idName.indexOf(':');
        if (colon > 0) {
            index = Integer.parseInt(idName.substring(colon + 1));
            idName = idName.substring(0, colon);
        }
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            collect(roots.get(i), idName, found, false);
        }
        for (int i = roots.size() - 1; found.isEmpty() && i >= 0; i--) {
            collect(roots.get(i), idName, found, true);
        }
        if (found.size() <= index) {
            throw new IllegalArgumentException("no shown view " + idName + (colon > 0 ? ":" + index : ""));
        }
        return found.get(index);
    }

    private static void collect(View v, String idName, List<View> found, boolean byTag) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (idName.equals(byTag ? v.getTag() : idName(v))) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), idName, found, byTag);
            }
        }
    }

    /** A finger down and up at the view's centre (a view not laid out yet gets performClick). */
    public static void tap(String idName) {
        if (permissionRequest != null && (idName.equals(ALLOW) || idName.equals(DENY))) {
            answerPermissions(idName.equals(ALLOW));
            return;
        }
        frame();
        touch(find(idName), false);
    }

    /**
     * One frame passes: what is due runs and what just appeared or moved is laid out, so a finger
     * lands where the screen shows the view.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        pump();
    }

    /** The system's permission dialog: the user allows or denies every permission asked. */
    private static void answerPermissions(boolean allow) {
        String[] names = permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        Intent request = permissionRequest;
        permissionRequest = null;
        shadowOf(permissionRequester).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    /** A finger held on the view past the long-press time. */
    public static void longtap(String idName) {
        frame();
        touch(find(idName), true);
    }

    private static void touch(View v, boolean longPress) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            if (longPress) {
                // A view with no size could not be touched on a device. Here it is clicked
                // directly, so touch listeners and the pressed state never run.
                v.performLongClick();
            } else {
                v.performClick();
            }
            idle();
            return;
        }
        View root = v.getRootView();
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        float x = loc[0] + v.getWidth() / 2f;
        float y = loc[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The tap is one down and one up at the same point, 50 ms of looper time apart, handed
        // straight to the window's root view rather than through the device's input dispatch.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger put on the view's centre, moved dx pixels sideways in ten steps, lifted. */
    public static void drag(String idName, int dx) {
        frame();
        drag(find(idName), dx);
    }

    public static void drag(View v, int dx) {
        View root = v.getRootView();
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        float x = loc[0] + v.getWidth() / 2f;
        float y = loc[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // The event times step 16 ms apart, but the looper clock does not move between the
            // events. Anything the app posts during the drag runs only at the idle() after the
            // lift.
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    /** Types text into a text field (replacing what it held). */
    public static void type(String idName, String text) {
        TextView field = (TextView) find(idName);
        field.requestFocus();
        // The text is set in one step, not typed key by key through an input method, so key
        // listeners and input-connection calls never see it.
        field.setText(text);
        if (field instanceof EditText) {
            ((EditText) field).setSelection(field.getText().length());
        }
        idle();
    }

    /** The back key, to the front window. */
    public static void back() {
        List<View> roots = roots();
        if (roots.isEmpty()) {
            return;
        }
        View front = roots.get(roots.size() - 1);
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** A PNG of the shown windows (a real picture in Robolectric's native graphics mode). */
    public static void shot(String file) throws IOException {
        DisplayMetrics dm = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Only the app's windows are drawn on this black ground: no status or navigation bar and
        // no permission dialog, unlike a device screenshot.
        canvas.drawColor(Color.BLACK);
        for (View root : roots()) {
            int[] loc = new int[2];
            root.getLocationOnScreen(loc);
            canvas.save();
            canvas.translate(loc[0], loc[1]);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
