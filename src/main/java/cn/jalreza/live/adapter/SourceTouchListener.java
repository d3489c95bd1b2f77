package cn.jalreza.live.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a source row press feedback: the icon border takes the pressed color from field 4 on down
 * and returns to field 3 on release, when the numeric id from field 0 is reported to the adapter's
 * listener.
 */
class SourceTouchListener implements View.OnTouchListener {
    final SourceAdapter adapter;
    private final SourceViewHolder holder;
    private final int position;

    SourceTouchListener(SourceAdapter adapter, SourceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.icon.setBorderColor(Color.parseColor(adapter.sources[position].split("@")[4]));
                break;
            case MotionEvent.ACTION_UP:
                holder.icon.setBorderColor(Color.parseColor(adapter.sources[position].split("@")[3]));
                // The listener is read on release, so one set after binding still gets the event.
                if (adapter.listener != null) {
                    // Integer.valueOf throws NumberFormatException when field 0 is not a decimal
                    // integer.
                    adapter.listener.onSourceSelected(position,
                            Integer.valueOf(adapter.sources[position].split("@")[0]));
                }
                break;
            // Move events keep the pressed color until the gesture ends.
            case MotionEvent.ACTION_MOVE:
                break;
            // Other actions, such as ACTION_CANCEL, restore the normal border and select nothing.
            default:
                holder.icon.setBorderColor(Color.parseColor(adapter.sources[position].split("@")[3]));
                break;
        }
        // Returning true consumes every event, so this listener receives the rest of the gesture.
        return true;
    }
}
