/*
 * Login and registration screen. A ViewFlipper holds the login form as child 0 and the register
 * form otherwise, and title clicks go to UserManageSwitchListener. onCreate creates the
 * LoadingDialog, then calls initViews and applyTheme; initViews looks up views, sizes them from
 * ScreenMetrics and attaches the field listeners, and applyTheme colors them from ThemeResources.
 * submit checks the visible form and calls DataLoader, whose replies go to
 * UserManageLoginResultCallback or UserManageRegisterResultCallback.
 */
package cn.jalreza.live.more;

import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.jalreza.live.R;
import cn.jalreza.live.swipeback.app.BaseActivity;
import cn.jalreza.live.cast.DataLoader;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.util.AnimationUtil;
import cn.jalreza.live.util.LoadingDialog;
import cn.jalreza.live.view.custom.JCheckBox;
import cn.jalreza.live.view.custom.TitleView;

import com.umeng.analytics.MobclickAgent;

/**
 * 用户管理
 */
public class UserManageActivity extends BaseActivity{
   
	/**
	 * Root view, used here only to set the theme background.
	 */
	private View mainLayout;
	
	TitleView titleView;
	
	/**
	 * Child 0 is the login form and any other child is treated as the register form. submit
	 * branches on which one is shown.
	 */
	ViewFlipper viewFlipper;
	
	private View topLayout;
	
	//登录账号
	ImageView loginUsernameClearIcon;
	EditText loginUsernameEdit;
	//登录密码
	JCheckBox loginPwCheckBox;
	EditText loginPwEdit;
	//注册用户名
	ImageView registerUsernameClearIcon;
	EditText registerUsernameEdit;
	//密码
	JCheckBox registerPwCheckBox;
	EditText registerPwEdit;
	//确认密码
	EditText registerRepwEdit;
	//邮箱
	ImageView registerEmailClearIcon;
	EditText registerEmailEdit;
	
	private View comfirmLayout;
	/**
	 * Label of the confirm bar; initViews sets it to the login text.
	 */
	TextView comfirmText;
	
	private View loginUsernameLayout;
	private View loginPwLayout;
	
	private View registerUsernameLayout;
	private View registerPwLayout;
	private View registerRepwLayout;
	private View registerEmailLayout;
	
	/**
	 * Shared by every form row, so all rows get the same height, getLongEdge06().
	 */
	private LinearLayout.LayoutParams rowParams;
	/**
	 * Pins the confirm bar to the parent's bottom with a bottom margin equal to its own height.
	 */
	private RelativeLayout.LayoutParams bottomParams;
	
	/**
	 * Created in onCreate. submit shows it just before sending a login or register request.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Built by the field initializer before onCreate runs; initViews attaches it to the confirm
	 * bar.
	 */
	private View.OnTouchListener touchListener = new UserManageConfirmTouchListener(this);
	
	/**
	 * 登录操作
	 * @param username
	 * @param password
	 */
	final void login(final String username, final String password){
		
		// The password and the username are handed to UserManageLoginResultCallback together with
		// the request, so the reply handler has both.
		DataLoader.getInstance(this).login(username, password, new UserManageLoginResultCallback(this, password, username));
	}
	
	/**
	 * 初始化
	 */
	private void initViews(){
		// All sizes come from ScreenMetrics long-edge values, so the rows, logo and top area scale
		// with the screen.
		rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance(this).getLongEdge06());
		bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance(this).getLongEdge06());
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		bottomParams.bottomMargin = ScreenMetrics.getInstance(this).getLongEdge06();
		
		mainLayout = findViewById(R.id.usermanage_main_layout);
		
		titleView = (TitleView)findViewById(R.id.usermanage_title_view);
		
		viewFlipper = (ViewFlipper)findViewById(R.id.usermanage_viewflipper);
		
		topLayout = findViewById(R.id.usermanage_top_layout);
		
		loginUsernameClearIcon = (ImageView)findViewById(R.id.login_username_del_iv);
		loginUsernameEdit = (EditText)findViewById(R.id.login_username_edt);
		loginPwCheckBox = (JCheckBox) findViewById(R.id.login_pw_del_cb);
		loginPwEdit = (EditText)findViewById(R.id.login_pw_edt);
		
		registerUsernameClearIcon = (ImageView)findViewById(R.id.register_username_del_iv);
		registerUsernameEdit = (EditText)findViewById(R.id.register_username_edt);
		registerPwCheckBox = (JCheckBox) findViewById(R.id.register_pw_del_cb);
		registerPwEdit = (EditText)findViewById(R.id.register_pw_edt);
		registerRepwEdit = (EditText)findViewById(R.id.register_repw_edt);
		registerEmailClearIcon = (ImageView)findViewById(R.id.register_email_del_iv);
		registerEmailEdit = (EditText)findViewById(R.id.register_emai_edt);
		
		comfirmLayout = findViewById(R.id.usermanage_comfirm_layout);
		comfirmText = (TextView)findViewById(R.id.usermanage_comfirm_tv);
		
		//登录
		loginUsernameLayout = findViewById(R.id.login_username_layout);
		loginPwLayout = findViewById(R.id.login_pw_layout);
		
		//注册
		registerUsernameLayout = findViewById(R.id.register_username_layout);
		registerPwLayout = findViewById(R.id.register_pw_layout);
		registerRepwLayout = findViewById(R.id.register_repw_layout);
		registerEmailLayout = findViewById(R.id.register_email_layout);
		
		// With a single argument, setTextSize takes sp units, so the ScreenMetrics value is
		// applied as sp.
		loginUsernameEdit.setTextSize(ScreenMetrics.getInstance(this).getDp46());
		loginPwEdit.setTextSize(ScreenMetrics.getInstance(this).getDp46());
		registerUsernameEdit.setTextSize(ScreenMetrics.getInstance(this).getDp46());
		registerRepwEdit.setTextSize(ScreenMetrics.getInstance(this).getDp46());
		registerPwEdit.setTextSize(ScreenMetrics.getInstance(this).getDp46());
		registerEmailEdit.setTextSize(ScreenMetrics.getInstance(this).getDp46());
		
		comfirmText.setTextSize(ScreenMetrics.getInstance(this).getDp5());
		
		loginPwCheckBox.setDrawableResources(R.drawable.icon_show_pw, R.drawable.icon_display_pw);
		registerPwCheckBox.setDrawableResources(R.drawable.icon_show_pw, R.drawable.icon_display_pw);
		
		findViewById(R.id.usermanage_logo_iv).setLayoutParams(
				new LinearLayout.LayoutParams(ScreenMetrics.getInstance(this).getLongEdge12(), ScreenMetrics.getInstance(this).getLongEdge12()));
		topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenMetrics.getInstance(this).getLongEdge20()));
		comfirmLayout.setLayoutParams(bottomParams);
		
		loginUsernameLayout.setLayoutParams(rowParams);
		loginPwLayout.setLayoutParams(rowParams);
		
		registerUsernameLayout.setLayoutParams(rowParams);
		registerPwLayout.setLayoutParams(rowParams);
		registerRepwLayout.setLayoutParams(rowParams);
		registerEmailLayout.setLayoutParams(rowParams);
		
		// These run before the password listeners below are attached, so they cannot trigger those
		// listeners.
		loginPwCheckBox.setChecked(false);
		registerPwCheckBox.setChecked(false);
		
		// Each username and email field gets a focus listener, a text watcher and a clear-icon
		// handler. The password fields get no listeners here; only their toggle boxes do.
		loginUsernameEdit.setOnFocusChangeListener(new UserManageLoginFocusListener(this));
		loginUsernameEdit.addTextChangedListener(new UserManageLoginTextWatcher(this));
		
		registerUsernameEdit.setOnFocusChangeListener(new UserManageRegisterFocusListener(this));
		registerUsernameEdit.addTextChangedListener(new UserManageRegisterTextWatcher(this));
		
		registerEmailEdit.setOnFocusChangeListener(new UserManageEmailFocusListener(this));
		registerEmailEdit.addTextChangedListener(new UserManageEmailTextWatcher(this));
		
		loginUsernameClearIcon.setOnClickListener(new UserManageLoginClearListener(this));
		registerUsernameClearIcon.setOnClickListener(new UserManageRegisterClearListener(this));
		registerEmailClearIcon.setOnClickListener(new UserManageEmailClearListener(this));
		
		loginPwCheckBox.setOnClickListener(new UserManageLoginPwToggleListener(this));
		registerPwCheckBox.setOnClickListener(new UserManageRegisterPwToggleListener(this));
		
		loginPwCheckBox.setOnCheckBoxChangedListener(new UserManageLoginPwVisibilityListener(this));
		registerPwCheckBox.setOnCheckBoxChangedListener(new UserManageRegisterPwVisibilityListener(this));
		
		comfirmLayout.setOnTouchListener(touchListener);
		//登录viewflipper
		viewFlipper.setDisplayedChild(0);
		// The screen opens on the login form, so the confirm label and title are set to match
		// child 0.
		comfirmText.setText(R.string.str_login);
		//右侧toolbar设置为注册
		titleView.setTitles(R.string.str_main, R.string.str_login, getString(R.string.str_go) + getString(R.string.str_register));
		titleView.setTitleClickListener(new UserManageSwitchListener(this));
	}
	
	/**
	 * 皮肤
	 */
	private void applyTheme(){
		// Every divider, row and field color comes from ThemeResources. This relies on initViews
		// having set the row and field references first.
		findViewById(R.id.usermanage_item_disline1).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.usermanage_item_disline2).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.usermanage_item_disline3).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.usermanage_item_disline4).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.usermanage_item_disline5).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.usermanage_item_disline6).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.usermanage_item_disline7).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.usermanage_item_disline8).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.usermanage_item_disline9).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		findViewById(R.id.usermanage_item_disline10).setBackgroundResource(ThemeResources.getInstance(this).getDividerColor());
		loginUsernameLayout.setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
		loginPwLayout.setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
		registerUsernameLayout.setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
		registerPwLayout.setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
		registerRepwLayout.setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
		registerEmailLayout.setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
		comfirmLayout.setBackgroundResource(ThemeResources.getInstance(this).getLightContentColor());
		comfirmText.setTextColor(ThemeResources.getInstance(this).getTextColorStates());
		loginUsernameEdit.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
		loginUsernameEdit.setHintTextColor(ThemeResources.getInstance(this).getEditHintColor());
		loginPwEdit.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
		loginPwEdit.setHintTextColor(ThemeResources.getInstance(this).getEditHintColor());
		registerUsernameEdit.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
		registerUsernameEdit.setHintTextColor(ThemeResources.getInstance(this).getEditHintColor());
		registerPwEdit.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
		registerPwEdit.setHintTextColor(ThemeResources.getInstance(this).getEditHintColor());
		registerRepwEdit.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
		registerRepwEdit.setHintTextColor(ThemeResources.getInstance(this).getEditHintColor());
		registerEmailEdit.setTextColor(ThemeResources.getInstance(this).getLightTextColor());
		registerEmailEdit.setHintTextColor(ThemeResources.getInstance(this).getEditHintColor());
		mainLayout.setBackgroundResource(ThemeResources.getInstance(this).getContentBackground());
		
	}
	
	/**
	 * 提交
	 */
	final void submit(){
		// Child 0 means the login form is shown.
		if (viewFlipper.getDisplayedChild() == 0) {
			// Empty fields are checked in screen order and only the first empty one shakes, so no
			// request is sent until every field is filled.
			if (loginUsernameEdit.getText().length() == 0) {
				loginUsernameEdit.startAnimation(AnimationUtil.createShakeAnimation(4));
				
			}
			else if (loginPwEdit.getText().length() == 0) {
				loginPwEdit.startAnimation(AnimationUtil.createShakeAnimation(4));
			}
			else {
				loadingDialog.show(getString(R.string.str_tips_logining));
				login(loginUsernameEdit.getText().toString(), loginPwEdit.getText().toString());
			}
		}
		else {
			// Register checks run in this order: username, password, repeat, email, and finally
			// that the two passwords are equal.
			if (registerUsernameEdit.getText().length() == 0) {
				registerUsernameEdit.startAnimation(AnimationUtil.createShakeAnimation(4));
			}
			else if (registerPwEdit.getText().length() == 0) {
				registerPwEdit.startAnimation(AnimationUtil.createShakeAnimation(4));
			}
			else if (registerRepwEdit.getText().length() == 0) {
				registerRepwEdit.startAnimation(AnimationUtil.createShakeAnimation(4));
			}
			else if (registerEmailEdit.getText().length() == 0) {
				registerEmailEdit.startAnimation(AnimationUtil.createShakeAnimation(4));
			}
			else if (!registerPwEdit.getText().toString().equals(registerRepwEdit.getText().toString())) {
				registerPwEdit.startAnimation(AnimationUtil.createShakeAnimation(4));
				registerRepwEdit.startAnimation(AnimationUtil.createShakeAnimation(4));
			}
			else {
				loadingDialog.show(getString(R.string.str_tips_registering));
				// The repeated password is sent; at this point it equals the first one.
				DataLoader.getInstance(this).register(registerUsernameEdit.getText().toString()
						, registerRepwEdit.getText().toString(), registerEmailEdit.getText().toString(),new UserManageRegisterResultCallback(this));
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usermanage_view);
		loadingDialog = new LoadingDialog(this);
		// Only the left edge starts the swipe-back gesture.
		getSwipeBackLayout().setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
		// initViews must run before applyTheme, which uses the view fields it sets. loadingDialog
		// is created above so submit can show it.
		initViews();
		applyTheme();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent pause and resume calls are made in pairs to mark this activity's session
		// for Umeng analytics.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}
