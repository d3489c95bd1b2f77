/*
 * Turns UI requests into background tasks. Each load or account method wraps its arguments in a
 * task and queues it, and the task reports back through ResultCallback from the worker thread.
 * Data requests share one single-thread executor, so they run one at a time in submission order
 * and a slow one delays every later one. Bitmap downloads go to a separate pool of nine threads so
 * images do not wait behind data. The tasks read the context and screen size from the
 * package-private fields here.
 */
package cn.jalreza.live.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.jalreza.live.api.BitmapLoader;
import cn.jalreza.live.image.ImageStyle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataLoader {
    /**
     * Created by the first getInstance call and reused for every later one.
     */
    private static DataLoader instance = null;
    /**
     * Runs every data task in this class one after another, including the multi-request
     * GameSectionsTask, which holds this thread until all of its requests finish.
     */
    private ExecutorService singleExecutor;
    private ExecutorService poolExecutor;
    /**
     * Holds the application context, because getInstance passes getApplicationContext() rather
     * than the caller's context.
     */
    Context context;
    /**
     * Screen size in pixels, measured once at construction. BitmapLoadTask hands it to
     * BitmapLoader.loadBitmap.
     */
    int screenWidth;
    int screenHeight;

    private DataLoader(final Context context) {
        this.context = context;
        singleExecutor = Executors.newFixedThreadPool(1);
        poolExecutor = Executors.newFixedThreadPool(9);
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A context given on later calls has no effect, because the instance built from the first one
     * is returned.
     */
    public static DataLoader getInstance(final Context context) {
        if (instance == null) {
            instance = new DataLoader(context.getApplicationContext());
        }
        return instance;
    }

    public void loadRoomPage(final int page, final int pageSize,
                             final int tag, final ResultCallback callback) {
        // tag comes back unchanged as the callback's request index.
        singleExecutor.execute(new RoomPageTask(this, page, pageSize, callback, tag));
    }

    public void loadGameSections(final int gameCount, final int pageSize, final ResultCallback callback) {
        singleExecutor.execute(new GameSectionsTask(this, gameCount, pageSize, callback));
    }

    public void loadBanners(final int count, final ResultCallback callback) {
        singleExecutor.execute(new BannerTask(this, count, callback));
    }

    /**
     * A cached bitmap is delivered at once on the calling thread with http_resp_ok. Otherwise the
     * view is blanked first, by clearing its bitmap when clearImage is true or its background when
     * it is false. The download is then queued on the pool, and its result arrives later on a pool
     * thread.
     */
    public void loadImage(final ImageView imageView, final String tag, final String url,
                          final int requestIndex, final ResultCallback callback, final ImageStyle style,
                          final boolean clearImage) {
        final Bitmap bitmap = BitmapLoader.getInstance(context).getCachedBitmap(url, style);
        if (bitmap != null) {
            callback.onResult(bitmap, "http_resp_ok", requestIndex);
        } else {
            if (clearImage) {
                imageView.setImageBitmap(null);
            } else {
                imageView.setBackground(null);
            }
            poolExecutor.execute(new BitmapLoadTask(this, url, style, callback, requestIndex));
        }
    }

    public void loadCategories(final ResultCallback callback) {
        singleExecutor.execute(new CategoryTask(this, callback));
    }

    public void recordWatch(final String roomID) {
        // Queued with no callback, so the outcome of recording the watch is never reported to the
        // caller.
        singleExecutor.execute(new RecordWatchTask(this, roomID));
    }

    public void loadGameLives(final String gameCateId, final int page, final int pageSize, final int tag,
                              final ResultCallback callback) {
        singleExecutor.execute(new GameLivesTask(this, gameCateId, page, pageSize, callback, tag));
    }

    public void loadFollows(final String token, final int offset, final int limit,
                            final ResultCallback callback) {
        singleExecutor.execute(new FollowListTask(this, token, offset, limit, callback));
    }

    public void loadWatchHistory(final String token, final ResultCallback callback) {
        singleExecutor.execute(new WatchHistoryTask(this, token, callback));
    }

    public void login(final String username, final String password, final ResultCallback callback) {
        singleExecutor.execute(new LoginTask(this, username, password, callback));
    }

    public void register(final String username, final String password,
                         final String email,
                         final ResultCallback callback) {
        singleExecutor.execute(new RegisterTask(this, username,
                password, email, callback));
    }

    public void search(final String keyword, final int type, final int page, final int pageSize,
                       final ResultCallback callback) {
        singleExecutor.execute(new SearchTask(this, keyword, type, page, pageSize, callback));
    }

    public void loadRoomInfo(final String roomID, final ResultCallback callback) {
        singleExecutor.execute(new RoomInfoTask(this, roomID, callback));
    }

    public void addFollow(final String id, final String token, final ResultCallback callback) {
        singleExecutor.execute(new FollowAddTask(this, id, token, callback));
    }

    public void removeFollow(final String id, final String token, final ResultCallback callback) {
        singleExecutor.execute(new FollowRemoveTask(this, id, token, callback));
    }

    public void checkFollow(final String id, final String token, final ResultCallback callback) {
        singleExecutor.execute(new FollowCheckTask(this, id, token, callback));
    }
}
