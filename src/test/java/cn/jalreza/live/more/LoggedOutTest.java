/*
 * Checks two logged-out behaviours on source 0 only: StandIn.start(0) runs before each test and
 * StandIn.stop after it. One test walks the user screen's three clearable fields and its two
 * password eye check boxes. The other taps each account row of the More tab and expects the login
 * toast, with no screen started.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Start;

/** Logged out (neither job branches by source): the account rows ask to log in; the login screen's clear icons and eyes. */
@RunWith(RobolectricTestRunner.class)
public class LoggedOutTest {

    @Before
    public void start() throws Exception {
        StandIn.start(0);
    }

    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void clearIconsEmptyTheFieldsAndEyesShowThePasswords() throws Exception {
        UserManageActivity manage = (UserManageActivity) MoreTab.open(MoreTab.main(), R.id.more_usercenter_view);
        TextView[] fields = { manage.loginUsernameEdit, manage.registerUsernameEdit, manage.registerEmailEdit };
        View[] clears = { manage.loginUsernameClearIcon, manage.registerUsernameClearIcon, manage.registerEmailClearIcon };
        for (int i = 0; i < fields.length; i++) {
            // Field 0 is on the login page. The title's right view switches to the register page
            // before field 1, and fields 1 and 2 both sit there.
            if (i == 1) {
                manage.findViewById(R.id.pagetitle_right_iv).performClick();
            }
            // The field gets focus first, then text, and only then is its clear icon expected
            // VISIBLE. After the icon's click the field must be empty and the icon GONE.
            fields[i].requestFocus();
            fields[i].setText("x");
            assertEquals(View.VISIBLE, clears[i].getVisibility());
            clears[i].performClick();
            assertEquals("", fields[i].getText().toString());
            assertEquals(View.GONE, clears[i].getVisibility());
        }
        // This is the input type of a hidden password. Each eye box toggles away from it and back.
        // The register box changes both register password fields at once. The title click that
        // follows returns to the login page for the login box.
        int hidden = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        manage.registerPwCheckBox.performClick();
        assertNotEquals(hidden, manage.registerPwEdit.getInputType());
        assertNotEquals(hidden, manage.registerRepwEdit.getInputType());
        manage.registerPwCheckBox.performClick();
        assertEquals(hidden, manage.registerRepwEdit.getInputType());
        manage.findViewById(R.id.pagetitle_right_iv).performClick();
        manage.loginPwCheckBox.performClick();
        assertNotEquals(hidden, manage.loginPwEdit.getInputType());
        manage.loginPwCheckBox.performClick();
        assertEquals(hidden, manage.loginPwEdit.getInputType());
    }

    @Test
    public void theAccountRowsAskToLogIn() throws Exception {
        ActivityController<MainActivity> main = MoreTab.main();
        // ShadowToast.reset clears earlier toasts, so each row's toast is checked on its own. The
        // tap lands at half the row's width, and Start.run(2100) is called before the next row.
        for (int row : new int[] { R.id.more_myfollow_view, R.id.more_userinfo_view, R.id.more_livehistory_view }) {
            ShadowToast.reset();
            MoreTab.tap(main.get().findViewById(row), 0.5f);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main.get()).getNextStartedActivity());
            Start.run(2100);
        }
    }
}
