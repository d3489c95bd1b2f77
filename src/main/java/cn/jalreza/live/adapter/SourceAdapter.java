/*
 * Lists the data sources from the source_array string resource, each an @-separated record: field
 * 0 a numeric id, 1 the title, 2 a drawable name for the logo, 3 the normal border color and 4 the
 * pressed border color. getView binds a record to a reused row through SourceViewHolder and
 * attaches a SourceTouchListener that handles the press colors and reports the choice to
 * SourceSelectListener. Unlike the skin list, the title color comes from the current theme.
 */
package cn.jalreza.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.view.custom.CircleImageView;

/**
 * 数据源选择适配器
 */
public class SourceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Package-private so SourceTouchListener reads the same records; each needs at least five
     * fields, with parseable colors in fields 3 and 4.
     */
    String[] sources;
    SourceSelectListener listener;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Screen-derived inset applied on all four sides of the logo.
     */
    private int padding;

    public SourceAdapter(Context context, SourceSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.sources = this.context.getResources().getStringArray(R.array.source_array);
        this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenMetrics.getInstance(this.context).getShortEdge30());
        // Read once from ScreenMetrics, so all rows share the same padding.
        this.padding = ScreenMetrics.getInstance(this.context).getShortEdge06();
    }

    @Override
    public int getCount() {
        return sources.length;
    }

    @Override
    public Object getItem(int position) {
        return sources[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SourceViewHolder holder = null;
        // 用于重用convertView，提升效率
        if (convertView == null) {
            // 导入布局并赋值给convertView
            holder = new SourceViewHolder(this);
            convertView = View.inflate(context, R.layout.view_item_source, null);
            // 初始化holder中的图片与文本
            holder.layout = convertView.findViewById(R.id.source_gv_layout);
            holder.icon = (CircleImageView) convertView.findViewById(R.id.source_item_icon_iv);
            holder.logo = (ImageView) convertView.findViewById(R.id.source_item_logo_iv);
            holder.title = (TextView) convertView.findViewById(R.id.source_item_title_tv);
            // 设置文本尺寸
            holder.title.setTextSize(ScreenMetrics.getInstance(context).getDp46());
            // The padding is set only at inflation, since it does not depend on the record.
            holder.logo.setPadding(padding, padding, padding, padding);
            holder.layout.setLayoutParams(layoutParams);
            // 为convertView设置标签
            convertView.setTag(holder);
        } else {
            // holder重用
            holder = (SourceViewHolder) convertView.getTag();
        }
        // 将数据与控件绑定
        holder.title.setText(sources[position].split("@")[1]);
        // The theme color is read again on every bind, so a theme change shows on rows bound after
        // it.
        holder.title.setTextColor(ThemeResources.getInstance(context).getLightTextColor());
        // Field 2 is looked up by name among the drawable resources; a name that is not found
        // gives 0.
        holder.logo.setImageResource(context.getResources().
                getIdentifier(sources[position].split("@")[2], "drawable", context.getPackageName()));
        // The circle image is made transparent, so the circle shows only its border, colored from
        // field 3.
        holder.icon.setImageResource(R.color.transparent);
        holder.icon.setBorderColor(Color.parseColor(sources[position].split("@")[3]));
        holder.layout.setOnTouchListener(new SourceTouchListener(this, holder, position));
        return convertView;
    }
}
