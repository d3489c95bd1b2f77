/*
 * Picks the page state from the error code. http_resp_ok with live info fills the page,
 * http_resp_nonet shows the no-network view, and any other code or missing live info shows the
 * no-data view. For a logged-in user the follow check's reply goes to FollowStatusCallback. Each
 * image view is tagged with its URL before loading, so the result callback can find the view by
 * that tag.
 */
package cn.jalreza.live.more;

import android.text.Html;

import cn.jalreza.live.R;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.Platform;
import cn.jalreza.live.image.ImageStyle;
import cn.jalreza.live.prefs.AppConfig;

/**
 * On the UI thread, fills the room page from the details, starts the follow check and loads both
 * images.
 */
class LiveInfoUpdateRunnable implements Runnable {
    final LiveInfoDataCallback owner;

    private final String error;

    LiveInfoUpdateRunnable(LiveInfoDataCallback liveInfoDataCallback, String error) {
        owner = liveInfoDataCallback;
        this.error = error;
    }

    @Override
    public void run() {
        if ("http_resp_ok".equals(error)) {
            if (owner.owner.detailEntity != null && owner.owner.detailEntity.getLiveInfo() != null) {
                owner.owner.refreshView.hideRefreshing();

                // The check sends the stored token, so it runs only for a logged-in user. The room
                // key depends on the source: the room id for Platform.DOUYU, the owner uid for
                // Platform.ZHANQI, and empty for any other source.
                if (AppConfig.getInstance(owner.owner).isLogin()) {
                    String roomId = "";
                    if (AppConfig.getInstance(owner.owner).getSourceType() == Platform.DOUYU) {
                        roomId = owner.owner.detailEntity.getLiveInfo() != null ? owner.owner.detailEntity.getLiveInfo()
                                .getRoomId() : "";
                    }
                    else if (AppConfig.getInstance(owner.owner).getSourceType() == Platform.ZHANQI) {
                        roomId = owner.owner.detailEntity.getLiveInfo() != null ? owner.owner.detailEntity.getLiveInfo()
                                .getOwnerUid() : "";
                    }
                    // The reply goes to FollowStatusCallback, which posts the icon state back
                    // through FollowStatusUpdateRunnable.
                    DataLoader.getInstance(owner.owner).checkFollow(roomId,
                            AppConfig.getInstance(owner.owner).getToken(),
                            new FollowStatusCallback(this));
                }

                owner.owner.roomNameText.setText(owner.owner.detailEntity.getLiveInfo().getRoomName());
                owner.owner.userNameText.setText(owner.owner.detailEntity.getLiveInfo().getNickname());
                owner.owner.tagText.setText(owner.owner.detailEntity.getLiveInfo().getGameName());
                // Counts over 10000 are shown in units of ten thousand, so 25000 shows as 2.5 plus
                // the unit, while 10000 itself is shown in full.
                owner.owner.onlineNumText
                        .setText(owner.owner.getString(R.string.str_online)
                                + (owner.owner.detailEntity.getLiveInfo().getOnline() > 10000 ? owner.owner.numberFormat
                                        .format(owner.owner.detailEntity.getLiveInfo().getOnline() / 10000f)
                                        + owner.owner.getString(R.string.str_wai) : owner.owner.detailEntity
                                        .getLiveInfo().getOnline()));
                // Fans follow the same ten-thousand rule; how many digits appear depends on the
                // activity's numberFormat.
                owner.owner.followNumText
                        .setText(owner.owner.getString(R.string.str_follow_num)
                                + (owner.owner.detailEntity.getLiveInfo().getFans() > 10000 ? owner.owner.numberFormat
                                        .format(owner.owner.detailEntity.getLiveInfo().getFans() / 10000f)
                                        + owner.owner.getString(R.string.str_wai) : owner.owner.detailEntity
                                        .getLiveInfo().getFans()));
                // Html.fromHtml renders the description's markup as formatting rather than showing
                // the tags as text.
                owner.owner.descText.setText(Html.fromHtml(owner.owner.detailEntity.getLiveInfo()
                        .getShowDetails()));
                String avatarUrl = owner.owner.detailEntity.getOwnerAvatar();
                // The tag must be set before loading starts, because AvatarLoadCallback finds the
                // view with findViewWithTag(avatarUrl). An empty or null URL skips the load.
                owner.owner.avatarView.setTag(avatarUrl);
                if (avatarUrl != null && !"".equals(avatarUrl)) {
                    // The avatar is requested in ImageStyle.CIRCLE for the round CircleImageView.
                    DataLoader.getInstance(owner.owner).loadImage(owner.owner.avatarView, avatarUrl,
                            avatarUrl, 0, new AvatarLoadCallback(this, avatarUrl), ImageStyle.CIRCLE,
                            true);
                }
                String logoUrl = owner.owner.detailEntity.getLiveInfo().getRoomSrc();
                // The logo uses the same tag-then-load order, with ImageStyle.NULL and
                // ImageResponseCallback handling the result.
                owner.owner.logoView.setTag(logoUrl);
                if (logoUrl != null && !"".equals(logoUrl)) {
                    DataLoader.getInstance(owner.owner).loadImage(owner.owner.logoView, logoUrl,
                            logoUrl, 0, new ImageResponseCallback(this, logoUrl), ImageStyle.NULL,
                            true);
                }
            }
            else {
                owner.owner.refreshView.showNoData();
            }
        }
        else if ("http_resp_nonet".equals(error)) {
            owner.owner.refreshView.showNoNetwork();
        }
        else {
            // Any code other than ok or no-network falls through to the no-data view.
            owner.owner.refreshView.showNoData();
        }
    }
}
