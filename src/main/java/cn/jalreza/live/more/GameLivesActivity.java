/*
 * Shows the live rooms of one game category, named by the game_cate_id and game_name_str intent
 * extras, in a pull-to-refresh list. onCreate builds the shared gameList and its adapter before
 * initViews attaches them, then loads the first page with the spinner shown. A pull-down sets
 * pageNo back to 1 and empties the list, while a pull-up requests with the current pageNo.
 * GameDataCallback receives each result with the reload flag.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.widget.ListView;

import cn.jalreza.live.R;
import cn.jalreza.live.adapter.LiveListAdapter;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.model.LiveInfoEntity;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.view.custom.OnFooterRefreshListener;
import cn.jalreza.live.view.custom.OnHeaderRefreshListener;
import cn.jalreza.live.view.custom.PullToRefreshView;
import cn.jalreza.live.view.custom.RefreshView;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GameLivesActivity extends BaseActivity implements OnHeaderRefreshListener, OnFooterRefreshListener {
	
	private View mainLayout;
	private TitleView titleView;
	/**
	 * Package-private, like the other fields without a modifier, so this package's listener,
	 * callback and thread classes can reach them through the activity they hold.
	 */
	PullToRefreshView pullRefreshView;
    private ListView listView;
    RefreshView refreshView;
    LiveListAdapter gameAdapter;
    List<LiveInfoEntity> gameList;
    
    private String gameCateId;
    private String gameName;
    /**
     * Page number sent with each request, starting at 1.
     */
    int pageNo = 1;
    long lastClickTime;
    

    /**
     * false shows the RefreshView spinner; both pull gestures pass true. Each request asks for 20
     * items of page pageNo.
     */
    final void loadData(boolean isReload) {
    	if(!isReload)
    		refreshView.showLoading();
		// The trailing 0 is passed through to loadGameLives unchanged.
		DataLoader.getInstance(GameLivesActivity.this).loadGameLives(gameCateId, pageNo, 20, 0, new GameDataCallback(this, isReload));
	}
	
	private void initViews() {
		mainLayout = findViewById(R.id.gameinfo_main_layout);
		titleView = (TitleView) findViewById(R.id.gameinfo_title_view);
		pullRefreshView = (PullToRefreshView) findViewById(R.id.game_pull_refresh_view);
		listView = (ListView) findViewById(R.id.gameinfo_listview);
		refreshView = (RefreshView) findViewById(R.id.gameinfo_refresh_view);
		// The game name from the intent becomes the middle title.
		titleView.setTitles(getString(R.string.str_main), gameName, "");
		titleView.setTitleClickListener(new GameTitleListener(this));
		refreshView.setRefreshListener(new GameRetryListener(this));
		// gameAdapter must already exist here; onCreate creates it before calling initViews.
		listView.setAdapter(gameAdapter);
		gameAdapter.setClickListener(new GameItemClickListener(this));
		pullRefreshView.setTimePullRefreshKey("gamelist");
		pullRefreshView.setShowRefreshTime(true);
		// This activity handles both pull directions itself.
		pullRefreshView.setOnHeaderRefreshListener(this);
		pullRefreshView.setOnFooterRefreshListener(this);
	}

	private void applyTheme() {
		mainLayout.setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView refreshView) {
		// A pull-down loads the first page again; a thread closes the indicator after one second.
		pageNo = 1;
		// Emptying and notifying before the request keeps old rows off screen while page 1 loads.
		gameList.clear();
		gameAdapter.notifyDataSetChanged();
		loadData(true);
		new GameHeaderPullEndThread(this).start();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView refreshView) {
		// A pull-up appends the next page silently; the pull view shows its own progress.
		loadData(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameinfo_view);

		getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
		
		// Both extras are read before initViews, which puts gameName in the title; gameCateId is
		// needed by the first load.
		gameCateId = getIntent().getStringExtra("game_cate_id");
		gameName = getIntent().getStringExtra("game_name_str");
		
		gameList = new ArrayList();
		// The adapter is given the same gameList that the header refresh clears.
		gameAdapter = new LiveListAdapter(this, gameList, null);
		
		
		initViews();
		applyTheme();
		// The first load shows the spinner.
		loadData(false);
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
