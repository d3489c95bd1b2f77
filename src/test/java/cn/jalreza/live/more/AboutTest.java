package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.StandIn;

import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** About, opened from the More tab: the manifest's version; the title's right button checks for an update. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @After
    public void stop() {
        UmengUpdateAgent.setUpdateListener(null);
        StandIn.stop();
    }

    @Test
    public void showsTheVersionAndSaysThereIsNoUpdate() throws Exception {
        StandIn.start(0);
        Activity about = MoreTab.open(MoreTab.main(), R.id.more_about_view);
        // The version is read from the package manager, so the test follows whatever the manifest
        // declares.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("当前版本：" + version, ((TextView) about.findViewById(R.id.about_version_tv)).getText().toString());
        about.findViewById(R.id.pagetitle_right_iv).performClick();
        assertEquals(about.getString(R.string.str_tips_updatanull), ShadowToast.getTextOfLatestToast());
    }
}
