/*
 * Process-wide singleton that holds two single-sound SoundPools, one for the refresh sound and one
 * for the reset sound. It also shows an exit confirmation dialog tied to the latest context given
 * to getInstance. The sounds load only when the instance is created. release frees both pools and
 * clears the static instance, so the next getInstance builds a new instance and loads the sounds
 * again.
 */
package cn.jalreza.live.view.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import cn.jalreza.live.R;

public class ExitDialog
{
    private static ExitDialog instance;
    Context context;
    
    private SoundPool refreshSound, resetSound;
    
    private ExitDialog(Context context)
    {
        this.context = context;
        
        loadSounds();
    }
    
    /**
     * The sounds are loaded once, until release clears the instance; the exit dialog belongs to
     * the latest context passed.
     */
    public static ExitDialog getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ExitDialog(context);
        }
        instance.context = context;
        return instance;
    }
    
    /**
     * 初始化刷新和复位音效
     */
    private void loadSounds()
    {
        // Each pool allows one stream, so playing the sound again while it still sounds stops the
        // earlier stream. Priority 1 is passed to load.
        refreshSound = new SoundPool(1, AudioManager.STREAM_SYSTEM, 10);
        refreshSound.load(context, R.raw.refreshing_sound, 1);
        
        resetSound = new SoundPool(1, AudioManager.STREAM_SYSTEM, 10);
        resetSound.load(context, R.raw.reset_sound, 1);
    }
    
    /**
     * 播放刷新声音
     */
    public void playRefreshSound()
    {
        if (this.refreshSound != null)
        {
            // Plays sound ID 1 at full left and right volume, priority 0, no loop and normal rate.
            // Each pool loads only one sound.
            refreshSound.play(1, 1, 1, 0, 0, 1);
        }
    }
    
    /**
     * 播放复位声音
     */
    public void playResetSound()
    {
        if (this.resetSound != null)
        {
            resetSound.play(1, 1, 1, 0, 0, 1);
        }
    }
    
    /**
     * 询问是否退出，确定后结束传给getInstance的界面
     */
    public void show()
    {
        new AlertDialog.Builder(context)
                .setMessage(R.string.str_tips_exit_confirm)
                .setPositiveButton(android.R.string.ok, new ExitConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
    
    public void release()
    {
        if (resetSound != null)
        {
            resetSound.release();
            // The fields are nulled so that the play methods skip the released pools instead of
            // calling into them.
            resetSound = null;
        }
        if (refreshSound != null)
        {
            refreshSound.release();
            refreshSound = null;
        }
        // Clearing the singleton makes the next getInstance create a fresh object with newly
        // loaded sounds.
        instance = null;
    }
}
