/*
 * Every entry returns on a null model. A locked noise (see isLocked) goes to the details page with
 * the given from value; anything else goes to NoisePlayerManager. The overloads differ only in
 * what they do with an unlocked noise. playNoise always hands it to the manager. play with from
 * skips a noise that is already playing. play with openPlayPage either opens PlayActivity or plays
 * in place without restarting.
 */
package com.calvofen.lockscreenclock.helper;

import android.content.Context;

import com.calvofen.lockscreenclock.activity.PlayActivity;
import com.calvofen.lockscreenclock.activity.WhiteNoiseDetailsActivity;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;

/**
 * 白噪音播放入口。付费、未购买且不是会员的白噪音先打开详情页（试听/解锁），其余交给 NoisePlayerManager。
 * from 随详情页的 NoiseDetailsEvent 带回，来源页据此决定是否接着播放。
 */
public class NoisePlayHelper {

    /**
     * 不是横幅(ID_FIRST)也不是首页列表(ID_FOURTH)的来源：分类、排行、播放记录。
     */
    private static final int FROM_OTHER = -1;

    /**
     * 切换播放/暂停（列表卡片）。
     */
    public static void playNoise(Context context, WhiteNoiseModel model) {
        // Card clicks have no special source, so they report FROM_OTHER.
        playNoise(context, model, FROM_OTHER);
    }

    public static void playNoise(Context context, WhiteNoiseModel model, int from) {
        if (model == null) {
            return;
        }
        // All three conditions must hold for the noise to count as locked, in which case nothing
        // is played here.
        if (isLocked(model)) {
            WhiteNoiseDetailsActivity.startActivity(context, model.getId(), from);
            return;
        }
        NoisePlayerManager.getInstance().playNoise(model);
    }

    /**
     * 播放并打开播放页。
     */
    public static void play(Context context, WhiteNoiseModel model) {
        // The two-argument form always opens the play page.
        play(context, model, true);
    }

    /**
     * 播放（正在播放的同一首不重新开始）。
     */
    public static void play(Context context, WhiteNoiseModel model, int from) {
        if (model == null) {
            return;
        }
        if (isLocked(model)) {
            WhiteNoiseDetailsActivity.startActivity(context, model.getId(), from);
            return;
        }
        // Skipping the call when this noise is already playing keeps it from starting over.
        if (!NoisePlayerManager.getInstance().isCurrentNoisePlaying(model)) {
            NoisePlayerManager.getInstance().playNoise(model);
        }
    }

    /**
     * @param openPlayPage true 时打开播放页，由播放页自动播放
     */
    public static void play(Context context, WhiteNoiseModel model, boolean openPlayPage) {
        if (model == null) {
            return;
        }
        if (isLocked(model)) {
            // This overload takes no source, so the details page always receives FROM_OTHER.
            WhiteNoiseDetailsActivity.startActivity(context, model.getId(), FROM_OTHER);
            return;
        }
        if (openPlayPage) {
            // The manager is not called here; PlayActivity receives the model and true.
            PlayActivity.startActivity(context, model, true);
        } else if (!NoisePlayerManager.getInstance().isCurrentNoisePlaying(model)) {
            NoisePlayerManager.getInstance().playNoise(model);
        }
    }

    private static boolean isLocked(WhiteNoiseModel model) {
        // Any one of free, bought or VIP unlocks the noise; for example, a paid noise that is not
        // bought but whose user is VIP returns false and plays.
        return model.isPaid() && !model.isAuthorized() && !UserManager.getInstance().isVip();
    }
}
