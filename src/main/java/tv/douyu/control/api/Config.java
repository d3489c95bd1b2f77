/*
 * Holds player and danmaku settings in one shared instance backed by the "Config"
 * SharedPreferences file. getInstance loads all ten keys on the first call, each with a default,
 * and keeps that context. Setters change memory only; SaveConfig writes all ten values back in one
 * commit.
 */
package tv.douyu.control.api;

import android.content.Context;
import android.content.SharedPreferences;

public class Config {
	protected Context context;
	/**
	 * LoadConfig overwrites this starting value with the stored one, whose default is also 1.
	 */
	protected float mTransparency=1f;
    public float getDanmakuTransparency() {
		return mTransparency;
	}

	public void setDanmakuTransparency(float mTransparency) {
		this.mTransparency = mTransparency;
	}

    protected int mDanmakuSize;

    protected int mDanmakuDensity;

    protected int mDanmakuBorderStyle;

    protected int mVideoAspectRatio;
    
    protected float mVolume;

    protected float mScreenLight;

    protected boolean mIsHardDecoder;
    
    protected boolean mIsHighQuality;
    
    /**
     * LoadConfig and SaveConfig store this field under the key "IsNetWork".
     */
    protected boolean mIsNetwork = false;
    
    

	/**
	 * LoadConfig's default of 1 for the aspect ratio is AP_16_9. Unlike the other groups, these
	 * fields are not final.
	 */
	public static class VideoAspectRatio {
        public static int AUTO = 0;

        public static int AP_16_9 = 1;

        public static int AP_4_3 = 2;

        public static int FILL = 3;
    }

    /**
     * NORMAL (22) is the size LoadConfig falls back to.
     */
    public static class DanmakuSize {
        public static final int SMALL = 12;

        public static final int NORMAL = 22;

        public static final int BIG = 32;
        
        public static final int XBIG = 40;
    }

    /**
     * The numbers don't follow density order: NONE is 3, above HIGH's 2. Compare by name, not by
     * size.
     */
    public static class DanmakuDensity {
        public static final int HIGH = 2;

        public static final int NORMAL = 1;

        public static final int LOWER = 0;
        
        public static final int NONE = 3;
    }

    public static class DanmakuBorderStyle {
        public static final int AUTO = 0;

        public static final int FAST = 1;

        public static final int RECOMENT = 2;

        public static final int BEST = 3;
    }

    /**
     * Each value falls back to a default when its key is missing: light 0.5, volume 0.5, density
     * NORMAL, transparency 1, border style 0, size NORMAL, aspect ratio 1, hard decoder false,
     * high quality true, network false. It returns this so getInstance can chain the call. It does
     * not set the context field.
     */
    protected Config LoadConfig(Context context) {
        SharedPreferences config = context.getSharedPreferences("Config",
                Context.MODE_PRIVATE);
        setmScreenLight(config.getFloat("ScreenLight", 0.5f));
        setmVolume(config.getFloat("Volume", 0.5f));
        setmDanmakuDensity(config.getInt("DanmakuDensity",
                DanmakuDensity.NORMAL));
        setDanmakuTransparency(config.getFloat("DanmakuTransparency", 1f));
        setmDanmakuBorderStyle(config.getInt("DanmakuBorderStyle", 0));
        setmDanmakuSize(config.getInt("DanmakuSize", DanmakuSize.NORMAL));
        setmVideoAspectRatio(config.getInt("VideoAspectRatio", 1));
        setmIsHardDecoder(config.getBoolean("IsHardDecoder", false));
        setmIsHighQuality(config.getBoolean("IsHighQuality", true));
        setmIsNetWork(config.getBoolean("IsNetWork", false));
        return this;
    }

    /**
     * Needs the context field, which only getInstance sets, so call it on that instance. commit
     * writes synchronously and blocks until the file is saved.
     */
    public void SaveConfig() {
        SharedPreferences.Editor config = context.getSharedPreferences(
                "Config", Context.MODE_PRIVATE).edit();

        config.putFloat("ScreenLight", getmScreenLight());
        config.putFloat("Volume", getmVolume());
        config.putFloat("DanmakuTransparency", getDanmakuTransparency());
        config.putInt("DanmakuDensity", getmDanmakuDensity());
        config.putInt("DanmakuBorderStyle", getmDanmakuBorderStyle());
        config.putInt("DanmakuSize", getmDanmakuSize());
        config.putInt("VideoAspectRatio", getmVideoAspectRatio());
        config.putBoolean("IsHardDecoder", getmIsHardDecoder());
        config.putBoolean("IsHighQuality", getmIsHighQuality());
        config.putBoolean("IsNetWork", getmIsNetWork());
        config.commit();
    }

    protected static Config instance;

    /**
     * After the first call the cached instance is returned, and later context arguments are
     * ignored.
     */
    public static Config getInstance(Context context) {
        if (instance == null) {
            instance = new Config().LoadConfig(context);
            // This is set after loading, so LoadConfig reads through its argument rather than this
            // field.
            instance.context = context;
        }
        return instance;
    }

	public int getmDanmakuSize() {
		return mDanmakuSize;
	}

	public void setmDanmakuSize(int mDanmakuSize) {
		this.mDanmakuSize = mDanmakuSize;
	}

	public int getmDanmakuDensity() {
		return mDanmakuDensity;
	}

	public void setmDanmakuDensity(int mDanmakuDensity) {
		this.mDanmakuDensity = mDanmakuDensity;
	}

	public int getmDanmakuBorderStyle() {
		return mDanmakuBorderStyle;
	}

	public void setmDanmakuBorderStyle(int mDanmakuBorderStyle) {
		this.mDanmakuBorderStyle = mDanmakuBorderStyle;
	}

	public int getmVideoAspectRatio() {
		return mVideoAspectRatio;
	}

	public void setmVideoAspectRatio(int mVideoAspectRatio) {
		this.mVideoAspectRatio = mVideoAspectRatio;
	}

	public float getmVolume() {
		return mVolume;
	}

	public void setmVolume(float mVolume) {
		this.mVolume = mVolume;
	}

	public float getmScreenLight() {
		return mScreenLight;
	}

	public void setmScreenLight(float mScreenLight) {
		this.mScreenLight = mScreenLight;
	}

	public boolean getmIsHardDecoder() {
		return mIsHardDecoder;
	}

	public void setmIsHardDecoder(boolean mIsHardDecoder) {
		this.mIsHardDecoder = mIsHardDecoder;
	}

	public boolean getmIsHighQuality() {
		return mIsHighQuality;
	}

	public void setmIsHighQuality(boolean mIsHighQuality) {
		this.mIsHighQuality = mIsHighQuality;
	}

	public boolean getmIsNetWork() {
		return mIsNetwork;
	}

	public void setmIsNetWork(boolean mIsNetWork) {
		this.mIsNetwork = mIsNetWork;
	}

}
