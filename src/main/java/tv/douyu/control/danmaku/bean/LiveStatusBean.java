package tv.douyu.control.danmaku.bean;

/**
 * A room's live status as the chat server announces it ("0": the room stopped living).
 */
public class LiveStatusBean {

    private String roomID;
    /**
     * Kept as the server's text, so the stopped value is the string "0", not a number.
     */
    private String liveStatus;

    public LiveStatusBean(String roomID, String liveStatus) {
        this.roomID = roomID;
        this.liveStatus = liveStatus;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getLiveStatus() {
        return liveStatus;
    }
}
