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
 * danmaku and draws their text in white, moving right to left in rows over the video, with the
 * transparency, on-screen limit and border style of DanmakuGlobalConfig.DEFAULT; the newest are
 * drawn when the limit leaves out some.
 */
public class DanmakuView extends View {

	/** Milliseconds a danmaku takes to cross the view. */
	private static final long DURATION = 6000;

	private final List<Item> items = new ArrayList<Item>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private long time;
	private int count;

	public DanmakuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Adds a danmaku of text size textSize (pixels) that enters at the danmaku time given. */
	public void addDanmaku(String text, float textSize, long time) {
		items.add(new Item(text, textSize, time, count++));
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
		DanmakuGlobalConfig config = DanmakuGlobalConfig.DEFAULT;
		int limit = config.maximumVisibleSize;
		if (limit < 0 && !items.isEmpty()) {
			limit = Math.max(1, (int) (getHeight() / (items.get(items.size() - 1).textSize * 1.4f)));
		}
		int first = limit == 0 ? 0 : Math.max(0, items.size() - limit);
		int alpha = (int) (config.transparency * 255);
		for (Item item : items.subList(first, items.size())) {
			paint.setTextSize(item.textSize);
			float lineHeight = item.textSize * 1.4f;
			float x = getWidth()
					- (time - item.time) * (getWidth() + paint.measureText(item.text)) / DURATION;
			float y = (item.row % Math.max(1, (int) (getHeight() / lineHeight)) + 1) * lineHeight;
			paint.clearShadowLayer();
			paint.setColor(Color.BLACK);
			paint.setAlpha(alpha);
			if (config.borderStyle == 1) {
				paint.setShadowLayer(config.borderSize, 0, 0, Color.BLACK);
			} else if (config.borderStyle == 2 || config.borderStyle < 0) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(config.borderStyle < 0 ? 1 : config.borderSize);
				canvas.drawText(item.text, x, y, paint);
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setAlpha(alpha);
			canvas.drawText(item.text, x, y, paint);
		}
	}

	private static class Item {

		final String text;
		final float textSize;
		final long time;
		final int row;

		Item(String text, float textSize, long time, int row) {
			this.text = text;
			this.textSize = textSize;
			this.time = time;
			this.row = row;
		}
	}
}
