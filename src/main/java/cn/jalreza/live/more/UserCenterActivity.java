/*
 * Shows the signed-in user's nickname, email and avatar, all read from the shared AppConfig, under
 * a title bar closed through UserCenterCloseListener. onCreate sets the layout and enables
 * left-edge swipe back, then runs initViews, applyTheme and loadUserInfo in that order. The later
 * two use view fields that initViews assigns. initViews sizes every row and the avatar from
 * ScreenMetrics, so the layout scales with the screen, and an exit row at the bottom reacts
 * through UserCenterExitTouchListener. The avatar is fetched through DataLoader only when both a
 * token and a head URL are stored.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.image.ImageStyle;
import cn.jalreza.live.prefs.AppConfig;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.view.custom.CircleImageView;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;

public class UserCenterActivity extends BaseActivity {

    private View mainLayout;
    private TitleView titleView;
    /**
     * Package-visible, like avatarImageView, so other classes in this package that are built with
     * this activity can reach it.
     */
    View userCenterLayout;

    CircleImageView avatarImageView;
    private TextView usernameTextView;
    private TextView nameRowTextView;
    private TextView emailTextView;

    private View exitView;
    /**
     * Two params types are kept because a view's LayoutParams has to match its parent's layout
     * class. The exit row uses RelativeLayout rules, and the name and email rows use LinearLayout.
     */
    private RelativeLayout.LayoutParams relativeLayoutParams;
    private LinearLayout.LayoutParams linearLayoutParams;

    private void initViews() {

        // The name and email rows share this one object: full width, with a height of
        // getLongEdge06.
        linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenMetrics.getInstance(this).getLongEdge06());
        relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenMetrics.getInstance(this).getLongEdge06());
        // The exit row is anchored to the parent's bottom and lifted by one row height, so it
        // stays clear of the screen edge.
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayoutParams.bottomMargin = ScreenMetrics.getInstance(this)
                .getLongEdge06();
        mainLayout = findViewById(R.id.usercenter_main_layout);
        titleView = (TitleView) findViewById(R.id.usercenter_title_view);
        userCenterLayout = findViewById(R.id.usercenter_usercenter_layout);
        avatarImageView = (CircleImageView) findViewById(R.id.usercenter_userhead_iv);
        usernameTextView = (TextView) findViewById(R.id.usercenter_username_tv);
        nameRowTextView = (TextView) findViewById(R.id.usercenter_username_tv1);
        emailTextView = (TextView) findViewById(R.id.usercenter_email_tv);
        exitView = findViewById(R.id.usercenter_exit_view);

        // The avatar is a square of getLongEdge12 on each side.
        avatarImageView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ScreenMetrics
                .getInstance(this).getLongEdge12(), ScreenMetrics.getInstance(this).getLongEdge12
                ()));
        usernameTextView.setTextSize(ScreenMetrics.getInstance(this).getDp46());
        ((TextView) findViewById(R.id.usercenter_username_title_tv1))
                .setTextSize(ScreenMetrics.getInstance(this)
                        .getDp46());
        ((TextView) findViewById(R.id.usercenter_username_tv1))
                .setTextSize(ScreenMetrics.getInstance(this).getDp46());
        ((TextView) findViewById(R.id.usercenter_email_title_tv))
                .setTextSize(ScreenMetrics.getInstance(this)
                        .getDp46());
        ((TextView) findViewById(R.id.usercenter_email_tv))
                .setTextSize(ScreenMetrics.getInstance(this).getDp46());
        ((TextView) findViewById(R.id.usercenter_exit_tv))
                .setTextSize(ScreenMetrics.getInstance(this)
                        .getDp5());
        findViewById(R.id.usercenter_name_view).setLayoutParams(linearLayoutParams);
        findViewById(R.id.usercenter_email_view).setLayoutParams(linearLayoutParams);
        exitView.setLayoutParams(relativeLayoutParams);
        // The header block that holds the avatar is getLongEdge20 tall.
        userCenterLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenMetrics.getInstance(this).getLongEdge20()));

        // touchListener is a field initializer, so it is set before onCreate reaches this line.
        exitView.setOnTouchListener(touchListener);

        titleView.setTitles(R.string.str_main, R.string.str_userinfo, "");
        titleView.setTitleClickListener(new UserCenterCloseListener(this));
    }

    /**
     * Must run after initViews, because it dereferences exitView and mainLayout, which initViews
     * assigns.
     */
    private void applyTheme() {

        findViewById(R.id.usercenter_item_disline1).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.usercenter_item_disline2).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.usercenter_item_disline3).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.usercenter_item_disline4).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());
        findViewById(R.id.usercenter_item_disline5).setBackgroundResource(
                ThemeResources.getInstance(this).getDividerColor());

        findViewById(R.id.usercenter_name_view).setBackgroundResource(
                ThemeResources.getInstance(this).getLightContentColor());
        findViewById(R.id.usercenter_email_view).setBackgroundResource(
                ThemeResources.getInstance(this).getLightContentColor());
        exitView.setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());

        ((TextView) findViewById(R.id.usercenter_username_title_tv1)).setTextColor(ThemeResources
                .getInstance(this).getLightTextColor());
        ((TextView) findViewById(R.id.usercenter_username_tv1)).setTextColor(ThemeResources
                .getInstance(this).getLightTextColor());
        ((TextView) findViewById(R.id.usercenter_email_title_tv)).setTextColor(ThemeResources
                .getInstance(this).getLightTextColor());
        ((TextView) findViewById(R.id.usercenter_email_tv)).setTextColor(ThemeResources
                .getInstance(this).getLightTextColor());
        ((TextView) findViewById(R.id.usercenter_exit_tv)).setTextColor(ThemeResources
                .getInstance(this).getTextColorStates());


        mainLayout.setBackgroundResource(ThemeResources.getInstance(this)
                .getContentBackground());
        usernameTextView.setTextColor(ThemeResources.getInstance(this)
                .getNormalTextColor());
    }

    /**
     * The email and both nickname views are filled in every time. The avatar request is made only
     * when the head URL and the token are both non-null and non-empty. For example, an empty token
     * returns early and leaves the avatar view as laid out.
     */
    private void loadUserInfo() {
        emailTextView.setText(AppConfig.getInstance(this).getEmail());
        usernameTextView.setText(AppConfig.getInstance(this).getNickname());
        nameRowTextView.setText(AppConfig.getInstance(this).getNickname());
        String token = AppConfig.getInstance(this).getToken();
        String avatarUrl = AppConfig.getInstance(this).getHeadUrl();
        // The null checks come first because "".equals(null) is false, so the equals tests alone
        // would let a null through.
        if (avatarUrl == null || token == null || "".equals(avatarUrl) || "".equals(token)) {
            return;
        } else {
            // The tag lets the callback check that the view still expects this image
            avatarImageView.setTag(avatarUrl);
            // Loading goes through DataLoader's shared instance with ImageStyle.CIRCLE. The
            // callback gets the same URL that was just set as the view's tag.
            DataLoader.getInstance(this).loadImage(avatarImageView,
                    avatarUrl, avatarUrl, 0, new UserCenterAvatarCallback(this, avatarUrl), ImageStyle.CIRCLE, true);
        }
    }

    /**
     * Built at construction with this activity, before initViews attaches it to the exit row.
     */
    private View.OnTouchListener touchListener = new UserCenterExitTouchListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercenter_view);
        getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        initViews();
        applyTheme();
        // Runs last, after initViews has bound the text views and the avatar view that it fills.
        loadUserInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng's onPause pairs with the onResume call below for session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
