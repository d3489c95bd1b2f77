package cn.jalreza.live.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Gives a skin row press feedback by switching the icon border between the record's pressed color
 * in field 4 and its normal color in field 3, and reports a selection on release.
 */
class SkinTouchListener implements View.OnTouchListener {
    final SkinAdapter adapter;
    private final SkinViewHolder holder;
    private final int position;

    SkinTouchListener(SkinAdapter adapter, SkinViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                holder.icon.setBorderColor(Color.parseColor(adapter.skins[position].split("@")[4]));
                break;
            case MotionEvent.ACTION_UP:
                holder.icon.setBorderColor(Color.parseColor(adapter.skins[position].split("@")[3]));
                // The id is parsed from field 0 with Integer.valueOf, which throws
                // NumberFormatException if the field is not a decimal integer.
                if (adapter.listener != null) {
                    adapter.listener.onSkinSelected(position,
                            Integer.valueOf(adapter.skins[position].split("@")[0]));
                }
                break;
            // Move events leave the pressed color in place until the gesture ends.
            case MotionEvent.ACTION_MOVE:
                break;
            // Any other action, such as ACTION_CANCEL, restores the normal border without
            // selecting.
            default:
                holder.icon.setBorderColor(Color.parseColor(adapter.skins[position].split("@")[3]));
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this listener.
        return true;
    }
}
