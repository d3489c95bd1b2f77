/*
 * Builds request URLs for a live-video client API and sends them with Ion. Each string response
 * goes to a typed callback, which parses it. Static methods can be called straight away. Instance
 * methods use BASE_URL as the constructor last set it. The methods that call onStart do so
 * synchronously, before the request is queued. Calls that carry a token read it from
 * UserInfoManger at call time.
 */
package tv.douyu.control.api;

import android.content.Context;
import android.net.Uri;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.net.HttpURLConnection;
import java.net.URL;

public class APIHelper {	
	public static void accessLoginWeb(Context context){
		// No callback is set, so the request goes out and its response is ignored.
		Ion.with(context).load(DataCount_URL).asString();
	}

	public static void addFollowing(Context context,String rid,FollowAddCallback fCallback){
		// The room id goes into the path as given. The token is looked up on every call, so a
		// login change between calls alters the URL.
		Ion.with(context).load(BASE_URL + "/follow/add/" + rid + "?client_sys=android&token=" + UserInfoManger.getInstance().getUserInfoElemS("token"))
		.asString()
		.setCallback(fCallback);
	}
	public static void checkFollowing(Context context,String rid,FollowingCheckCallback fCallback){
		Ion.with(context).load(BASE_URL + "/follow/check/" + rid + "?client_sys=android&token=" + UserInfoManger.getInstance().getUserInfoElemS("token"))
		.asString()
		.setCallback(fCallback);
	}
	
	public static void delFollowing(Context context,String rid,FollowingdelCallback fCallback){
		Ion.with(context).load(BASE_URL + "/follow/del/" + rid + "?client_sys=android&token=" + UserInfoManger.getInstance().getUserInfoElemS("token"))
		.asString()
		.setCallback(fCallback);
	}
	public static void getDouyuPoint(Context context,DouyuPointCallback dCallback){
		// The request goes to BASE_URL itself, with no path or query added.
		Ion.with(context).load(BASE_URL)
		.asString()
		.setCallback(dCallback);
	}
	/**
	 * Locking on the class means two threads racing through the first call still create only one
	 * instance.
	 */
	public static final APIHelper getSingleton(){
		synchronized (APIHelper.class) {
			if (singleton == null){
				singleton = new APIHelper();
			}
		}
		return singleton;
	}

	public static void register(Context context,String username,String password,String email,RegisterCallback rCallback){
		// Uri.encode escapes the user-entered fields, so characters such as '&' or spaces can't
		// split the query into extra parameters.
		Ion.with(context).load(BASE_URL + "/register?client_sys=android&username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&email=" + Uri.encode(email))
		.asString()
		.setCallback(rCallback);
	}
	public static void searchRoom(Context context,String key,String tag,SearchBeanCallback sCallback){
		// Only the key is encoded; the tag goes into the path as given. Results are fixed to the
		// first 10 (offset 0, limit 10).
		Ion.with(context).load(BASE_URL + "/search/" + Uri.encode(key) + "/" + tag + "?client_sys=android&offset=0&limit=10")
		.asString()
		.setCallback(sCallback);
	}
	/**
	 * Selects the host the constructor writes into BASE_URL. With true it sets the same value
	 * BASE_URL starts with; with false it switches to the staging host.
	 */
	private static boolean IsDebugMode=true;
	private static APIHelper singleton=null;
	private static String BASE_URL = "http://api.videoapp.example/api/client";
	private static String DataCount_URL ="http://www.videoapp.example/member/mobile_stat/mobile/login/1";
	private static String BASE_TESTURL="http://live.staging.example/api/client/";
	private static final String TESTURL="http://live.staging.example/api/client/search/test/0?offset=0&limit=10";
	/**
	 * BASE_URL is static, so each construction also changes the URL used by the static methods
	 * above.
	 */
	public APIHelper(){
		
		super();	
		if (IsDebugMode){
			BASE_URL="http://api.videoapp.example/api/client";
		}else{
			BASE_URL="http://live.staging.example/api/client";
		}
		
	}
	public void getFollowList(Context context,int offset,int count,FollowListCallback fCallback,int currentFlag){
		// onStart runs on the caller's thread before the request is even built.
		fCallback.onStart();

		Ion.with(context).load(BASE_URL + "/follow?client_sys=android&offset=" + offset + "&count=" + count + "&live=&token=" + UserInfoManger.getInstance().getUserInfoElemS("token"))
		.asString()
		.setCallback(fCallback);
	}

	public void getGameByAll(Context context,GameBeanCallback gCallback){
		gCallback.onStart();
		Ion.with(context).load(BASE_URL + "/game?client_sys=android")
		.asString()
		.setCallback(gCallback);	
	
	}
	public void getLiveByAll(Context context,LiveBeanCallback lCallback){
		lCallback.onStart();
		// A limit of 999 asks for the whole list in one page.
		Ion.with(context).load(BASE_URL + "/live?offset=0&limit=999&client_sys=android")
		.asString()
		.setCallback(lCallback);
	}
	public void getLiveByGameID(Context context,String GameID,LiveBeanCallback lCallback){
		lCallback.onStart();
		
		Ion.with(context).load(BASE_URL + "/live/" + GameID + "?offset=0&limit=999&client_sys=android")
		.asString()
		.setCallback(lCallback);
	}
	public void getLiveByRange(Context context,int Offset,int Limit,String GameID,LiveBeanCallback lbnCallback){
		lbnCallback.onStart();
		Ion.with(context).load(BASE_URL + "/live/" + GameID + "?client_sys=android&offset=" + Offset + "&limit=" + Limit)
		.asString()
		.setCallback(lbnCallback);

	}
	public void getLiveHistroyList(Context context,int offset,int limit,LiveHistroyBeanCallback LHCallback){
		Ion.with(context).load(BASE_URL + "/history?client_sys=android&token=" + UserInfoManger.getInstance().getUserInfoElemS("token"))
		.asString()
		.setCallback(LHCallback);
	}
	
	public void getLiveRange(Context context, int Offset,int Limit,LiveBeanCallback lCallback){
		lCallback.onStart();
		
		Ion.with(context).load(BASE_URL + "/live?client_sys=android&offset=" + Offset + "&limit=" + Limit)
		.asString()
		.setCallback(lCallback);
	}
	public void getLiveRangeByGameID(Context context,String GameID,int Offset,int Limit,LiveBeanCallback lCallback){
		lCallback.onStart();
		Ion.with(context).load(BASE_URL + "/live/" + GameID + "/?offset=" + Offset + "&limit=" + Limit + "&client_sys=android")
		.asString()
		.setCallback(lCallback);
	}
	public void getRecoByAll(Context context,RecoBeanCallback rCallback){
		rCallback.onStart();
		Ion.with(context).load(BASE_URL + "/slide/4?client_sys=android")
		.asString()
		.setCallback(rCallback);
	}
	public void getRoomByRoomID(Context context,String RoomID,RoomBeanCallback rCallback){
		rCallback.onStart();
		Ion.with(context).load(BASE_URL + "/room/" + RoomID + "?client_sys=android")
		.asString()
		.setCallback(rCallback);
	}
	
	/**
	 * Takes a raw FutureCallback, so the caller gets the unparsed /apk response and must parse it
	 * itself.
	 */
	public void getUpdataInfo(Context context,FutureCallback updataInfoCallback){
		Ion.with(context).load(BASE_URL + "/apk")
		.asString()
		.setCallback(updataInfoCallback);
	}
	public void login(Context context,String username,String password,LoginCallback LCallback){
		// The method is POST, but the credentials travel in the query string; no body is set.
		Ion.with(context).load("POST",BASE_URL + "/login?client_sys=android&username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&type=md5")
		.asString()
		.setCallback(LCallback);
	}
	
	/**
	 * Blocks on a plain GET to DataCount_URL. getResponseCode is what actually sends the request.
	 * Android rejects network calls on the main thread, so this must run elsewhere. Every
	 * exception is swallowed.
	 */
	public void sendStartMsg(){
		try {
			URL url=new URL(DataCount_URL);
			HttpURLConnection conn=(HttpURLConnection) url.openConnection();
			conn.getResponseCode();
			conn.disconnect();
		
		} catch (Exception e) {
		}
	}

}
