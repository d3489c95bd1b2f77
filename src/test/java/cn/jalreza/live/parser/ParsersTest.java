package cn.jalreza.live.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

import cn.jalreza.live.model.BasicInfoEntity;
import cn.jalreza.live.model.CategoryListEntity;
import cn.jalreza.live.model.GameEntity;
import cn.jalreza.live.model.LiveDetailEntity;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.model.LoginInfoEntity;
import cn.jalreza.live.model.RegisterEntity;
import cn.jalreza.live.model.RegisterResultEntity;
import cn.jalreza.live.model.ServerInfoEntity;
import cn.jalreza.live.model.SlideEntity;

/**
 * The parsers on replies of source 0 ("error" / "data") and source 1 ("code" / "message" / "data").
 */
public class ParsersTest {

	@Test
	public void gameListsOfBothSources() {
		GameEntity zero = GameListParser.parseCategoryList("{\"error\":0,\"data\":[{\"cate_id\":\"3\","
				+ "\"game_name\":\"A&amp;B\",\"game_src\":\"http://i/3.png\"}]}");
		BasicInfoEntity game = zero.getGameItemEntitys().get(0);
		assertEquals("3", game.id);
		assertEquals("A&B", game.name);
		assertEquals("http://i/3.png", game.title);

		GameEntity one = GameListParser.parseGameList("{\"code\":0,\"data\":{\"games\":[{\"id\":\"7\","
				+ "\"name\":\"G\",\"spic\":\"http://i/7.png\"}]}}");
		assertEquals("G", one.getGameItemEntitys().get(0).name);
		assertEquals("http://i/7.png", one.getGameItemEntitys().get(0).title);
	}

	@Test
	public void liveListsOfBothSources() {
		LiveListEntity zero = ShowParser.parseShows("{\"error\":0,\"data\":[{\"room_id\":\"11\","
				+ "\"room_name\":\"R\",\"nickname\":\"N\",\"online\":5,\"room_src\":\"http://i/11.jpg\"}]}");
		LiveInfoEntity room = (LiveInfoEntity) zero.getData().get(0);
		assertEquals("11", room.getRoomId());
		assertEquals("R", room.getRoomName());
		assertEquals(5, room.getOnline());

		LiveListEntity one = ShowParser.parseRooms("{\"code\":0,\"data\":{\"rooms\":[{\"id\":\"21\","
				+ "\"title\":\"T\",\"spic\":\"http://i/21.jpg\",\"uid\":\"9\",\"gameName\":\"G\"}]}}");
		room = (LiveInfoEntity) one.getData().get(0);
		assertEquals("21", room.getRoomId());
		assertEquals("T", room.getRoomName());
		assertEquals("http://i/21.jpg", room.getRoomSrc());
		assertEquals("9", room.getOwnerUid());
	}

	@Test
	public void homeSectionsAndSearchOfSourceOne() {
		List sections = ShowParser.parseCategories("{\"code\":0,\"data\":[{\"id\":\"7\",\"title\":\"G\","
				+ "\"lists\":[{\"id\":\"21\",\"title\":\"T\"}]}]}");
		LiveInfoEntity room = (LiveInfoEntity) ((LiveListEntity) sections.get(0)).getData().get(0);
		assertEquals("G", room.getGameName());

		LiveListEntity found = ShowParser.parseSearchResults("{\"code\":0,\"data\":[{\"id\":\"room-21\","
				+ "\"title\":\"<em>T</em>\",\"status\":\"4\"}]}");
		room = (LiveInfoEntity) found.getData().get(0);
		assertEquals("21", room.getRoomId());
		assertEquals("T", room.getRoomName());
		assertEquals("1", room.getShowStatus());
	}

	@Test
	public void malformedReplyGivesNull() {
		assertNull(ShowParser.parseShows("{\"error\":0,\"data\":[{\"online\":\"many\"}]}"));
		assertNull(ShowParser.parseCategories("{\"code\":0,\"data\":[{\"id\":\"7\"}]}"));
		assertNull(RoomInfoParser.parseRoomInfo("{\"error\":0,\"data\":{\"room_id\":\"11\"}}"));
	}

	@Test
	public void bannersOfBothSources() {
		CategoryListEntity zero = RoomListParser.parseRoomList("{\"error\":0,\"data\":[{\"title\":\"S\","
				+ "\"pic_url\":\"http://i/s.jpg\",\"room\":{\"room_id\":\"11\"}}]}");
		SlideEntity slide = (SlideEntity) zero.getItems().get(0);
		assertEquals("http://i/s.jpg", slide.getPicUrl());
		assertEquals("11", slide.getLiveInfo().getRoomId());

		CategoryListEntity one = RoomListParser.parseRoomListByCode("{\"code\":0,\"data\":[{\"title\":\"S\","
				+ "\"room\":{\"id\":\"21\",\"bpic\":\"http://i/b.jpg\"}}]}");
		slide = (SlideEntity) one.getItems().get(0);
		assertEquals("http://i/b.jpg", slide.getPicUrl());
		assertEquals("21", slide.getLiveInfo().getRoomId());
	}

	@Test
	public void roomOfSourceZeroListsItsChatServers() {
		LiveDetailEntity detail = RoomInfoParser.parseRoomInfo("{\"error\":0,\"data\":{\"room_id\":\"11\","
				+ "\"rtmp_url\":\"rtmp://s\",\"rtmp_live\":\"11.flv\",\"servers\":[{\"ip\":\"h1\",\"port\":\"81\"},"
				+ "{\"ip\":\"h2\",\"port\":82}]}}");
		assertEquals("11", detail.getLiveInfo().getRoomId());
		assertEquals("rtmp://s", detail.getRtmpUrl());
		ServerInfoEntity last = (ServerInfoEntity) detail.getServers().get(1);
		assertEquals("h2", last.getIp());
		assertEquals(82, last.getPort());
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
		assertEquals("1", detail.getLiveInfo().getShowStatus());
		assertEquals("rtmp://v", detail.getRtmpUrl());
		assertEquals(2, detail.getServers().size());
		assertEquals("h0", ((ServerInfoEntity) detail.getServers().get(0)).getIp());
		assertEquals(81, ((ServerInfoEntity) detail.getServers().get(1)).getPort());

		detail = RoomInfoParser.parseRoomDetail("{\"code\":0,\"data\":{\"id\":\"21\",\"flashvars\":{\"Servers\":\"zz\"}}}");
		assertEquals(0, detail.getServers().size());
	}

	@Test
	public void loginOfBothSources() {
		LoginInfoEntity zero = UserParser.parseLogin("{\"error\":0,\"data\":{\"uid\":\"1\",\"nickname\":\"N\","
				+ "\"token\":\"t\",\"token_exp\":\"99\",\"avatar\":{\"big\":\"http://i/b.jpg\"}}}");
		assertEquals("0", zero.getError());
		assertEquals("t", zero.getToken());
		assertEquals("http://i/b.jpg", zero.getAvatarBig());

		LoginInfoEntity one = UserParser.parseAccount("{\"code\":0,\"data\":{\"uid\":\"2\",\"account\":\"u\","
				+ "\"avatar\":\"http://i/a.jpg\"}}");
		assertEquals("u", one.getUsername());
		assertEquals("0", one.getTokenExp());
		assertEquals("http://i/a.jpg", one.getAvatarBig());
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

	@Test
	public void registerAndFollowReplies() {
		RegisterResultEntity zero = ResponseParser.parseErrorAndData("{\"error\":2,\"data\":\"taken\"}");
		assertEquals("2", zero.getError());
		RegisterResultEntity one = ResponseParser.parseCodeAndMessage("{\"code\":0,\"message\":\"ok\"}");
		assertEquals("0", one.getError());

		RegisterEntity check = ResponseParser.parseSessionErrorAndData("{\"error\":0,\"data\":\"1\"}");
		assertEquals("0", check.getError());
		assertEquals("1", check.getData());

		check = ResponseParser.parseSessionDetail("{\"code\":0,\"data\":{\"gid\":\"g\",\"uid\":\"u\",\"sid\":\"s\","
				+ "\"timestamp\":\"5\",\"isFollow\":false}}");
		assertEquals("0", check.getError());
		assertEquals("0", check.getData());
		assertEquals("g", check.getToken());
		assertEquals("u", check.getNickname());
		assertEquals("s", check.getUid());
		assertEquals("5", check.getAvatar());
	}
}
