/*
 * Runs on DataLoader's single-thread executor. It fetches count banner slides through BannerApi,
 * parses the body with the parser for the configured platform, and hands the SlideListEntity and
 * the response status to the callback under request index 3.
 */
package cn.jalreza.live.cast;

import cn.jalreza.live.api.BannerApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.SlideListEntity;
import cn.jalreza.live.parser.SlideParser;

class BannerTask implements Runnable {
    final DataLoader owner;
    private final int count;
    private final ResultCallback callback;

    BannerTask(final DataLoader owner, final int count, final ResultCallback callback) {
        this.owner = owner;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void run() {
        // response[0] is the status that is passed through unchanged, and response[1] is the body
        // to parse.
        final String[] response = BannerApi.getInstance(owner.context).loadBanners(count);
        SlideListEntity slideListEntity = null;
        // The source type is read after the request returns. A platform other than the two handled
        // leaves the entity null, but the callback still fires with the status.
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            slideListEntity = SlideParser.parseSlides(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            slideListEntity = SlideParser.parseSlidesByCode(response[1]);
        }
        callback.onResult(slideListEntity, response[0], 3);
    }
}
