package cn.jalreza.live.cast;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.jalreza.live.api.BannerApi;
import cn.jalreza.live.api.BitmapLoader;
import cn.jalreza.live.api.FollowAddApi;
import cn.jalreza.live.api.FollowCheckApi;
import cn.jalreza.live.api.FollowListApi;
import cn.jalreza.live.api.FollowRemoveApi;
import cn.jalreza.live.api.GameListApi;
import cn.jalreza.live.api.HeaderStore;
import cn.jalreza.live.api.HotApi;
import cn.jalreza.live.api.LiveListApi;
import cn.jalreza.live.api.LoginApi;
import cn.jalreza.live.api.RecommendApi;
import cn.jalreza.live.api.RecordWatchApi;
import cn.jalreza.live.api.RegisterApi;
import cn.jalreza.live.api.RoomInfoApi;
import cn.jalreza.live.api.SearchApi;
import cn.jalreza.live.api.WatchHistoryApi;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.view.custom.ExitDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

import stubs.host.Start;
import tv.douyu.control.api.Config;
import tv.douyu.control.api.UserInfoManger;
import stubs.server.PlatformServer;

/**
 * Test helper: starts the platform stand-in on a catalogue written here, points the JVM proxy
 * settings at it, and waits for DataLoader's answers.
 */
public class StandIn {

    /**
     * Rooms 11 and 12 are living in game 1 and room 21 is not living in game 2. User ming,
     * password "pw123", follows 21 and has watched 12.
     */
    static final String CATALOGUE = "{'games':[{'id':'1','name':'棋牌','key':'qp'},{'id':'2','name':'户外','key':'hw'}],"
            + "'rooms':[{'id':'11','name':'象棋残局','game':'1','uid':'901','nickname':'老王','online':300,'fans':40,'live':true,'details':'每晚开播'},"
            + "{'id':'12','name':'围棋夜谈','game':'1','uid':'902','nickname':'小李','online':200,'fans':30,'live':true,'details':'围棋'},"
            + "{'id':'21','name':'山间徒步','game':'2','uid':'903','nickname':'阿木','online':0,'fans':20,'live':false,'details':'徒步'}],"
            + "'slides':[{'id':'1','title':'象棋残局','room':'11'}],"
            + "'users':[{'uid':'7','username':'ming','password':'pw123','nickname':'小明','email':'ming@example.com',"
            + "'follows':['21'],'history':['12']}]}";

    /** The app's singletons, whose static references keep a context, a login or a cache between tests. */
    private static final Class<?>[] SINGLETONS = { DataLoader.class, HttpClient.class, HttpCache.class,
            LoginManager.class, AppConfig.class, Config.class, ThemeResources.class, BitmapLoader.class,
            HeaderStore.class, UserInfoManger.class, ExitDialog.class, BannerApi.class, FollowAddApi.class,
            FollowCheckApi.class, FollowListApi.class, FollowRemoveApi.class, GameListApi.class, HotApi.class,
            LiveListApi.class, LoginApi.class, RecommendApi.class, RecordWatchApi.class, RegisterApi.class,
            RoomInfoApi.class, SearchApi.class, WatchHistoryApi.class };

    public static PlatformServer server;
    public static Context context;
    private static String catalogue;

    public interface Job {
        void run(DataLoader loader, ResultCallback callback);
    }

    /** Fresh singletons of the app, a server on this class's catalogue, the proxy set, the source chosen. */
    public static void start(int source) throws Exception {
        start(source, CATALOGUE);
    }

    /** The same on the catalogue given. */
    public static void start(int source, String json) throws Exception {
        // Nulls every static, non-final object field of each listed class, so the next getInstance
        // builds afresh on this run's context. Finals are skipped because setting a static final
        // field throws, and primitives are skipped because they cannot take null.
        for (Class<?> type : SINGLETONS) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // A new temp file on each start, so a catalogue one test passes never reaches another.
        // deleteOnExit removes the files when the JVM ends.
        File file = File.createTempFile("catalogue", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Kept for restart, which starts the server on this same file.
        catalogue = file.getPath();
        restart();
        context = RuntimeEnvironment.getApplication();
        // Called after the reset, so AppConfig is a fresh instance on this application and the
        // source is stored there.
        AppConfig.getInstance(context).setSourceType(source);
    }

    /** The stand-in again, on the catalogue of the last start. */
    public static void restart() throws Exception {
        // Only reassigns server. A server still running is not stopped here.
        server = Start.startServer(catalogue);
    }

    /** Stops the server and unsets the proxy. */
    public static void stop() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs one DataLoader job; answers what its callback got: the result and the code. */
    public static Object[] call(Job job) throws InterruptedException {
        // The callback may run on another thread. countDown before await makes its writes visible
        // when await returns.
        final Object[] answer = new Object[2];
        final CountDownLatch done = new CountDownLatch(1);
        // The callback's index is ignored.
        job.run(DataLoader.getInstance(context), (result, code, index) -> {
            answer[0] = result;
            answer[1] = code;
            done.countDown();
        });
        // Fails the test after 20 seconds instead of hanging. Only the first answer is awaited,
        // and a later one would still overwrite answer.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return answer;
    }

    /** Logs the catalogue's user in with the stored account, as the start does. */
    public static void login(String password) throws InterruptedException {
        // Stored first, because the login reads the account from AppConfig.
        AppConfig.getInstance(context).setUsername("ming");
        AppConfig.getInstance(context).setPassword(password);
        CountDownLatch done = new CountDownLatch(1);
        LoginManager.getInstance(context).login(done::countDown);
        // The same 20-second bound, so a login that never reports back fails the test.
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }
}
