/*
 * Binds a flat list of LiveInfoEntity objects to a BaseAdapter with two rooms per row: row p shows
 * item 2p on the left and item 2p+1 on the right. getView fills a reused LiveListHolder, tags each
 * icon with its image url and starts a DataLoader load whose request id is the flat index.
 * LeftImageCallback and RightImageCallback check that tag and that id before posting the bitmap to
 * imageHandler, so results that arrive for recycled rows are dropped. LeftItemClickListener and
 * RightItemClickListener turn the row back into a flat index for clickListener.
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
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.image.ImageStyle;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.prefs.ScreenMetrics;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Shows live rooms two per row.
 */
public class LiveListAdapter extends BaseAdapter {
    /**
     * The message code shared with ImageHandler and both image callbacks; they must agree for a
     * bitmap to be applied.
     */
    static final int MSG_IMAGE_LOADED = 65537;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the adapter. It is package-private so that the callbacks can post to it.
     */
    Handler imageHandler;
    private Context context;
    /**
     * A raw list; each element is cast to LiveInfoEntity in getView.
     */
    private List items;
    /**
     * May be null, and then the click listeners do nothing. It can be replaced through
     * setClickListener.
     */
    ItemClickListener clickListener;
    private LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Its pattern comes from string resources, and it formats online counts above 10000.
     */
    private DecimalFormat countFormat;

    public LiveListAdapter(Context context, List items, ItemClickListener clickListener) {
        imageHandler = new ImageHandler(this);
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        // The cell fills the width, and its height comes from the screen
        // metrics. This one params object is shared by every row.
        itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance(context).getLongEdge24());
        countFormat = new DecimalFormat(context.getString(R.string.str_format_float));
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // Rounds up so that a lone last item still gets a row: 5 items give 2 + 1 = 3 rows, while
        // 4 items give 2.
        return items.size() % 2 == 0 ? items.size() / 2 : items.size() / 2 + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // This is the row index, not a flat item index.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        LiveListHolder holder;
        // For a fresh row, the code inflates the layout once, looks up each child view and applies
        // the text sizes. A recycled row then only needs its contents rebound below.
        if (view == null) {
            holder = new LiveListHolder(this);
            view = View.inflate(context, R.layout.view_item_live, null);
            holder.allLayout = view.findViewById(R.id.livelist_item_all_layout);
            holder.leftLayout = view.findViewById(R.id.livelist_item_layout1);
            holder.leftTitleLayout = view.findViewById(R.id.livelist_item_title_layout1);
            holder.rightTitleLayout = view.findViewById(R.id.livelist_item_title_layout2);
            holder.leftIcon = (ImageView) view.findViewById(R.id.livelist_item_icon_iv1);
            holder.leftTitle = (TextView) view.findViewById(R.id.livelist_item_title_tv1);
            holder.leftOwnerName = (TextView) view.findViewById(R.id.livelist_item_ownname_tv1);
            holder.leftOnline = (TextView) view.findViewById(R.id.livelist_item_online_tv1);
            holder.rightLayout = view.findViewById(R.id.livelist_item_layout2);
            holder.rightIcon = (ImageView) view.findViewById(R.id.livelist_item_icon_iv2);
            holder.rightTitle = (TextView) view.findViewById(R.id.livelist_item_title_tv2);
            holder.rightOwnerName = (TextView) view.findViewById(R.id.livelist_item_ownname_tv2);
            holder.rightOnline = (TextView) view.findViewById(R.id.livelist_item_online_tv2);
            holder.leftTitle.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.leftOwnerName.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.leftOnline.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.rightTitle.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.rightOwnerName.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.rightOnline.setTextSize(ScreenMetrics.getInstance(context).getDp36());
            holder.allLayout.setLayoutParams(itemLayoutParams);
            view.setTag(holder);
        } else {
            holder = (LiveListHolder) view.getTag();
        }
        // The left item of row p sits at flat index 2p and always exists, because getCount rounds
        // up. With 5 items, row 2 uses index 4.
        LiveInfoEntity left = (LiveInfoEntity) items.get(position * 2);
        String leftUrl = left.getRoomSrc();
        // The tag is set even when the url is null or empty. A recycled view therefore drops its
        // old url, and any callback still holding that url can no longer find it.
        holder.leftIcon.setTag(leftUrl);
        if (leftUrl != null && !"".equals(leftUrl)) {
            // Request id position*2 is the value LeftImageCallback checks.
            DataLoader.getInstance(context).loadImage(holder.leftIcon, leftUrl, leftUrl, position * 2,
                    new LeftImageCallback(this, holder, leftUrl, position), ImageStyle.NULL, true);
        }
        // Theme colors are applied again on every bind, unlike the text sizes, which are set only
        // at inflation.
        holder.leftLayout.setBackgroundResource(ThemeResources.getInstance(context).getLightContentColor());
        holder.rightLayout.setBackgroundResource(ThemeResources.getInstance(context).getLightContentColor());
        holder.leftTitleLayout.setBackgroundResource(ThemeResources.getInstance(context).getLightContentColor());
        holder.rightTitleLayout.setBackgroundResource(ThemeResources.getInstance(context).getLightContentColor());
        holder.leftTitle.setTextColor(ThemeResources.getInstance(context).getTitleTextColor());
        holder.leftOwnerName.setTextColor(ThemeResources.getInstance(context).getNormalTextColor());
        holder.leftOnline.setTextColor(ThemeResources.getInstance(context).getNormalTextColor());
        holder.leftTitle.setText(left.getRoomName());
        holder.leftOwnerName.setText(left.getNickname());
        // counts above 10000 are shown in units of ten thousand
        holder.leftOnline.setText(left.getOnline() > 10000
                ? countFormat.format(left.getOnline() / 10000f) + context.getString(R.string.str_wai)
                : String.valueOf(left.getOnline()));
        // Each bind creates a new listener that captures this row's position, so a recycled view
        // reports its current row.
        holder.leftLayout.setOnClickListener(new LeftItemClickListener(this, position));
        // The right item exists only when 2p+1 is below the size. With 5 items, row 2 gives 5, so
        // the right cell is hidden.
        if (position * 2 + 1 < items.size()) {
            holder.rightLayout.setVisibility(View.VISIBLE);
            LiveInfoEntity right = (LiveInfoEntity) items.get(position * 2 + 1);
            String rightUrl = right.getRoomSrc();
            holder.rightIcon.setTag(rightUrl);
            if (rightUrl != null && !"".equals(rightUrl)) {
                // Request id 2p+1 matches the check in RightImageCallback.
                DataLoader.getInstance(context).loadImage(holder.rightIcon, rightUrl, rightUrl, position * 2 + 1,
                        new RightImageCallback(this, holder, rightUrl, position), ImageStyle.NULL, true);
            }
            holder.rightTitle.setTextColor(ThemeResources.getInstance(context).getTitleTextColor());
            holder.rightOwnerName.setTextColor(ThemeResources.getInstance(context).getNormalTextColor());
            holder.rightOnline.setTextColor(ThemeResources.getInstance(context).getNormalTextColor());
            holder.rightTitle.setText(right.getRoomName());
            holder.rightOwnerName.setText(right.getNickname());
            // The same rule as the left cell applies here. 25300 becomes countFormat.format(2.53f)
            // plus the str_wai text, while exactly 10000 stays "10000".
            holder.rightOnline.setText(right.getOnline() > 10000
                    ? countFormat.format(right.getOnline() / 10000f) + context.getString(R.string.str_wai)
                    : String.valueOf(right.getOnline()));
            holder.rightLayout.setOnClickListener(new RightItemClickListener(this, position));
        } else {
            // INVISIBLE rather than GONE keeps the cell's space in the row layout.
            holder.rightLayout.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
