package master.flame.danmaku.danmaku.model;

/**
 * Stand-in for the danmaku renderer's timer (the real library is not served here): the danmaku
 * time that DrawHandler advances, in milliseconds since drawing started.
 */
public class DanmakuTimer {

	public long currMillisecond;
}
