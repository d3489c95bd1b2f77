/*
 * Opens LiveInfoActivity for a room id on each source the parent runner supplies, after
 * Browsing.start has prepared that source. The tests check room 1's texts, images, share intent
 * and play rule, and following room 2 before and after StandIn.login. They also cover a follow
 * after StandIn.server stops and the no-data and not-living cases of rooms 99 and 30. icon reads
 * the resource id that an image view's drawable was created from, so the follow state is compared
 * by drawable id.
 */
package cn.jalreza.live.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.OnEachSource;
import cn.jalreza.live.cast.StandIn;
import cn.jalreza.live.main.Browsing;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Start;

/** The room screen as the lists open it, on each source, against the platform stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class RoomTest extends OnEachSource {

    public RoomTest(int source) {
        super(source);
    }

    @Override
    @Before
    public void start() throws Exception {
        Browsing.start(source);
    }

    private static Activity open(String roomId) throws Exception {
        return Start.open(new Intent(StandIn.context, LiveInfoActivity.class).putExtra("live_room_id", roomId), 2000);
    }

    private static int icon(Activity room, int id) {
        // The follow checks compare icon_follow_nor and icon_follow_pre this way.
        return shadowOf(((ImageView) room.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void roomShowsItsDetailsAndImagesSharesAndPlaysWhereTheNetworkRuleAllows() throws Exception {
        Activity room = open("1");
        List<String> texts = Start.texts(room.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("象棋第1局", "象棋手1", "棋牌", "在线：2.5万", "关注：12.3万", "第1局")));
        // The head must not be the default image_userhead, and the logo must hold some drawable.
        assertNotEquals(R.drawable.image_userhead, icon(room, R.id.liveinfo_userhead_iv));
        assertTrue(((ImageView) room.findViewById(R.id.liveinfo_logo_iv)).getDrawable() != null);

        room.findViewById(R.id.liveinfo_share_layout).performClick();
        // The share click starts an intent whose EXTRA_INTENT holds the ACTION_SEND intent. Its
        // text joins the title and the anchor name with a dash, followed by the room's address.
        Intent share = shadowOf(room).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("象棋第1局-象棋手1 http://www.douyutv.com/1"));

        room.findViewById(R.id.liveinfo_play_iv).performClick();
        // Without the network Config flag, play only toasts about the mobile network. After
        // setmIsNetWork(true) and Start.run(2100), a second click starts VideoPlayerActivity.
        assertEquals("当前不是WIFI网络，可在设置中允许移动网络播放", ShadowToast.getTextOfLatestToast());
        tv.douyu.control.api.Config.getInstance(room).setmIsNetWork(true);
        Start.run(2100);
        room.findViewById(R.id.liveinfo_play_iv).performClick();
        Intent play = shadowOf(room).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
    }

    @Test
    public void followNeedsLoginThenFollowsAndUnfollowsAsTheStandInAnswers() throws Exception {
        Activity room = open("2");
        room.findViewById(R.id.liveinfo_follow_layout).performClick();
        // Logged out, the follow click only toasts. After login the room is opened again, and it
        // starts with icon_follow_nor.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        StandIn.login("pw123");
        room = open("2");
        assertEquals(R.drawable.icon_follow_nor, icon(room, R.id.liveinfo_follownum_iv));
        room.findViewById(R.id.liveinfo_follow_layout).performClick();
        Start.run(1000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_follow_pre, icon(room, R.id.liveinfo_follownum_iv));

        // A freshly opened room still shows icon_follow_pre, so the follow is held by
        // StandIn.server and not only on the screen. The next click unfollows.
        room = open("2");
        assertEquals(R.drawable.icon_follow_pre, icon(room, R.id.liveinfo_follownum_iv));
        room.findViewById(R.id.liveinfo_follow_layout).performClick();
        Start.run(1000);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_follow_nor, icon(room, R.id.liveinfo_follownum_iv));
    }

    @Test
    public void aFollowThatGetsNoAnswerToastsItsFailure() throws Exception {
        StandIn.login("pw123");
        Activity room = open("2");
        View follow = room.findViewById(R.id.liveinfo_follow_layout);
        follow.performClick();
        Start.run(1000);
        follow.performClick();
        Start.run(1000);
        // Follow then unfollow leave the room unfollowed, so the third click is again a follow.
        // With the server stopped, that follow toasts its failure and the icon stays
        // icon_follow_nor.
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // the answers of that follow and unfollow are in the cache now
        StandIn.server.stop();
        follow.performClick();
        Start.run(1000);
        assertEquals("关注失败", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_follow_nor, icon(room, R.id.liveinfo_follownum_iv));
    }

    @Test
    public void aRoomThatTheServerDoesNotKnowShowsTheNoDataPageAndSharesNothing() throws Exception {
        Activity room = open("99");
        // Room 99 is unknown to the server. Its refresh view shows only the no-data text, and the
        // share click starts nothing.
        assertEquals(Arrays.asList("暂无数据，点击重试"), Start.texts(room.findViewById(R.id.liveinfo_refresh_view)));
        room.findViewById(R.id.liveinfo_share_layout).performClick();
        assertNull(shadowOf(room).getNextStartedActivity());
    }

    @Test
    public void aRoomThatIsNotLivingDoesNotPlay() throws Exception {
        Activity room = open("30");
        // Room 30 loads but is not living, so the play click gives the 主播现在没有直播 toast.
        room.findViewById(R.id.liveinfo_play_iv).performClick();
        assertEquals("主播现在没有直播", ShadowToast.getTextOfLatestToast());
    }
}
