/*
 * Lists the skins from the skin_array string resource, each an @-separated record: field 0 a
 * numeric id, 1 the title, 2 the title color, 3 the normal border color, 4 the pressed border
 * color and 5 a color resource name. getView binds these fields to a reused row through
 * SkinViewHolder and attaches a SkinTouchListener, which handles the press colors and reports the
 * choice to SkinSelectListener.
 */
package cn.jalreza.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.view.custom.CircleImageView;

public class SkinAdapter extends BaseAdapter {

    private Context context;
    /**
     * Package-private so SkinTouchListener reads the same records; each needs at least six fields,
     * with parseable colors in fields 2 to 4.
     */
    String[] skins;
    SkinSelectListener listener;
    private LinearLayout.LayoutParams layoutParams;

    /**
     * 皮肤选择适配器
     */
    public SkinAdapter(Context context, SkinSelectListener listener) {
        this.context = context;
        this.listener = listener;
        // Loaded once, so the list stays fixed for the adapter's life.
        this.skins = this.context.getResources().getStringArray(R.array.skin_array);
        this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenMetrics.getInstance(this.context).getShortEdge30());
    }

    @Override
    public int getCount() {
        return skins.length;
    }

    @Override
    public Object getItem(int position) {
        return skins[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SkinViewHolder holder = null;
        // 用于重用convertView，提升效率
        if (convertView == null) {
            // 导入布局并赋值给convertView
            holder = new SkinViewHolder(this);
            convertView = View.inflate(context, R.layout.view_item_skin, null);
            // 初始化holder中的图片与文本
            holder.layout = convertView.findViewById(R.id.skin_gv_layout);
            holder.icon = (CircleImageView) convertView.findViewById(R.id.skin_item_icon_iv);
            holder.title = (TextView) convertView.findViewById(R.id.skin_item_title_tv);
            // 设置文本尺寸
            holder.title.setTextSize(ScreenMetrics.getInstance(context).getDp46());
            holder.layout.setLayoutParams(layoutParams);
            // 为convertView设置标签
            convertView.setTag(holder);
        } else {
            // holder重用
            holder = (SkinViewHolder) convertView.getTag();
        }
        // 将数据与控件绑定
        holder.title.setText(skins[position].split("@")[1]);
        // Color.parseColor throws IllegalArgumentException on a malformed color, so a bad record
        // fails when its row is drawn.
        holder.title.setTextColor(Color.parseColor(skins[position].split("@")[2]));
        holder.icon.setBorderColor(Color.parseColor(skins[position].split("@")[3]));
        // getIdentifier looks up field 5 by name among the color resources and returns 0 when the
        // name is not found.
        holder.icon.setImageResource(context.getResources().
                getIdentifier(skins[position].split("@")[5], "color", context.getPackageName()));
        // A new listener on each bind ties the row to its current position and holder.
        holder.layout.setOnTouchListener(new SkinTouchListener(this, holder, position));
        return convertView;
    }
}
