package cn.jalreza.live.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jalreza.live.api.BitmapLoader;
import cn.jalreza.live.image.ImageStyle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataLoader {
    private static DataLoader instance = null;
    private ExecutorService singleExecutor;
    private ExecutorService poolExecutor;
    Context context;
    int screenWidth;
    int screenHeight;

    private DataLoader(final Context context) {
        this.context = context;
        singleExecutor = Executors.newFixedThreadPool(1);
        poolExecutor = Executors.newFixedThreadPool(9);
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
    }

    public static DataLoader getInstance(final Context context) {
        if (instance == null) {
            instance = new DataLoader(context.getApplicationContext());
        }
        return instance;
    }

    public void loadRoomPageWithIndex(final int size, final int timestamp,
                                      final int cate, final ResultCallback callback) {
        singleExecutor.execute(new RoomPageTask(this, size, timestamp, callback, cate));
    }

    public void loadRoomPage(final int size, final int count, final ResultCallback callback) {
        singleExecutor.execute(new CategoryListTask(this, size, count, callback));
    }

    public void loadRoomsByCategory(final int id, final ResultCallback callback) {
        singleExecutor.execute(new GiftListTask(this, id, callback));
    }

    public void loadImage(final ImageView imageView, final String tag, final String url,
                          final int offset, final ResultCallback callback, final ImageStyle style,
                          final boolean end) {
        final Bitmap bitmap = BitmapLoader.getInstance(context).getCachedBitmap(url, style);
        if (bitmap != null) {
            callback.onResult(bitmap, "http_resp_ok", offset);
        } else {
            if (end) {
                imageView.setImageBitmap(null);
            } else {
                imageView.setBackground(null);
            }
            poolExecutor.execute(new BitmapLoadTask(this, url, style, callback, offset));
        }
    }

    public void loadCategories(final ResultCallback callback) {
        singleExecutor.execute(new CategoryTask(this, callback));
    }

    public void refreshCache(final String roomID) {
        singleExecutor.execute(new CacheRefreshTask(this, roomID));
    }

    public void loadSearchPage(final String keyword, final int start, final int end, final int idIndex,
                               final ResultCallback callback) {
        singleExecutor.execute(new SearchPageTask(this, keyword, start, end, callback, idIndex));
    }

    public void loadAnchorRooms(final String uid, final int start, final int end,
                                final ResultCallback callback) {
        singleExecutor.execute(new CategoryRoomTask(this, uid, start, end, callback));
    }

    public void loadRoomInfo(final String roomID, final ResultCallback callback) {
        singleExecutor.execute(new RoomListTask(this, roomID, callback));
    }

    public void loadRoomStream(final String roomID, final String rate, final ResultCallback callback) {
        singleExecutor.execute(new RoomStreamTask(this, roomID, rate, callback));
    }

    public void loadSearchResults(final String username, final String passwd,
                                  final String type,
                                  final ResultCallback callback) {
        singleExecutor.execute(new SearchResultTask(this, username,
                passwd, type, callback));
    }

    public void loadRoomRange(final String roomID, final int botton, final int upper, final int rate,
                              final ResultCallback callback) {
        singleExecutor.execute(new RoomRangeTask(this, roomID, botton, upper, rate, callback));
    }

    public void loadAnchorInfo(final String roomID, final ResultCallback callback) {
        singleExecutor.execute(new AnchorInfoTask(this, roomID, callback));
    }

    public void loadAnchorDetail(final String id, final String token, final ResultCallback callback) {
        singleExecutor.execute(new ChannelTask(this, id, token, callback));
    }

    public void loadRoomList(final String id, final String token, final ResultCallback callback) {
        singleExecutor.execute(new ChannelListTask(this, id, token, callback));
    }

    public void loadCategoryRooms(final String id, final String token, final ResultCallback callback) {
        singleExecutor.execute(new ChannelDetailTask(this, id, token, callback));
    }
}
