/*
 * Receives the text of each incoming chat message forwarded by RoomCallback.
 */
package cn.jalreza.live.api;

public interface DanmakuListener {

	public abstract void onMessage(String message);

}
