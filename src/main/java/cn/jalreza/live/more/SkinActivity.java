/*
 * Shows skin choices in a grid whose adapter gets a SkinItemSelectListener built with this
 * activity, under a title bar closed through SkinCloseListener. onCreate sets the layout, enables
 * left-edge swipe back, and runs initViews before applyTheme, because applyTheme uses the
 * mainLayout and titleView that initViews finds. Pause and resume are reported to Umeng analytics.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.widget.GridView;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.SkinAdapter;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class SkinActivity extends BaseActivity {
    private View mainLayout;
    private TitleView titleView;
    private GridView skinGridView;
    private SkinAdapter skinAdapter;

    private void initViews() {
        // With false, Umeng update checks may run on any network, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        mainLayout = findViewById(R.id.skin_main_layout);
        titleView = (TitleView) findViewById(R.id.skin_title_view);
        skinGridView = (GridView) findViewById(R.id.skin_gridview);
        // The listener is given this activity, so a selection can reach back into it.
        skinAdapter = new SkinAdapter(this, new SkinItemSelectListener(this));
        skinGridView.setAdapter(skinAdapter);
        titleView.setTitles(R.string.str_main, R.string.str_skin, "");
        titleView.setTitleClickListener(new SkinCloseListener(this));
    }

    /**
     * Not private, so a skin change can call it to restyle this screen at once; applyTheme
     * updates the title bar colors too.
     */
    final void applyTheme() {
        mainLayout.setBackgroundResource(ThemeResources.getInstance(SkinActivity.this)
                .getContentBackground());
        titleView.applyTheme();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_view);
        getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        initViews();
        applyTheme();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
