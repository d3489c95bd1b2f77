package cn.jalreza.live.cast;

import cn.jalreza.live.api.BannerApi;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.model.CategoryListEntity;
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
        final String[] response = BannerApi.getInstance(owner.context).loadBanners(count);
        CategoryListEntity categoryListEntity = null;
        if (AppConfig.getInstance(owner.context).getSourceType() == Platform.DOUYU) {
            categoryListEntity = SlideParser.parseSlides(response[1]);
        } else if (AppConfig.getInstance(owner.context).getSourceType() == Platform.ZHANQI) {
            categoryListEntity = SlideParser.parseSlidesByCode(response[1]);
        }
        callback.onResult(categoryListEntity, response[0], 3);
    }
}
