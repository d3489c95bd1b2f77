package cn.jalreza.live.cast;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** Test base: each test runs on source 0 and on source 1, with the platform stand-in started before it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public abstract class OnEachSource {

    protected final int source;

    protected OnEachSource(int source) {
        this.source = source;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "source {0}")
    public static List<Object[]> sources() {
        // One row per source. The runner builds each subclass with that value, so every test runs
        // twice.
        return Arrays.asList(new Object[][] { { 0 }, { 1 } });
    }

    @Before
    public void start() throws Exception {
        StandIn.start(source);
    }

    @After
    public void stop() {
        // Runs even when the test fails, so the proxy settings never reach the next run.
        StandIn.stop();
    }
}
