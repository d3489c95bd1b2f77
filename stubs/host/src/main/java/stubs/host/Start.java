package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalreza.live.hello.LoadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device: starts the app under Robolectric as Android does. Robolectric creates
 * SoraApplication from the manifest; this starts the platform stand-in on its catalogue, points the
 * app at it through http.proxyHost / http.proxyPort, opens the launcher LoadActivity and follows its
 * hand-over to MainActivity. For each screen it reaches it prints the visible texts and writes
 * target/screens/&lt;screen&gt;.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        startServer("stubs/server/catalogue.json");
        Activity splash = Robolectric.setupActivity(LoadActivity.class);
        show(splash);
        show(open(next(splash, 5000), 5000));
    }

    /** The platform stand-in on the catalogue, with the app's proxy settings pointed at it. */
    public static PlatformServer startServer(String catalogue) throws Exception {
        PlatformServer server = new PlatformServer(0, catalogue);
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Runs the main looper in step with the clock for the time given. */
    public static void run(long millis) throws InterruptedException {
        for (long spent = 0; spent < millis; spent += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits up to the time given for the screen to start another; answers its intent. */
    public static Intent next(Activity activity, long millis) throws InterruptedException {
        for (long spent = 0; spent < millis; spent += 50) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            run(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
    }

    /** Opens the screen that the intent names and lets it load for the time given. */
    public static Activity open(Intent intent, long millis) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run(millis);
        return activity;
    }

    /** The texts that the screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the screen, as the device does before a finger can reach it; answers the picture. */
    public static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Prints the screen's visible texts and writes its picture under target/screens. */
    public static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + texts(activity.getWindow().getDecorView()));
        Bitmap bitmap = draw(activity);
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("   picture: " + file.getPath());
    }
}
