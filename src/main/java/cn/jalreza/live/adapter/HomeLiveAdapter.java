/*
 * Shows sections of live rooms as rows of two cells, with a section header on the first row of
 * each section. notifyDataSetChanged flattens the LiveListEntity items into liveItems, trimming
 * each section to an even count, and records the row where each section begins in sectionStarts;
 * getView then reads cells position*2 and position*2+1 from that flat list. Images load
 * asynchronously through DataLoader and come back through the image callbacks and HomeLiveHandler.
 * Clicks go through the left, right and expand listeners to HomeLiveItemListener. Rows appear only
 * after notifyDataSetChanged has run once, since the constructor leaves liveItems empty.
 */
package cn.jalreza.live.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.image.ImageStyle;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.model.LiveListEntity;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.prefs.ScreenMetrics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页多列表适配器
 */
public class HomeLiveAdapter extends BaseAdapter {

    private Context context;
    HomeLiveItemListener listener;
    /**
     * The caller's list of LiveListEntity sections; it is read only in notifyDataSetChanged, so
     * changes to it show only after that call.
     */
    private List items;
    /**
     * Row indexes that start a section: always 0, then the row count reached after each section
     * once any cells exist, so the last entry equals the row count and matches no drawn row.
     */
    private List sectionStarts;
    /**
     * Flat list of every shown LiveInfoEntity in section order; package-private because the click
     * listeners index it with position*2.
     */
    List liveItems;
    /**
     * Shared by every row's live area, so all rows get one full-width, screen-derived height.
     */
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Its pattern comes from a string resource; it is used only for viewer counts above 10000.
     */
    private DecimalFormat viewerFormat;

    /**
     * 异步加载图片成功消息标签
     */
    static final int MSG_IMAGE_LOADED = 0x00010001;
    /**
     * Bound to the Looper of the thread creating the adapter, so image results are applied on that
     * thread, normally the main one.
     */
    Handler handler = new HomeLiveHandler(this);


    public HomeLiveAdapter(Context context, List items, HomeLiveItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;

        this.sectionStarts = new ArrayList();
        this.liveItems = new ArrayList();
        this.layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance(this.context).getLongEdge24());
        // 在线人数显示样式
        this.viewerFormat = new DecimalFormat(this.context.getString(R.string.str_format_float));
    }

    /**
     * Each section adds an even number of cells in notifyDataSetChanged, so the size is even and
     * the first branch applies; for example, 10 cells give 5 rows.
     */
    @Override
    public int getCount() {
        // 如果单元总数为偶数，那么列表总数=单元总数/2；
        // 否则，列表总数=单元总数/2-1
        return liveItems.size() % 2 == 0 ? liveItems.size() / 2 : liveItems.size() / 2 - 1;
    }

    @Override
    public Object getItem(int position) {
        // A row covers two cells, so there is no single item to return, and null is returned for
        // every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HomeLiveHolder holder = null;
        // 用于重用convertView，提升效率
        if (convertView == null) {
            // 导入布局并赋值给convertView
            holder = new HomeLiveHolder(this);
            convertView = View.inflate(context, R.layout.view_item_homelive, null);
            // 初始化holder中的图片与文本
            holder.tagTitleLayout = convertView.findViewById(R.id.home_item_tagtitle_layout);
            holder.expandText = (TextView) convertView.findViewById(R.id.home_livelist_expend_tv);
            holder.tagTitleText = (TextView) convertView.findViewById(R.id.home_item_tagtitle_tv);

            holder.liveLayout = convertView.findViewById(R.id.home_item_live_layout);
            holder.leftLayout = convertView.findViewById(R.id.home_item_live_layout1);
            holder.leftTitle = (TextView) convertView.findViewById(R.id.home_item_livetitle_tv1);
            holder.leftIcon = (ImageView) convertView.findViewById(R.id.home_item_live_pic_iv1);
            holder.leftOwnerName = (TextView) convertView.findViewById(R.id.home_item_liveownname_tv1);
            holder.leftOnline = (TextView) convertView.findViewById(R.id.home_item_liveonline_tv1);

            holder.rightLayout = convertView.findViewById(R.id.home_item_live_layout2);
            holder.rightTitle = (TextView) convertView.findViewById(R.id.home_item_livetitle_tv2);
            holder.rightIcon = (ImageView) convertView.findViewById(R.id.home_item_live_pic_iv2);
            holder.rightOwnerName = (TextView) convertView.findViewById(R.id.home_item_liveownname_tv2);
            holder.rightOnline = (TextView) convertView.findViewById(R.id.home_item_liveonline_tv2);

            // 设置文本尺寸
            holder.tagTitleText.setTextSize(ScreenMetrics.getInstance(context).getDp46());
            holder.expandText.setTextSize(ScreenMetrics.getInstance(context).getDp46());
            holder.leftTitle.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.leftOwnerName.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.leftOnline.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.rightTitle.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.rightOwnerName.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.rightOnline.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.liveLayout.setLayoutParams(layoutParams);

            // 为convertView设置标签
            convertView.setTag(holder);
        } else {
            // holder重用
            holder = (HomeLiveHolder) convertView.getTag();
        }

        // 第position行中，左边的view为数据源中第position*2个元素的数据
        // 分区的第1行显示分区的标题
        if (sectionStarts.contains(position)) {
            holder.tagTitleLayout.setVisibility(View.VISIBLE);
            // Because sections hold whole rows, the left cell of a section's first row is that
            // section's first entry, and its game name titles the section.
            holder.tagTitleText.setText(((LiveInfoEntity) liveItems.get(position * 2)).getGameName());

            holder.tagTitleText.setTextColor(ThemeResources.getInstance(context).getLightTextColor());
            // The expand text is shown only for one configured source type; otherwise it is
            // hidden, which also clears what a recycled header row left visible.
            if (AppConfig.getInstance(context).getSourceType() == Platform.DOUYU) {
                holder.expandText.setVisibility(View.VISIBLE);
                holder.expandText.setTextColor(ThemeResources.getInstance(context).getTextColorStates());
                // The listener gets the row position and reports the entry at liveItems index
                // position*2, the section's first cell.
                holder.expandText.setOnClickListener(new HomeLiveExpandListener(this, position));
            } else {
                holder.expandText.setVisibility(View.GONE);
            }
        } else {
            // 其他项目不显示分区标题
            holder.tagTitleLayout.setVisibility(View.GONE);
        }
        // 设置第position*2个元素的缩略图
        final String leftImageUrl = ((LiveInfoEntity) liveItems.get(position * 2)).getRoomSrc();
        // Tagging even an empty URL makes a pending result for this view's previous image stop
        // matching.
        holder.leftIcon.setTag(leftImageUrl);
        if (leftImageUrl != null && !"".equals(leftImageUrl)) {
            // The request id position*2 must match the check in HomeLiveLeftImageCallback.
            DataLoader.getInstance(context).loadImage(holder.leftIcon, leftImageUrl, leftImageUrl,
                    position * 2, new HomeLiveLeftImageCallback(HomeLiveAdapter.this, holder, leftImageUrl, position),
                    ImageStyle.NULL, true);
        }

        // 设置第position*2个元素的辅助信息，如主播名称、主题、在线人数；颜色风格等
        holder.leftLayout.setBackgroundResource(
                ThemeResources.getInstance(context).getLightContentColor());
        // The right background is set before checking whether a right cell exists; when it does
        // not, the cell is only hidden.
        holder.rightLayout.setBackgroundResource(
                ThemeResources.getInstance(context).getLightContentColor());
        holder.leftTitle.setTextColor(ThemeResources.getInstance(context).getLightTextColor());
        holder.leftOwnerName.setTextColor(ThemeResources.getInstance(context).getNormalTextColor());
        holder.leftOnline.setTextColor(ThemeResources.getInstance(context).getNormalTextColor());

        holder.leftTitle.setText(((LiveInfoEntity) liveItems.get(position * 2)).getRoomName());
        holder.leftOwnerName.setText(((LiveInfoEntity) liveItems.get(position * 2)).getNickname());
        // Counts above 10000 are divided by 10000 and formatted with viewerFormat plus the str_wai
        // text; for example 23456 gives 2.3456 before formatting, while exactly 10000 prints as
        // 10000.
        holder.leftOnline.setText(((LiveInfoEntity) liveItems.get(position * 2)).getOnline() > 10000 ?
                new StringBuilder().append(this.viewerFormat.format(
                        ((LiveInfoEntity) liveItems.get(position * 2)).getOnline() / 10000f))
                        .append(this.context.getString(R.string.str_wai)).toString()
                : new StringBuilder().append(((LiveInfoEntity) liveItems.get(position * 2)).getOnline()).toString());

        // 设置第position*2个元素被点击后的响应方法
        holder.leftLayout.setOnClickListener(new HomeLiveLeftClickListener(this, position));

        // 设置第position*2+1个元素的缩略图以及其他信息
        if (position * 2 + 1 < liveItems.size()) {
            // After notifyDataSetChanged every row has both cells; for example, row 4 of 10 cells
            // uses indexes 8 and 9.
            holder.rightLayout.setVisibility(View.VISIBLE);

            final String rightImageUrl = ((LiveInfoEntity) liveItems.get(position * 2 + 1)).getRoomSrc();
            holder.rightIcon.setTag(rightImageUrl);
            if (rightImageUrl != null && !"".equals(rightImageUrl)) {
                DataLoader.getInstance(context).loadImage(holder.rightIcon, rightImageUrl, rightImageUrl,
                        position * 2 + 1, new HomeLiveRightImageCallback(HomeLiveAdapter.this, holder, rightImageUrl, position),
                        ImageStyle.NULL, true);
            }

            holder.rightTitle.setTextColor(ThemeResources.getInstance(context).getLightTextColor());
            holder.rightOwnerName.setTextColor(ThemeResources.getInstance(context).getNormalTextColor());
            holder.rightOnline.setTextColor(ThemeResources.getInstance(context).getNormalTextColor());
            holder.rightTitle.setText(((LiveInfoEntity) liveItems.get(position * 2 + 1)).getRoomName());
            holder.rightOwnerName.setText(((LiveInfoEntity) liveItems.get(position * 2 + 1)).getNickname());

            holder.rightOnline.setText(((LiveInfoEntity) liveItems.get(position * 2 + 1)).getOnline() > 10000 ?
                    new StringBuilder().append(this.viewerFormat.format(
                            ((LiveInfoEntity) liveItems.get(position * 2 + 1)).getOnline() / 10000f))
                            .append(this.context.getString(R.string.str_wai)).toString()
                    : new StringBuilder().append(((LiveInfoEntity) liveItems.get(position * 2 + 1)).getOnline()).toString());

            // 设置第position*2+1个元素被点击后的响应方法
            holder.rightLayout.setOnClickListener(new HomeLiveRightClickListener(HomeLiveAdapter.this, position));
        } else {
            // 第position*2+1个元素不存在
            holder.rightLayout.setVisibility(View.INVISIBLE);
        }
        // The right cell is hidden with INVISIBLE rather than GONE, so it still takes its space in
        // the row.
        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {
        // Both derived lists are rebuilt from scratch on each call, so repeated calls do not
        // duplicate entries.
        sectionStarts.clear();
        liveItems.clear();
        // Row 0 always starts the first section; for sections of 4 and 6 cells the loop then adds
        // 2 and 5, giving [0, 2, 5] and 5 rows.
        sectionStarts.add(0);
        // 解析数据源
        for (int i = 0; i < items.size(); i++) {
            int sectionCount = ((LiveListEntity) items.get(i)).getData().size();
            // An odd section drops its last entry so it fills whole rows and the next section
            // starts on a fresh row; a section of 5 shows 4.
            if (sectionCount % 2 != 0) {
                sectionCount -= 1;
            }
            for (int j = 0; j < sectionCount; j++) {
                liveItems.add((LiveInfoEntity) ((LiveListEntity) items.get(i)).getData().get(j));
            }
            // While no cells exist yet, nothing is added, so leading empty sections add no second
            // 0; an empty section later repeats the previous value, which contains treats as one.
            if (liveItems.size()/2 > 0) {
                sectionStarts.add(liveItems.size()/2);
            }
        }
        // The base notification must come after the rebuild so the list reads the new row count.
        super.notifyDataSetChanged();
    }
}
