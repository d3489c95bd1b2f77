package cn.jalreza.live.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jalreza.live.StyleableIds;

/**
 * 圆形图片，外加一圈边框
 * The image is clipped to the largest circle that fits the view, inside a ring of border_width in
 * border_color.
 */
public class CircleImageView extends ImageView {
	// 边框宽度，像素
	private int borderWidth;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clipPath = new Path();

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CircleImageView,
				defStyle, 0);
		borderWidth = a.getDimensionPixelSize(StyleableIds.CircleImageView_border_width, 0);
		borderPaint.setColor(a.getColor(StyleableIds.CircleImageView_border_color, Color.BLACK));
		// Recycled after both reads. The border width is kept, since both the clip and the stroke
		// use it.
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	/**
	 * 设置边框颜色
	 */
	public void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The largest circle that fits, so a view that is not square gets a circle sized by its
		// shorter side.
		float radius = Math.min(cx, cy);
		clipPath.reset();
		// The clip leaves room for the whole border. A 100 px view with a 4 px border clips the
		// image to radius 46, and the ring covers 46 to 50.
		clipPath.addCircle(cx, cy, radius - borderWidth, Path.Direction.CW);
		// Saved and restored so that the clip applies to the image only, not to the border drawn
		// afterwards.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			// The stroke is centred on its radius, so half the width lies on each side.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}
}
