/*
 * Applies the transparency seek bar to the danmaku. Each progress change is stored in the shared
 * config, saved, pushed to the global danmaku config, and mirrored as the alpha of a preview text.
 */
package cn.jalreza.live.more;

import android.os.Build;
import android.widget.SeekBar;
import android.widget.TextView;

import master.flame.danmaku.danmaku.model.android.DanmakuGlobalConfig;

import tv.douyu.control.api.Config;

class DanmakuTransparencyListener implements SeekBar.OnSeekBarChangeListener {

	private final TextView textView;
	final VideoPlayerActivity activity;

	DanmakuTransparencyListener(VideoPlayerActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Raises progress below 15 up to 15, then divides by 100. For example, progress 5 gives
		// 0.15 and 80 gives 0.8.
		Config
				.getInstance(activity)
				.setDanmakuTransparency(
						Float
								.valueOf(seekBar.getProgress() > 15 ? seekBar
										.getProgress() : 15) / 100);
		Config.getInstance(activity).SaveConfig();
		DanmakuGlobalConfig.DEFAULT.setDanmakuTransparency(Config.getInstance(activity)
				.getDanmakuTransparency());
		// View.setAlpha exists only from API level 11, so older devices skip the preview.
		if (Build.VERSION.SDK_INT >= 11) {
			textView.setAlpha(Config.getInstance(activity)
					.getDanmakuTransparency());
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
