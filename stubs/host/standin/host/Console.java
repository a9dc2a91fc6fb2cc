// Host part of the start (no vendor counterpart): the console driver of the start command (stubs/start).
// It runs as a Robolectric test from main() through JUnitCore, so standard input works: it starts the
// stand-in servers, then the app from its manifest, then reads Unity's calls and a finger's actions, one a
// line, from the script file named by its argument or from standard input, and prints what comes back.
// While it waits for a line the app keeps running (main looper and background threads).
package standin.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.signin.SignInQueue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Console {
    private static final String END = "\u0000end";
    private static final String HELP = "commands: call <Class>.<staticMethod> [arg] | screen | tap <id> | longtap <id>"
            + " | drag <id> <dx> | type <id> <text> | back | wait <ms> | shot <file.png> | signin <platform> <userId> | quit";

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("console.script", args[0]);
        }
        Result result = new JUnitCore().run(Console.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("console.script");
        String logFile = System.getProperty("console.log", "target/start.log");
        ShadowLog.stream = new PrintStream(new FileOutputStream(logFile), true);
        System.out.println("starting the stand-in servers and the app (log: " + logFile + ")");
        Host.boot();
        System.out.println("started: " + Host.activity().getClass().getName());
        System.out.println(HELP);
        BlockingQueue<String> lines = read(script);
        while (true) {
            String line = lines.poll(0, TimeUnit.MILLISECONDS);
            if (line == null) {
                Host.step(20);
                continue;
            }
            if (line == END) {
                break;
            }
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (script != null) {
                System.out.println("> " + line);
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                run(line);
            } catch (Throwable e) {
                System.out.println("error: " + e);
                e.printStackTrace(ShadowLog.stream);
            }
            System.out.flush();
        }
    }

    private static BlockingQueue<String> read(String script) {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(script != null
                    ? new FileReader(script) : new InputStreamReader(System.in))) {
                String line;
                while ((line = in.readLine()) != null) {
                    lines.add(line);
                }
            } catch (IOException e) {
                System.out.println("error: " + e);
            }
            lines.add(END);
        }, "console-input");
        reader.setDaemon(true);
        reader.start();
        return lines;
    }

    private static void run(String line) throws Throwable {
        String[] parts = line.split("\\s+", 2);
        String rest = parts.length > 1 ? parts[1] : null;
        switch (parts[0]) {
            case "call": {
                String[] target = rest.split("\\s+", 2);
                if (target[0].startsWith("standin.billing.")) {
                    // the billing stand-in answers unpaid; only a test's own call sets it paid
                    System.out.println("refused: " + target[0]);
                    break;
                }
                Object value = Host.call(target[0], target.length > 1 ? target[1] : null);
                System.out.println("= " + value);
                break;
            }
            case "screen":
                System.out.print(Host.screen());
                break;
            case "tap":
                Host.tap(rest.trim());
                break;
            case "longtap":
                Host.longtap(rest.trim());
                break;
            case "drag": {
                String[] args = rest.trim().split("\\s+");
                Host.drag(args[0], Integer.parseInt(args[1]));
                break;
            }
            case "type": {
                String[] args = rest.split("\\s+", 2);
                Host.type(args[0], args.length > 1 ? args[1] : "");
                break;
            }
            case "back":
                Host.back();
                break;
            case "wait":
                Host.waitMs(Long.parseLong(rest.trim()));
                break;
            case "shot":
                Host.shot(rest.trim());
                System.out.println("saved " + rest.trim());
                break;
            case "signin": {
                String[] args = rest.split("\\s+");
                SignInQueue.queue(args[0], args[1]);
                break;
            }
            default:
                System.out.println("unknown command; " + HELP);
        }
    }
}
