/*
 * Runs as plain JUnit with no Robolectric runner: each check hands a literal reply to a static
 * parser and reads the entity it returns. Source 0 replies carry "error" and "data" and go through
 * parseShows, parseRoomInfo and parseLogin. Source 1 replies carry "code" and go through
 * parseRoomDetail and parseAccount. HeaderStore is reached through getInstance, the same way the
 * check reads the cookie back.
 */
package cn.jalreza.live.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.junit.Test;

import cn.jalreza.live.api.HeaderStore;

import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.model.LoginInfoEntity;
import cn.jalreza.live.model.ServerInfoEntity;

/**
 * The parsers on error replies of source 0 ("error" / "data") and source 1 ("code" / "message"),
 * source 1's hex server list, a room without servers, and source 1's session cookie.
 */
public class ParsersTest {

	@Test
	public void malformedReplyGivesNull() {
		// "many" where a number belongs must make the whole parse answer null, not a partial list.
		assertNull(ShowParser.parseShows("{\"error\":0,\"data\":[{\"online\":\"many\"}]}"));
		assertNull(ShowParser.parseCategories("{\"code\":0,\"data\":[{\"id\":\"7\"}]}"));
		// A non-numeric port in one server entry must null the whole room.
		assertNull(RoomInfoParser.parseRoomInfo("{\"error\":0,\"data\":{\"room_id\":\"11\",\"servers\":[{\"port\":\"x\"}]}}"));
	}

	@Test
	public void roomWithoutServersKeepsItsInfo() {
		// With no "servers" key the room keeps its name and gets an empty server list, not null.
		LiveDetailEntity detail = RoomInfoParser.parseRoomInfo("{\"error\":0,\"data\":{\"room_id\":\"30\","
				+ "\"room_name\":\"象棋徒步\",\"show_status\":\"2\"}}");
		assertEquals("象棋徒步", detail.getLiveInfo().getRoomName());
		assertEquals(0, detail.getServers().size());
	}

	@Test
	public void aCookieIsStoredWithoutItsAttributes() {
		// The value itself ends in "==", so only the attributes after the first ';' may be
		// dropped, never text after an '='.
		HeaderStore.getInstance().storeCookies(new Header[] { new BasicHeader("Set-Cookie", "sid=YWJj==; Path=/; HttpOnly") });
		assertEquals("sid=YWJj==", HeaderStore.getInstance().getHeadersWithCookies().get("Cookie"));
	}

	@Test
	public void roomOfSourceOneDecodesItsHexServerList() {
		String servers = "{\"log\":{\"ip\":\"h0\",\"port\":80},\"list\":[{\"ip\":\"h1\",\"port\":81}]}";
		// Writes the UTF-8 bytes as uppercase hex, two digits per byte: '{' becomes "7B".
		StringBuilder hex = new StringBuilder();
		for (byte b : servers.getBytes(StandardCharsets.UTF_8)) {
			hex.append(String.format("%02X", b));
		}
		LiveDetailEntity detail = RoomInfoParser.parseRoomDetail("{\"code\":0,\"data\":{\"id\":\"21\","
				+ "\"status\":\"4\",\"flashvars\":{\"Servers\":\"" + hex + "\",\"VideoUrl\":\"rtmp://v\"}}}");
		// The "log" entry comes first and then the "list" entries: h0 at index 0, port 81 at index
		// 1.
		assertEquals(2, detail.getServers().size());
		assertEquals("h0", ((ServerInfoEntity) detail.getServers().get(0)).getIp());
		assertEquals(81, ((ServerInfoEntity) detail.getServers().get(1)).getPort());

		// "zz" is not hex, and the room must still parse with an empty server list.
		detail = RoomInfoParser.parseRoomDetail("{\"code\":0,\"data\":{\"id\":\"21\",\"flashvars\":{\"Servers\":\"zz\"}}}");
		assertEquals(0, detail.getServers().size());
	}

	@Test
	public void loginRefusedCarriesTheServersMessage() {
		// With error 1, the error field holds "1" as text, the description comes from "data", and
		// no token is set.
		LoginInfoEntity zero = UserParser.parseLogin("{\"error\":1,\"data\":\"wrong password\"}");
		assertEquals("1", zero.getError());
		assertEquals("wrong password", zero.getDesc());
		assertNull(zero.getToken());

		// Source 1 takes the description from "message".
		LoginInfoEntity one = UserParser.parseAccount("{\"code\":1,\"message\":\"no such user\"}");
		assertEquals("no such user", one.getDesc());
	}
}
