package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;

/**
 * Stand-in for the danmaku renderer's view (the real library is not served here): keeps the added
 * danmaku and draws their text in white, moving right to left over the video, with the
 * transparency of DanmakuGlobalConfig.DEFAULT. Rows, the on-screen limit and border styles are the
 * real renderer's work and are not rebuilt.
 */
public class DanmakuView extends View {

	/** Milliseconds a danmaku takes to cross the view. */
	private static final long DURATION = 6000;

	private final List<Item> items = new ArrayList<Item>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private long time;

	public DanmakuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Adds a danmaku of text size textSize (pixels) that enters at the danmaku time given. */
	public void addDanmaku(String text, float textSize, long time) {
		items.add(new Item(text, textSize, time));
		invalidate();
	}

	/** Moves to the danmaku time given and drops the danmaku that have left the view. */
	public void update(long time) {
		this.time = time;
		for (int i = items.size() - 1; i >= 0; i--) {
			if (time - items.get(i).time > DURATION) {
				items.remove(i);
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.WHITE);
		paint.setAlpha((int) (DanmakuGlobalConfig.DEFAULT.transparency * 255));
		for (Item item : items) {
			paint.setTextSize(item.textSize);
			float x = getWidth()
					- (time - item.time) * (getWidth() + paint.measureText(item.text)) / DURATION;
			canvas.drawText(item.text, x, item.textSize * 1.4f, paint);
		}
	}

	private static class Item {

		final String text;
		final float textSize;
		final long time;

		Item(String text, float textSize, long time) {
			this.text = text;
			this.textSize = textSize;
			this.time = time;
		}
	}
}
