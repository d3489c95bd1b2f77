package master.flame.danmaku.danmaku.model.android;

/**
 * Stand-in for the danmaku renderer's settings (the real library is not served here): keeps the
 * transparency, on-screen limit and border style that the app sets; DanmakuView draws with the
 * transparency.
 */
public class DanmakuGlobalConfig {

	public static final DanmakuGlobalConfig DEFAULT = new DanmakuGlobalConfig();

	/** Alpha of the danmaku, from 0 to 1. */
	public float transparency = 1f;

	/** Most danmaku on screen at once. */
	public int maximumVisibleSize;

	/** -1 default, 0 no border, 1 shadow, 2 stroke; borderSize is the border's size. */
	public int borderStyle = -1;

	public float borderSize;

	public void setDanmakuTransparency(float transparency) {
		this.transparency = transparency;
	}

	public void setMaximumVisibleSizeInScreen(int maximumVisibleSize) {
		this.maximumVisibleSize = maximumVisibleSize;
	}

	public void setDanmakuStyle(int borderStyle, float borderSize) {
		this.borderStyle = borderStyle;
		this.borderSize = borderSize;
	}
}
