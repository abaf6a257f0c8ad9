/*
 * A countdown view: the user picks hours, minutes and seconds on three pickers or taps a preset,
 * and the start button toggles between counting and pausing. A main-thread handler posts
 * tickRunnable once a second, and each tick lowers remainingSeconds and redraws. The running and
 * stopped flags decide whether a start reads the pickers or resumes, and whether a stop rewinds or
 * pauses the Lottie animation. Each user action and the final tick post a notification event
 * carrying the time text and both flags. The view registers itself on the event bus in its
 * constructor, so release() must be called to unregister it and cancel pending ticks.
 */
package com.obtara.android.timer.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cybemex.android.baseclocktool.bean.NotificationBean;
import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.cybemex.android.baseclocktool.event.EventMessage;
import com.cybemex.android.baseclocktool.util.ThemeUtils;
import com.cybemex.android.baseclocktool.util.ToastUtils;
import com.obtara.android.timer.R;
import com.obtara.android.timer.R2;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 倒计时控件：选择时/分/秒后开始倒计时，外部需要及时调用 release() 方法释放资源
 */

public class TimerView extends LinearLayout {
    @BindView(R2.id.animation_view)
    LottieAnimationView mLottieAnimationView;
    @BindView(R2.id.ll_timer_select)
    LinearLayout mLlTimerSelect;
    @BindView(R2.id.np_hour)
    NumberPickerView mNPHour;
    @BindView(R2.id.np_minute)
    NumberPickerView mNPMinute;
    @BindView(R2.id.np_second)
    NumberPickerView mNPSecond;
    @BindView(R2.id.ll_timer)
    LinearLayout mLlTimer;
    @BindView(R2.id.tv_hour)
    TextView mTvHour;
    @BindView(R2.id.tv_minute)
    TextView mTvMinute;
    @BindView(R2.id.tv_second)
    TextView mTvSecond;
    @BindView(R2.id.btn_reset)
    Button mBtnReset;
    @BindView(R2.id.btn_start)
    Button mBtnStart;
    @BindView(R2.id.layout_fqf)
    Button layoutFqf;
    @BindView(R2.id.layout_zpx)
    Button layoutZpx;
    @BindView(R2.id.layout_txd)
    Button layoutTxd;
    @BindView(R2.id.layout_pbc)
    Button layoutPbc;

    /**
     * Pads each time field to at least two digits, so 7 prints as 07.
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");

    /**
     * Bound to the main looper, so ticks run on the UI thread and can touch the views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so removeCallbacks can cancel the exact tick that was posted.
     */
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };
    /**
     * running is true only while counting down. stopped is true from construction, after reset and
     * when the countdown ends, until the next start. A pause leaves both false.
     */
    private boolean running;
    private boolean stopped = true;

    /** 剩余秒数 */
    private int remainingSeconds;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Registers with the event bus on construction, so release() must be called to unregister.
     */
    public TimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 注册事件订阅者
        EventBusUtils.register(this);
        initView();
    }

    /**
     * Message code 10 reloads the animation assets for the current theme, and playback resumes if
     * a countdown is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotify(EventMessage message) {
        switch (message.getCode()) {
            case 10:
                loadAnimation();
                break;
        }
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because the bound fields are looked up
     * in it. updateDisplay then needs the bound text views.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_timer_view, this, true);
        ButterKnife.bind(this);

        initNumberPicker(mNPHour, 23);
        initNumberPicker(mNPMinute, 59);
        initNumberPicker(mNPSecond, 59);

        updateDisplay();
        loadAnimation();
    }

    /**
     * Labels run from "00" up to max, so value i shows timeFormat(i). For max 59 that gives 60
     * entries, with 7 shown as "07".
     */
    private void initNumberPicker(NumberPickerView picker, int max) {
        String[] values = new String[max + 1];
        for (int i = 0; i <= max; i++) {
            values[i] = timeFormat.format(i);
        }
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(0);
    }

    /**
     * Runs once a second and posts the next tick only while running is still true. A pause drops
     * the chain, and reaching zero ends the countdown instead of posting again.
     */
    private void tick() {
        if (running) {
            remainingSeconds--;
            updateDisplay();
            if (remainingSeconds <= 0) {
                finishTimer();
            } else {
                handler.postDelayed(tickRunnable, 1000);
            }
        }
    }

    /**
     * Splits the seconds into hours, minutes and seconds, so 3725 seconds shows 01, 02, 05.
     */
    private void updateDisplay() {
        mTvHour.setText(timeFormat.format(remainingSeconds / 3600));
        mTvMinute.setText(timeFormat.format(remainingSeconds % 3600 / 60));
        mTvSecond.setText(timeFormat.format(remainingSeconds % 60));
    }

    /**
     * Uses the same split as updateDisplay, put into the string resource for the notification
     * text.
     */
    private String getTimeText() {
        return getResources().getString(R.string.stopwatch_hour_minute_second, timeFormat.format(remainingSeconds / 3600),
                timeFormat.format(remainingSeconds % 3600 / 60), timeFormat.format(remainingSeconds % 60));
    }

    /**
     * A start after a reset takes the picked time and shows the countdown in place of the pickers.
     * A start after a pause goes on from the time left.
     */
    private void startTimer() {
        // Only a start from the stopped state reads the pickers. For example, 0 h 25 min 0 s gives
        // 1500 seconds, shown as 00:25:00.
        if (stopped) {
            remainingSeconds = mNPHour.getValue() * 3600 + mNPMinute.getValue() * 60 + mNPSecond.getValue();
            updateDisplay();
            mLlTimerSelect.setVisibility(GONE);
            mLlTimer.setVisibility(VISIBLE);
        }
        running = true;
        stopped = false;
        // Removing any pending tick first keeps a single tick chain; two chains would count down
        // twice a second.
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, 1000);

        mLottieAnimationView.setSpeed(0.6f);
        mLottieAnimationView.playAnimation();
    }

    /**
     * Callers set stopped first if the animation should rewind. Otherwise this is treated as a
     * pause.
     */
    private void stopTimer() {
        // Clearing running before removing the callback also stops a tick that is already running
        // from posting another.
        running = false;
        handler.removeCallbacks(tickRunnable);

        // A full stop rewinds the animation to its first frame, and a pause freezes it where it
        // is.
        if (stopped) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.setProgress(0f);
        } else {
            mLottieAnimationView.pauseAnimation();
        }
    }

    /**
     * Back to the pickers, which keep the time last picked.
     */
    private void resetTimer() {
        // stopped must be true before stopTimer runs, so that the animation rewinds instead of
        // pausing.
        stopped = true;
        stopTimer();
        remainingSeconds = 0;
        updateDisplay();
        mLlTimer.setVisibility(GONE);
        mLlTimerSelect.setVisibility(VISIBLE);

        // Deselecting the start button means the next press starts from the pickers again, and
        // reset stays disabled until then.
        mBtnStart.setSelected(false);
        mBtnReset.setEnabled(false);
    }

    /**
     * 倒计时结束：响一声提示，回到选择时间
     */
    private void finishTimer() {
        resetTimer();
        // MediaPlayer.create returns null when the sound cannot be prepared. When it does play,
        // the player releases itself once the sound ends.
        MediaPlayer player = MediaPlayer.create(getContext(), R.raw.cuckoo_one);
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
        // Runs after resetTimer, so the event carries 00:00:00 with stopped true and running
        // false.
        sendNotification();
    }

    private void loadAnimation() {
        // Theme 2 uses the second asset folder, animation and background, and every other theme
        // uses the first, as the stopwatch does. Playback restarts only while running.
        if (ThemeUtils.getCurrentTheme() != 2) {
            mLottieAnimationView.setImageAssetsFolder("lottie_anim/images/");
            mLottieAnimationView.setAnimation("lottie_anim/stopwatch_anim.json");
            mLottieAnimationView.setBackgroundResource(R.drawable.img_1);
        } else {
            mLottieAnimationView.setImageAssetsFolder("lottie_anim/images_cuckoo/");
            mLottieAnimationView.setAnimation("lottie_anim/anim_cuckoo.json");
            mLottieAnimationView.setBackgroundResource(R.drawable.img_2);
        }
        if (running) {
            mLottieAnimationView.playAnimation();
        }
    }

    /**
     * The bean and event codes 2 and 5 are passed on unchanged, together with the current time
     * text and both flags.
     */
    private void sendNotification() {
        NotificationBean notificationBean = new NotificationBean(2, getTimeText(), stopped, running);
        EventBusUtils.sendEvent(5, notificationBean);
    }

    /**
     * 需要在 Activity 或者 Fragment 的 onDestroy 方法中调用
     */
    public void release() {
        resetTimer();
        EventBusUtils.unregister(this);
    }

    /**
     * 来电开始或结束：暂停或继续正在进行的倒计时
     */
    public void handleCallAction() {
        // Clicking start toggles the countdown, so a running countdown pauses and a paused one
        // resumes. A stopped timer is left alone.
        if (!stopped) {
            mBtnStart.callOnClick();
        }
    }

    /**
     * 通知栏回调执行重置事件
     */
    public void handleAppAction() {
        // Goes through the reset button's click handler, so the reset also sends a notification.
        mBtnReset.callOnClick();
    }

    @OnClick(R2.id.btn_reset)
    public void reset(View view) {
        resetTimer();
        sendNotification();
    }

    @OnClick(R2.id.btn_start)
    public void start(View view) {
        // Selected means counting down. Nothing is started while no time is picked.
        final boolean selected = mBtnStart.isSelected();
        // Unselected means stopped or paused. The all-zero check applies only when stopped,
        // because a paused countdown always has time left.
        if (!selected) {
            if (stopped && mNPHour.getValue() == 0 && mNPMinute.getValue() == 0 && mNPSecond.getValue() == 0) {
                ToastUtils.showToast(R.string.timer_please_select_timer);
                return;
            }
            mBtnStart.setSelected(true);
            mBtnReset.setEnabled(true);
            startTimer();
        } else {
            mBtnStart.setSelected(false);
            // A pause leaves stopped false, so stopTimer pauses the animation and the next start
            // resumes from the time left.
            stopTimer();
        }
        // Sent after either branch, so the notification reflects the new running and stopped
        // state.
        sendNotification();
    }

    /**
     * 番茄工作法：25分钟
     */
    @OnClick(R2.id.layout_fqf)
    public void presetFQF(View view) {
        // A preset only moves the pickers. It changes the countdown only on a start from the
        // stopped state.
        setPickedTime(0, 25, 0);
    }

    /**
     * 煮鸡蛋：10分钟
     */
    @OnClick(R2.id.layout_zpx)
    public void presetZPX(View view) {
        setPickedTime(0, 10, 0);
    }

    /**
     * 小憩：20分钟
     */
    @OnClick(R2.id.layout_txd)
    public void presetTXD(View view) {
        setPickedTime(0, 20, 0);
    }

    /**
     * 泡杯茶：3分钟
     */
    @OnClick(R2.id.layout_pbc)
    public void presetPBC(View view) {
        setPickedTime(0, 3, 0);
    }

    /**
     * The values given must lie within each picker's range: 0–23 for hours, 0–59 for minutes and
     * seconds.
     */
    private void setPickedTime(int hour, int minute, int second) {
        mNPHour.setValue(hour);
        mNPMinute.setValue(minute);
        mNPSecond.setValue(second);
    }
}
