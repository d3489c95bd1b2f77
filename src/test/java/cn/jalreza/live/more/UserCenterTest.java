/*
 * Checks the user centre reached from the More tab's user info row, once per source, after logging
 * in with "pw123". The centre shows the nickname, email and avatar. The stored "pwd" must differ
 * from the plain password. Tapping the exit row must return to the main screen logged out, with
 * "pwd" and "token" empty and the header back to 点击登录.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.OnEachSource;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.main.MainActivity;
import cn.jalreza.live.prefs.AppConfig;

import java.util.List;

import tv.douyu.control.api.UserInfoManger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.Start;

/** The user centre from the More tab's user info row: the user's details, and the exit row logging out; on each source. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCenterTest extends OnEachSource {

    /**
     * The source index goes to OnEachSource, as in the other tests run on each source.
     */
    public UserCenterTest(int source) {
        super(source);
    }

    @Before
    public void login() throws Exception {
        // JUnit runs a superclass's @Before methods first, so this login follows whatever setup
        // OnEachSource does.
        StandIn.login("pw123");
    }

    @Test
    public void userCenterShowsTheUserAndExitLogsOut() throws Exception {
        ActivityController<MainActivity> main = MoreTab.main();
        LoginTest.assertHeader(main.get(), "小明");
        UserCenterActivity center = (UserCenterActivity) MoreTab.open(main, R.id.more_userinfo_view);
        List<String> texts = Start.texts(center.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小明") && texts.contains("ming@example.com"));
        LoginTest.assertAvatar(center.avatarImageView, true);
        // The stored value must not be the plain-text password.
        assertNotEquals("pw123", UserInfoManger.getInstance().getUserInfoElemS("pwd"));

        MoreTab.tap(center.findViewById(R.id.usercenter_exit_view), 0.5f);
        LoginTest.back(main, center);
        assertFalse(AppConfig.getInstance(center).isLogin());
        // Concatenating both values makes one check require each of them to be empty.
        assertEquals("", UserInfoManger.getInstance().getUserInfoElemS("pwd") + UserInfoManger.getInstance().getUserInfoElemS("token"));
        LoginTest.assertHeader(main.get(), "点击登录");
    }
}
