/*
 * Draws a two-tab switcher with a filled rectangle sliding under the selected tab. Taps through
 * TabClickListener and calls to setNavigationIndex only set targetRect and invalidate; onDraw then
 * moves indicatorRect toward it one step per frame, invalidating until they meet. Both rectangles
 * are created on the first draw, once the tabs are laid out.
 */
package cn.jalreza.live.more;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.main.OnTabSelectListener;
import cn.jalreza.live.prefs.ScreenMetrics;

public class TabSwitcherView extends LinearLayout {
   /**
    * One listener serves both tabs and tells them apart by view id.
    */
   private View.OnClickListener clickListener = new TabClickListener(this);
   private Paint paint;
   /**
    * Where the indicator should end up; null until the first onDraw.
    */
   RectF targetRect;
   OnTabSelectListener listener;
   private RectF indicatorRect;
   private TextView rightTab;
   private TextView leftTab;

   public TabSwitcherView(Context context) {
      this(context, null);
   }

   public TabSwitcherView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // LinearLayout skips onDraw by default, so without this the indicator is never drawn.
      this.setWillNotDraw(false);
      // attachToRoot is true, so the tabs become children here and findViewById below finds them.
      LayoutInflater.from(context).inflate(R.layout.view_tab_live, this, true);
      this.paint = new Paint();
      this.paint.setAntiAlias(true);
      this.setBackgroundResource(ThemeResources.getInstance(this.getContext()).getPrimaryColor());
      this.paint.setColor(this.getResources().getColor(ThemeResources.getInstance(this.getContext()).getNavbarBackground()));
      this.leftTab = (TextView)this.findViewById(R.id.left_tab_tv);
      this.rightTab = (TextView)this.findViewById(R.id.right_tab_tv);
      this.leftTab.setTextSize(ScreenMetrics.getInstance(this.getContext()).getDp4());
      this.rightTab.setTextSize(ScreenMetrics.getInstance(this.getContext()).getDp4());
      // Tab bounds are still zero while constructing, so onDraw sizes both rectangles from the
      // laid-out left tab.
      this.indicatorRect = null;
      this.targetRect = null;
      this.leftTab.setOnClickListener(this.clickListener);
      this.rightTab.setOnClickListener(this.clickListener);
      // The left tab starts in the pressed text color, matching the indicator's first spot.
      this.setNavigationColor(0);
   }

   public void setTabTexts(String leftText, String rightText) {
      this.leftTab.setText(leftText);
      this.rightTab.setText(rightText);
   }

   @Override
   public void onDraw(Canvas canvas) {
      // A ViewGroup draws its children after onDraw, so the rectangle sits behind the tab text.
      super.onDraw(canvas);
      // The indicator slides a tenth of the width per frame toward the target tab
      int step = this.getWidth() / 10;
      if(this.indicatorRect == null) {
         this.indicatorRect = new RectF(this.leftTab.getLeft(), this.leftTab.getTop(), this.leftTab.getRight(), this.leftTab.getBottom());
      }

      if(this.targetRect == null) {
         this.targetRect = new RectF(this.leftTab.getLeft(), this.leftTab.getTop(), this.leftTab.getRight(), this.leftTab.getBottom());
      }

      // Snapping under one step ends the slide exactly on the tab; with width 720 the step is 72,
      // so going from a tab at 0 to one at 360 takes five frames.
      if(Math.abs(this.indicatorRect.left - this.targetRect.left) < step) {
         this.indicatorRect.left = this.targetRect.left;
         this.indicatorRect.right = this.targetRect.right;
      }

      // Only left and right move; top and bottom keep the left tab's values from the first draw.
      if(this.indicatorRect.left > this.targetRect.left) {
         this.indicatorRect.left -= step;
         this.indicatorRect.right -= step;
         this.invalidate();
      } else if(this.indicatorRect.left < this.targetRect.left) {
         this.indicatorRect.left += step;
         this.indicatorRect.right += step;
         this.invalidate();
      }

      canvas.drawRect(this.indicatorRect, this.paint);
   }

   /**
    * Index 0 gives the left tab the pressed color, 1 the right; other indices change nothing.
    */
   public void setNavigationColor(int index) {
      switch(index) {
      case 0:
         this.leftTab.setTextColor(ThemeResources.getInstance(this.getContext()).getNavbarPressedTextColor());
         this.rightTab.setTextColor(ThemeResources.getInstance(this.getContext()).getNavbarTextColor());
         break;
      case 1:
         this.leftTab.setTextColor(ThemeResources.getInstance(this.getContext()).getNavbarTextColor());
         this.rightTab.setTextColor(ThemeResources.getInstance(this.getContext()).getNavbarPressedTextColor());
      }

   }

   /**
    * Needs a prior draw, since targetRect is created in onDraw; unlike a tap, it recolors the text
    * and does not call the listener.
    */
   public void setNavigationIndex(int index) {
      switch(index) {
      case 0:
         this.targetRect.left = this.leftTab.getLeft();
         this.targetRect.right = this.leftTab.getRight();
         this.targetRect.top = this.leftTab.getTop();
         this.targetRect.bottom = this.leftTab.getBottom();
         this.setNavigationColor(index);
         this.invalidate();
         break;
      case 1:
         this.targetRect.left = this.rightTab.getLeft();
         this.targetRect.right = this.rightTab.getRight();
         this.targetRect.top = this.rightTab.getTop();
         this.targetRect.bottom = this.rightTab.getBottom();
         this.setNavigationColor(index);
         this.invalidate();
      }

   }

   public void setOnItemClickListener(OnTabSelectListener listener) {
      this.listener = listener;
   }
}
