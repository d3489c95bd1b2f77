package tv.douyu.control.danmaku.bean;

/**
 * A chat message of the room.
 */
public class DanmakuBean {

    /**
     * Stored as given, with no check, so a null content stays null.
     */
    private String content;

    public DanmakuBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
