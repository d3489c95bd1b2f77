/*
 * Handles taps on TabSwitcherView's tabs: it moves the indicator target to the tapped tab's
 * bounds, reports index 0 or 1 to any listener, and invalidates so onDraw slides the indicator.
 */
package cn.jalreza.live.more;

import android.view.View;

import cn.jalreza.live.R;

class TabClickListener implements View.OnClickListener {
   final TabSwitcherView owner;

   TabClickListener(TabSwitcherView owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      this.owner.targetRect.left = view.getLeft();
      this.owner.targetRect.right = view.getRight();
      this.owner.targetRect.top = view.getTop();
      this.owner.targetRect.bottom = view.getBottom();
      if(this.owner.listener != null) {
         // A view with another id still moves the target but reports nothing.
         switch(view.getId()) {
         case R.id.left_tab_tv:
            this.owner.listener.onTabSelected(0);
            break;
         case R.id.right_tab_tv:
            this.owner.listener.onTabSelected(1);
         }
      }

      this.owner.invalidate();
   }
}
