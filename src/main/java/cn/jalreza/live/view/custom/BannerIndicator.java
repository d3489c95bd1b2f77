/*
 * Draws one round indicator dot in the theme's translucent text color. The circle fits the view's
 * width and is filled when the dot is selected and outlined when it is not.
 */
package cn.jalreza.live.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import cn.jalreza.live.common.ThemeResources;

public class BannerIndicator extends View {
  private Paint paint;
  private boolean filled = false;
  
  public BannerIndicator(Context context) {
    super(context);
    
    initPaint();
  }
  
  private void initPaint() {
    setFocusable(false);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(ThemeResources.getInstance(getContext()).getTranslucentTextColor());
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setStrokeWidth(2);
  }
  
  public void setFilled(boolean filled) {
    this.filled = filled;
    
    // postInvalidate queues a redraw, so setFilled can be called from any thread and the new state
    // shows on the next draw.
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if(filled) {
      paint.setStyle(Paint.Style.FILL);
      canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
    } else {
      paint.setStyle(Paint.Style.STROKE);
      // The radius is cut by the 2-pixel stroke width so the outline is not clipped at the view's
      // edges. For example, a width of 20 gives center 10 and radius 8.
      canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - 2, paint);
    }
  }
}
