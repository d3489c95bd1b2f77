package cn.jalreza.live.hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.main.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Start;

/** The start: the splash hands over to the main screen, whose home tab the stand-in fills. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void splashOpensTheHomeTabAfterThreeSeconds() throws Exception {
        StandIn.start(0);
        long begin = System.currentTimeMillis();
        Activity splash = Robolectric.setupActivity(LoadActivity.class);
        // Waits up to 6000 ms for the splash's next intent; the elapsed-time check below needs the
        // hand-over to come no sooner than 3000 ms.
        Intent next = Start.next(splash, 6000);
        assertTrue(System.currentTimeMillis() - begin >= 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Start.open(next, 3000);
        assertTrue(splash.isFinishing());
        List<String> texts = Start.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("象棋残局") && texts.contains("围棋夜谈"));
    }
}
