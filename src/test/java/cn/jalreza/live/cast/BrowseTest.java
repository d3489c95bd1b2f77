package cn.jalreza.live.cast;

import static cn.jalreza.live.cast.StandIn.call;
import static cn.jalreza.live.cast.StandIn.rooms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.jalreza.live.model.BasicInfoEntity;
import cn.jalreza.live.model.CategoryListEntity;
import cn.jalreza.live.model.GameEntity;
import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.model.ServerInfoEntity;
import cn.jalreza.live.model.SlideEntity;

import java.net.InetAddress;
import java.util.List;

import org.junit.Test;

/** The browsing jobs through DataLoader, on each source, against the platform stand-in. */
public class BrowseTest extends OnEachSource {

    public BrowseTest(int source) {
        super(source);
    }

    @Test
    public void bannersShowTheSlidesRooms() throws Exception {
        Object[] answer = call((loader, callback) -> loader.loadRoomsByCategory(5, callback));
        List<?> slides = ((CategoryListEntity) answer[0]).getItems();
        assertEquals("http_resp_ok", answer[1]);
        assertEquals(1, slides.size());
        assertEquals("象棋残局", ((SlideEntity) slides.get(0)).getLiveInfo().getRoomName());
    }

    @Test
    public void homeSectionsHoldTheLivesOfEachGame() throws Exception {
        List<?> sections = (List<?>) call((loader, callback) -> loader.loadRoomPage(4, 4, callback))[0];
        assertEquals(1, sections.size());
        assertEquals("象棋残局,围棋夜谈", rooms(sections.get(0)));
    }

    @Test
    public void livePageIsPaged() throws Exception {
        assertEquals("围棋夜谈", rooms(call((loader, callback) -> loader.loadRoomPageWithIndex(2, 1, 0, callback))[0]));
    }

    @Test
    public void gameCategoriesAreListed() throws Exception {
        assertEquals("棋牌,户外", games(call((loader, callback) -> loader.loadCategories(callback))[0]));
    }

    @Test
    public void oneGamesLivesAreListed() throws Exception {
        assertEquals("象棋残局,围棋夜谈", rooms(call((loader, callback) -> loader.loadSearchPage("1", 1, 20, 0, callback))[0]));
    }

    @Test
    public void searchFindsBothTabs() throws Exception {
        assertEquals("围棋夜谈", rooms(call((loader, callback) -> loader.loadRoomRange("小李", 1, 1, 20, callback))[0]));
        assertEquals("山间徒步", rooms(call((loader, callback) -> loader.loadRoomRange("山间", 0, 1, 20, callback))[0]));
    }

    @Test
    public void roomInfoNamesTheChatServer() throws Exception {
        LiveDetailEntity room = (LiveDetailEntity) call((loader, callback) -> loader.loadAnchorInfo("11", callback))[0];
        ServerInfoEntity chat = (ServerInfoEntity) room.getServers().get(room.getServers().size() - 1);
        assertEquals("老王", room.getLiveInfo().getNickname());
        assertEquals("1", room.getLiveInfo().getShowStatus());
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), chat.getIp());
    }

    @Test
    public void withTheServerStoppedTheCachedAnswerComesWithTheFailure() throws Exception {
        call((loader, callback) -> loader.loadCategories(callback));
        StandIn.server.stop();
        Object[] answer = call((loader, callback) -> loader.loadCategories(callback));
        assertEquals("http_resp_error", answer[1]);
        assertEquals("棋牌,户外", games(answer[0]));
    }

    @Test
    public void withTheServerStoppedAndNoCacheTheFailureShows() throws Exception {
        StandIn.server.stop();
        Object[] answer = call((loader, callback) -> loader.loadRoomPageWithIndex(1, 20, 0, callback));
        assertEquals("http_resp_error", answer[1]);
        assertNull(answer[0]);
    }

    private static String games(Object entity) {
        StringBuilder names = new StringBuilder();
        for (BasicInfoEntity game : ((GameEntity) entity).getGameItemEntitys()) {
            names.append(names.length() > 0 ? "," : "").append(game.name);
        }
        return names.toString();
    }
}
