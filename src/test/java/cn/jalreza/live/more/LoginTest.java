/*
 * Drives login and register through UserManageActivity, opened from the More tab, on each source
 * the parent runner supplies, and checks the More tab's header afterwards. Empty or mismatched
 * fields are caught by a shake animation before any dialog is shown. Accepted input is answered by
 * StandIn, and the outcome shows as a toast and in AppConfig. back hands a finished screen's
 * result to the main screen, and assertHeader and assertAvatar check the header. Other tests start
 * from stored credentials at the splash, or hit a taken name and a request that reaches no server.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.OnEachSource;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.hello.LoadActivity;
import cn.jalreza.live.main.MainActivity;
import cn.jalreza.live.prefs.AppConfig;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Start;

/** Login and register from the More tab, their field checks, and the silent login at the start; on each source. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest extends OnEachSource {

    public LoginTest(int source) {
        super(source);
    }

    /** The finished screen's result handed back to the main screen, which comes to the front again. */
    static void back(ActivityController<MainActivity> main, Activity screen) throws Exception {
        // Applies only to a screen that is finishing. Its intent and result code go to the main
        // screen as a received result; the main screen is then restarted and resumed, and
        // Start.run(1000) is called before the header is read.
        assertTrue(screen.isFinishing());
        shadowOf(main.get()).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        main.restart().resume();
        Start.run(1000);
    }

    /** The More tab's header: the user's nickname and loaded avatar, or the login prompt and the default head. */
    static void assertHeader(Activity main, String name) {
        assertEquals(name, ((TextView) main.findViewById(R.id.more_username_tv)).getText().toString());
        // The avatar is expected loaded exactly when the name differs from the str_tologin text,
        // so a logged-out header check also checks for the default head.
        assertAvatar(main.findViewById(R.id.more_userhead_iv), !name.equals(main.getString(R.string.str_tologin)));
    }

    /** The avatar view shows an image loaded from the stand-in, or else the default head. */
    static void assertAvatar(View avatar, boolean loaded) {
        // Both sides sample the pixel at (8, 8), one from the decoded default image and one from
        // the shown bitmap. The view must hold a BitmapDrawable or the cast throws. A loaded
        // avatar is recognised only by differing at that one pixel.
        int defaultHead = BitmapFactory.decodeResource(avatar.getResources(), R.drawable.image_userhead).getPixel(8, 8);
        int shown = ((BitmapDrawable) ((ImageView) avatar).getDrawable()).getBitmap().getPixel(8, 8);
        assertEquals(loaded, shown != defaultHead);
    }

    private static void assertShakes(View... fields) {
        for (View field : fields) {
            // A field counts as shaken when it holds any animation. clearAnimation removes it, so
            // a later check of the same field sees only a new shake.
            assertNotNull(field.getAnimation());
            field.clearAnimation();
        }
    }

    @Test
    public void loginChecksTheFieldsThenShowsTheUserOnTheMoreTab() throws Exception {
        ActivityController<MainActivity> main = MoreTab.main();
        assertHeader(main.get(), "点击登录");
        UserManageActivity login = (UserManageActivity) MoreTab.open(main, R.id.more_usercenter_view);
        View confirm = login.findViewById(R.id.usermanage_comfirm_layout);
        // The empty username shakes first; once a username is set, the empty password shakes. No
        // dialog has been shown at that point.
        MoreTab.tap(confirm, 0.5f);
        assertShakes(login.loginUsernameEdit);
        login.loginUsernameEdit.setText("ming");
        MoreTab.tap(confirm, 0.5f);
        assertShakes(login.loginPwEdit);
        assertNull(ShadowDialog.getLatestDialog());

        login.loginPwEdit.setText("wrong");
        MoreTab.tap(confirm, 0.5f);
        Start.run(1500);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the screen open and AppConfig logged out.
        assertFalse(login.isFinishing() || AppConfig.getInstance(login).isLogin());

        login.loginPwEdit.setText("pw123");
        MoreTab.tap(confirm, 0.5f);
        Start.run(1500);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        AppConfig config = AppConfig.getInstance(login);
        assertTrue(config.isLogin());
        // On success AppConfig holds the typed username and password, checked together as
        // "ming/pw123". The header then shows the nickname 小明, not the username.
        assertEquals("ming/pw123", config.getUsername() + "/" + config.getPassword());
        back(main, login);
        assertHeader(main.get(), "小明");
    }

    @Test
    public void registerChecksTheFieldsThenLogsTheNewAccountIn() throws Exception {
        ActivityController<MainActivity> main = MoreTab.main();
        UserManageActivity manage = (UserManageActivity) MoreTab.open(main, R.id.more_usercenter_view);
        TextView switcher = (TextView) manage.findViewById(R.id.pagetitle_right_iv);
        switcher.performClick();
        assertEquals(1, manage.viewFlipper.getDisplayedChild());
        assertEquals("注册", manage.comfirmText.getText().toString());
        assertEquals("去登录", switcher.getText().toString());
        switcher.performClick();
        assertEquals(0, manage.viewFlipper.getDisplayedChild());
        switcher.performClick();

        View confirm = manage.findViewById(R.id.usermanage_comfirm_layout);
        String[] input = { "hong", "pw#456", "pw#457", "hong+live@example.com" };
        TextView[] fields = { manage.registerUsernameEdit, manage.registerPwEdit, manage.registerRepwEdit, manage.registerEmailEdit };
        // Each tap shakes the first empty field in the order username, password, repeat, email. A
        // field is filled only after its shake, so the four taps walk the list. With all four set,
        // the different passwords pw#456 and pw#457 shake both password fields.
        for (int i = 0; i < fields.length; i++) {
            MoreTab.tap(confirm, 0.5f);
            assertShakes(fields[i]);
            fields[i].setText(input[i]);
        }
        MoreTab.tap(confirm, 0.5f);
        assertShakes(manage.registerPwEdit, manage.registerRepwEdit);
        assertNull(ShadowDialog.getLatestDialog());
        Start.run(100);

        manage.registerRepwEdit.setText("pw#456");
        MoreTab.tap(confirm, 0.5f);
        Start.run(2000);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        back(main, manage);
        assertEquals("hong", AppConfig.getInstance(manage).getUsername());
        assertEquals("hong+live@example.com", AppConfig.getInstance(manage).getEmail());
        // The header name depends on the source: on source 0 it is the username, and on source 1
        // it is hong_86.
        assertHeader(main.get(), source == 0 ? "hong" : "hong_86");
    }

    @Test
    public void theSplashLogsTheStoredAccountIn() throws Exception {
        AppConfig.getInstance(StandIn.context).setUsername("ming");
        AppConfig.getInstance(StandIn.context).setPassword("pw123");
        Activity splash = Robolectric.setupActivity(LoadActivity.class);
        // Start.next takes the intent that the splash starts, with 6000, and Start.open opens it
        // as the main screen with the stored account already logged in.
        Activity main = Start.open(Start.next(splash, 6000), 500);
        main.findViewById(R.id.bottombar_more_layout).performClick();
        Start.run(1000);
        assertHeader(main, "小明");
    }

    @Test
    public void aTakenNameOrNoAnswerKeepsTheScreenLoggedOut() throws Exception {
        UserManageActivity manage = (UserManageActivity) MoreTab.open(MoreTab.main(), R.id.more_usercenter_view);
        View confirm = manage.findViewById(R.id.usermanage_comfirm_layout);
        manage.findViewById(R.id.pagetitle_right_iv).performClick();
        manage.registerUsernameEdit.setText("ming");
        manage.registerPwEdit.setText("pw456");
        manage.registerRepwEdit.setText("pw456");
        manage.registerEmailEdit.setText("ming@example.com");
        MoreTab.tap(confirm, 0.5f);
        Start.run(1500);
        // Registering the taken name ming shows exactly one toast. The latest dialog is no longer
        // showing, and the screen stays open and logged out.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(manage.isFinishing() || AppConfig.getInstance(manage).isLogin());

        // Binding port 0 takes a free port from the system, and closing the socket leaves nothing
        // listening there. Set as http.proxyPort, that port is expected to make the next register
        // show the network retry toast and the next login show its failure toast.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        MoreTab.tap(confirm, 0.5f);
        Start.run(1500);
        assertEquals("网络不可用，点击重试", ShadowToast.getTextOfLatestToast());
        manage.findViewById(R.id.pagetitle_right_iv).performClick();
        manage.loginUsernameEdit.setText("ming");
        manage.loginPwEdit.setText("pw123");
        MoreTab.tap(confirm, 0.5f);
        Start.run(1500);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(manage.isFinishing() || AppConfig.getInstance(manage).isLogin());
    }
}
