/*
 * Binds a list of BasicInfoEntity objects to reusable rows, each with an icon and a caption.
 * getView reuses inflated rows through GameViewHolder, tags the icon with its image URL and starts
 * an asynchronous load through DataLoader. GameImageCallback checks each result against the row
 * and posts it to the handler, and GameListHandler sets the bitmap there. Taps go through
 * GameItemClickListener to the GameClickListener field.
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
import cn.jalreza.live.model.BasicInfoEntity;
import cn.jalreza.live.prefs.ScreenMetrics;

import java.util.List;

/**
 * 分类列表适配器
 */
public class GameListAdapter extends BaseAdapter {

    private Context context;
    private List games;
    GameClickListener listener;
    /**
     * Built once in the constructor and shared by every row, so all rows get the same full width
     * and screen-derived height.
     */
    private LinearLayout.LayoutParams layoutParams;

    /**
     * 异步加载图片成功消息标签
     */
    static final int MSG_IMAGE_LOADED = 0x00010001;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * adapter, so the adapter must be built on a thread with a Looper, normally the main thread,
     * where loaded images are then applied.
     */
    Handler handler = new GameListHandler(this);

    /**
     * 设置Item点击监听器
     */
    public void setListener(GameClickListener listener) {
        this.listener = listener;
    }

    public GameListAdapter(Context context, List games, GameClickListener listener) {
        this.context = context;
        this.games = games;
        this.listener = listener;
        this.layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance(this.context).getLongEdge28());
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GameViewHolder holder = null;
        // 用于重用convertView，提升效率
        if (convertView == null) {
            // 导入布局并赋值给convertView
            holder = new GameViewHolder(this);
            convertView = View.inflate(context, R.layout.view_item_game, null);
            // 初始化holder中的图片与文本
            holder.layout = convertView.findViewById(R.id.gamelist_gv_layout);
            holder.icon = (ImageView) convertView.findViewById(R.id.gamelist_item_icon_iv);
            holder.title = (TextView) convertView.findViewById(R.id.gamelist_item_title_tv);
            // 设置文本尺寸
            holder.title.setTextSize(ScreenMetrics.getInstance(context).getDp46());
            holder.layout.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (GameViewHolder) convertView.getTag();
        }
        // The image URL is read from the entity's title field, while the caption uses its name
        // field.
        final String imageUrl = ((BasicInfoEntity) games.get(position)).title;

        // The tag is set even when the URL is empty, so a row recycled from another item stops
        // matching that item's pending result.
        holder.icon.setTag(imageUrl);
        if (imageUrl != null && !"".equals(imageUrl)) {
            DataLoader.getInstance(context).loadImage(holder.icon, imageUrl, imageUrl, position,
                    new GameImageCallback(GameListAdapter.this, holder, imageUrl, position),
                    ImageStyle.NULL, true);
        }
        holder.layout.setBackgroundResource(
                ThemeResources.getInstance(context).getLightContentColor());
        holder.title.setText(((BasicInfoEntity) games.get(position)).name);
        holder.title.setTextColor(ThemeResources.getInstance(context).getTranslucentTextColor());
        holder.title.setBackgroundResource(ThemeResources.getInstance(context).getTranslucentBackground());
        holder.layout.setOnClickListener(new GameItemClickListener(this, position));
        return convertView;
    }

}
