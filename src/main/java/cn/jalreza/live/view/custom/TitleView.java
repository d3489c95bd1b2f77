/*
 * Builds a vertical title bar: an inflated row holding a return area, a title and right-hand text,
 * with a 2-pixel divider strip below it. applyTheme sets the colors, the background and the return
 * icon from ThemeResources, and it can be called again to re-skin the bar. Touches on the return
 * area go to a TitleTouchListener and clicks on the right text go to a TitleClickListener, each
 * built with this view. The fields the helpers may need are package-private, which lets those
 * same-package classes reach them.
 */
package cn.jalreza.live.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalreza.live.R;
import cn.jalreza.live.common.ThemeResources;
import cn.jalreza.live.prefs.ScreenMetrics;
import cn.jalreza.live.util.DensityUtil;

/**
 * 统一标题样式
 */
public class TitleView extends LinearLayout {
	// 返回键、标题、右键的布局
	private View titleLayout;
	// 返回键区域布局
	private View returnLayout;
	// 返回键按钮
	ImageView returnIcon;
	// 返回键文字
	TextView returnText;
	// 标题
	private TextView nameText;
	// 右键
	private TextView rightText;
	// 下方分割线
	private View divider;

	// 返回键文字颜色
	int[] textColors;
	// 返回按钮图片
	int[] iconResIds;
	// 点击事件回调
	TitleActionListener titleClickListener;

	public TitleView(Context context) {
		super(context);
		init();
	}

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// 初始化View对象
		titleLayout = View.inflate(getContext(), R.layout.view_page_title, null);
		returnLayout = titleLayout.findViewById(R.id.pagetitle_return_layout);
		returnIcon = (ImageView) titleLayout.findViewById(R.id.pagetitle_return_iv);
		returnText = (TextView) titleLayout.findViewById(R.id.pagetitle_return_tv);
		nameText = (TextView) titleLayout.findViewById(R.id.pagetitle_name_iv);
		rightText = (TextView) titleLayout.findViewById(R.id.pagetitle_right_iv);

		// 设置大小等属性
		returnText.setTextSize(ScreenMetrics.getInstance(getContext()).getDp6());
		// All three labels share the same text size from ScreenMetrics.
		nameText.setTextSize(ScreenMetrics.getInstance(getContext()).getDp6());
		rightText.setTextSize(ScreenMetrics.getInstance(getContext()).getDp6());
		// The divider must exist before applyTheme runs, because applyTheme sets the divider's
		// background and would throw on a null divider.
		divider = new View(getContext());

		// 应用皮肤
		applyTheme();

		// 设置响应点击事件
		returnLayout.setOnTouchListener(new TitleTouchListener(this));
		// The return area takes raw touch events, while the right text uses a plain click
		// listener.
		rightText.setOnClickListener(new TitleClickListener(this));

		// The title row's height comes from ScreenMetrics. The divider is a fixed 2 pixels, not 2
		// dp.
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, ScreenMetrics.getInstance(
						getContext()).getLongEdge07());
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 2);
		// 添加标题和分割线
		this.setOrientation(LinearLayout.VERTICAL);
		addView(titleLayout, titleParams);
		addView(divider, dividerParams);
	}

	/**
	 * Reads the color and icon arrays again on every call. Index 1 is used for the return button's
	 * starting look, so each array must have at least two entries.
	 */
	public void applyTheme() {
		setBackgroundResource(ThemeResources.getInstance(getContext())
				.getPrimaryColor());
		textColors = ThemeResources.getInstance(getContext())
				.getTitleEditColors();
		iconResIds = ThemeResources.getInstance(getContext())
				.getReturnButtonIcons();
		divider.setBackgroundResource(ThemeResources.getInstance(getContext())
				.getDividerColor());
		nameText.setTextColor(ThemeResources.getInstance(getContext())
				.getTitleTextColor());
		rightText.setTextColor(ThemeResources.getInstance(getContext())
				.getTitleTextColorStates());

		returnIcon.setImageResource(iconResIds[1]);
		returnText.setTextColor(textColors[1]);
	}

	/**
	 * 设置标题
	 * 
	 * @param returnStr
	 *            返回键文本
	 * @param name
	 *            标题
	 * @param right
	 *            右键文本
	 */
	public void setTitles(int returnStr, int name, int right) {
		// Each argument must be a valid string resource ID, because setText(int) looks it up in
		// resources.
		returnText.setText(returnStr);
		nameText.setText(name);
		rightText.setText(right);
	}

	/**
	 * 设置标题
	 * 
	 * @param returnStr
	 *            返回键文本
	 * @param name
	 *            标题
	 * @param right
	 *            右键文本
	 */
	public void setTitles(int returnStr, int name, String right) {
		returnText.setText(returnStr);
		nameText.setText(name);
		rightText.setText(right);
	}

	/**
	 * Puts v into a padded LinearLayout with the navbar background, 1 dp top margin, 3 dp bottom
	 * margin and 25 dp side margins, at a height from ScreenMetrics. v must not already have a
	 * parent, or addView throws. Each call adds another frame.
	 */
	public void setTabSwitcher(View v) {
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, ScreenMetrics.getInstance(
						getContext()).getLongEdge04());
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 2);
		// 纵向排列
		this.setOrientation(LinearLayout.VERTICAL);

		contentParams.bottomMargin = DensityUtil.dip2px(getContext(),
				3f);
		contentParams.topMargin = DensityUtil.dip2px(getContext(), 1f);
		contentParams.leftMargin = DensityUtil.dip2px(getContext(), 25f);
		contentParams.rightMargin = DensityUtil.dip2px(getContext(), 25f);

		// 给contentView添加背景
		LinearLayout frameLayout = new LinearLayout(getContext());
		frameLayout.setBackgroundResource(ThemeResources.getInstance(
				getContext()).getNavbarBackground());
		int padding = DensityUtil.dip2px(getContext(), 2f);
		frameLayout.setPadding(padding, padding, padding, padding);
		frameLayout.addView(v, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));

		// The divider is removed and added again at the end so that it stays below the new frame
		// and does not sit between the title row and the frame.
		removeView(divider);

		addView(frameLayout, contentParams);
		addView(divider, dividerParams);
	}

	/**
	 * 设置标题
	 * 
	 * @param returnStr
	 *            返回键文本
	 * @param name
	 *            标题
	 * @param right
	 *            右键文本
	 */
	public void setTitles(String returnStr, String name, String right) {
		// A null argument shows empty text in that TextView.
		returnText.setText(returnStr);
		nameText.setText(name);
		rightText.setText(right);
	}

	/**
	 * 设置标题响应事件
	 */
	public void setTitleClickListener(TitleActionListener titleClickListener) {
		// Replaces any earlier listener. The field is package-private so the same-package helper
		// classes can read it.
		this.titleClickListener = titleClickListener;
	}
}
