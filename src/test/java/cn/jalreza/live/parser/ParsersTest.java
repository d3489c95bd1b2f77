package cn.jalreza.live.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.model.LoginInfoEntity;
import cn.jalreza.live.model.ServerInfoEntity;

/**
 * The parsers on error replies of source 0 ("error" / "data") and source 1 ("code" / "message"),
 * and source 1's hex server list.
 */
public class ParsersTest {

	@Test
	public void malformedReplyGivesNull() {
		assertNull(ShowParser.parseShows("{\"error\":0,\"data\":[{\"online\":\"many\"}]}"));
		assertNull(ShowParser.parseCategories("{\"code\":0,\"data\":[{\"id\":\"7\"}]}"));
		assertNull(RoomInfoParser.parseRoomInfo("{\"error\":0,\"data\":{\"room_id\":\"11\"}}"));
	}

	@Test
	public void roomOfSourceOneDecodesItsHexServerList() {
		String servers = "{\"log\":{\"ip\":\"h0\",\"port\":80},\"list\":[{\"ip\":\"h1\",\"port\":81}]}";
		StringBuilder hex = new StringBuilder();
		for (byte b : servers.getBytes(StandardCharsets.UTF_8)) {
			hex.append(String.format("%02X", b));
		}
		LiveDetailEntity detail = RoomInfoParser.parseRoomDetail("{\"code\":0,\"data\":{\"id\":\"21\","
				+ "\"status\":\"4\",\"flashvars\":{\"Servers\":\"" + hex + "\",\"VideoUrl\":\"rtmp://v\"}}}");
		assertEquals(2, detail.getServers().size());
		assertEquals("h0", ((ServerInfoEntity) detail.getServers().get(0)).getIp());
		assertEquals(81, ((ServerInfoEntity) detail.getServers().get(1)).getPort());

		detail = RoomInfoParser.parseRoomDetail("{\"code\":0,\"data\":{\"id\":\"21\",\"flashvars\":{\"Servers\":\"zz\"}}}");
		assertEquals(0, detail.getServers().size());
	}

	@Test
	public void loginRefusedCarriesTheServersMessage() {
		LoginInfoEntity zero = UserParser.parseLogin("{\"error\":1,\"data\":\"wrong password\"}");
		assertEquals("1", zero.getError());
		assertEquals("wrong password", zero.getDesc());
		assertNull(zero.getToken());

		LoginInfoEntity one = UserParser.parseAccount("{\"code\":1,\"message\":\"no such user\"}");
		assertEquals("no such user", one.getDesc());
	}
}
