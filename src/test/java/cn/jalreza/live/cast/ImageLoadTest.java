package cn.jalreza.live.cast;

import static cn.jalreza.live.cast.StandIn.call;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jalreza.live.image.ImageStyle;
import cn.jalreza.live.model.LiveDetailEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Loading an image that a reply names, through DataLoader, from the platform stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadTest {

    @Before
    public void start() throws Exception {
        StandIn.start(0);
    }

    @After
    public void stop() {
        StandIn.stop();
    }

    @Test
    public void theRoomCoverLoads() throws Exception {
        LiveDetailEntity room = (LiveDetailEntity) call((loader, callback) -> loader.loadAnchorInfo("11", callback))[0];
        String url = room.getLiveInfo().getRoomSrc();
        ImageView view = new ImageView(StandIn.context);
        Object[] answer = call((loader, callback) -> loader.loadImage(view, url, url, 0, callback, ImageStyle.NULL, true));
        assertEquals("http_resp_ok", answer[1]);
        assertEquals(64, ((Bitmap) answer[0]).getWidth());
    }
}
