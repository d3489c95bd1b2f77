package cn.jalreza.live.cast;

import static cn.jalreza.live.cast.StandIn.call;
import static cn.jalreza.live.cast.StandIn.context;
import static cn.jalreza.live.cast.StandIn.login;
import static cn.jalreza.live.cast.StandIn.rooms;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cn.jalreza.live.model.RegisterEntity;
import cn.jalreza.live.model.RegisterResultEntity;
import cn.jalreza.live.prefs.AppConfig;

import org.junit.Test;

/** The account jobs through LoginManager and DataLoader, on each source, against the platform stand-in. */
public class AccountTest extends OnEachSource {

    public AccountTest(int source) {
        super(source);
    }

    @Test
    public void loginWithTheStoredAccountKeepsTheUser() throws Exception {
        login("wrong");
        assertFalse(AppConfig.getInstance(context).isLogin());
        login("pw123");
        AppConfig config = AppConfig.getInstance(context);
        assertTrue(config.isLogin());
        assertEquals("小明", config.getNickname());
        assertEquals("ming@example.com", config.getEmail());
        assertTrue(config.getHeadUrl().endsWith(".png"));
        assertEquals(32, config.getToken().length());
    }

    @Test
    public void registerTakesANewNameOnce() throws Exception {
        StandIn.Job register = (loader, callback) -> loader.loadSearchResults("hong", "pw456", "hong@example.com", callback);
        assertEquals("0", ((RegisterResultEntity) call(register)[0]).getError());
        assertNotEquals("0", ((RegisterResultEntity) call(register)[0]).getError());
    }

    @Test
    public void followAddCheckAndRemove() throws Exception {
        login("pw123");
        String token = AppConfig.getInstance(context).getToken();
        // the room screen checks by room id on source 0 and by the owner's uid on source 1
        String checked = source == 0 ? "11" : "901";
        StandIn.Job check = (loader, callback) -> loader.loadCategoryRooms(checked, token, callback);
        assertEquals("0", ((RegisterEntity) call(check)[0]).getData());
        assertEquals("0", ((RegisterResultEntity) call((loader, callback) -> loader.loadAnchorDetail("11", token, callback))[0]).getError());
        assertEquals("1", ((RegisterEntity) call(check)[0]).getData());
        assertEquals("0", ((RegisterResultEntity) call((loader, callback) -> loader.loadRoomList("11", token, callback))[0]).getError());
        assertEquals("0", ((RegisterEntity) call(check)[0]).getData());
    }

    @Test
    public void followListShowsTheUsersFollows() throws Exception {
        login("pw123");
        String token = AppConfig.getInstance(context).getToken();
        assertEquals("山间徒步", rooms(call((loader, callback) -> loader.loadAnchorRooms(token, 0, 100, callback))[0]));
    }

    @Test
    public void historyShowsTheWatchedRooms() throws Exception {
        login("pw123");
        String token = AppConfig.getInstance(context).getToken();
        // the player records a watch; only source 1's server keeps such records
        DataLoader.getInstance(context).refreshCache("11");
        assertEquals(source == 0 ? "围棋夜谈" : "象棋残局,围棋夜谈",
                rooms(call((loader, callback) -> loader.loadRoomInfo(token, callback))[0]));
    }
}
