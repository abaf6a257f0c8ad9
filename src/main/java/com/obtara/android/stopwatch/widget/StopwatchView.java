/*
 * Stopwatch widget that counts in steps of 4 hundredths and shows the time both in its header and
 * in the collapsed bar. It keeps a newest-first list of laps and mirrors its state to a
 * notification through event bus messages. A start click schedules a task that, every 40 ms, posts
 * a message to TickHandler, whose tick advances the counters and refreshes the display; pausing or
 * resetting shuts the scheduler down. The constructor registers the view with the event bus, so
 * release must be called to reset the timer and unregister it.
 */
package com.obtara.android.stopwatch.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.cybemex.android.baseclocktool.bean.NotificationBean;
import com.cybemex.android.baseclocktool.event.EventBusUtils;
import com.cybemex.android.baseclocktool.event.EventMessage;
import com.cybemex.android.baseclocktool.util.ThemeUtils;
import com.cybemex.android.baseclocktool.widget.RecyclerViewDivider;
import com.google.android.material.appbar.AppBarLayout;
import com.obtara.android.stopwatch.R;
import com.obtara.android.stopwatch.R2;
import com.obtara.android.stopwatch.bean.LapRecord;
import com.obtara.android.stopwatch.adapter.StopwatchDataAdapter;
import com.obtara.android.stopwatch.listener.AppBarStateChangeListener;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 秒表显示控件，外部需要及时调用 release() 方法释放资源
 */

public class StopwatchView extends LinearLayout {
    @BindView(R2.id.animation_view)
    LottieAnimationView mLottieAnimationView;
    @BindView(R2.id.tv_ms)
    TextView mTvMs;
    @BindView(R2.id.tv_second)
    TextView mTvSecond;
    @BindView(R2.id.rl_button)
    RelativeLayout mRlBtn;
    @BindView(R2.id.btn_reset)
    Button mBtnReset;
    @BindView(R2.id.btn_start)
    Button mBtnStart;
    @BindView(R2.id.btn_record)
    Button mBtnRecord;
    @BindView(R2.id.rv_data)
    RecyclerView mRvData;
    @BindView(R2.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.tv_millisecond)
    TextView mTvMilliSecond;
    @BindView(R2.id.abl)
    AppBarLayout mAppBarLayout;
    
    /**
     * Pads every shown component to two digits, so 7 seconds shows as 07.
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");
    
    private TickHandler handler;
    private ScheduledExecutorService scheduler;
    /**
     * running decides whether ticks advance the counters. stopped means the count is at zero and
     * has not started, and it decides whether the animation is rewound or only paused.
     */
    private boolean running;
    private boolean stopped = true;
    /**
     * While this is true, each display update that lands on a whole second also posts a
     * notification.
     */
    private boolean resumed;
    
    /**
     * The counters stay in range: hundredths in multiples of 4 from 0 to 96, seconds from 0 to 59,
     * and minutes without a bound.
     */
    private int hundredths;
    private int seconds;
    private int minutes;
    
    /**
     * Counts the laps recorded since the last reset and supplies each new lap's index. The records
     * list holds the laps newest first, and record and resetTimer call notifyDataSetChanged after
     * changing it.
     */
    private int lapCount;       // 总次数
    private List<LapRecord> records = new ArrayList<>(); // 记次列表
    private StopwatchDataAdapter adapter;
    
    public StopwatchView(Context context) {
        this(context, null);
    }
    
    public StopwatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public StopwatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 注册事件订阅者
        EventBusUtils.register(this);
        initView();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotify(EventMessage message) {
        // Code 10 events reload the animation assets, which picks the asset set for the current
        // theme value.
        switch (message.getCode()) {
            case 10:
                loadAnimation();
                break;
        }
    }
    
    /**
     * 计时消息处理
     */
    @SuppressLint("HandlerLeak")
    public class TickHandler extends Handler {
        
        public TickHandler(Context context) {
            SoftReference<Context> reference = new SoftReference<>(context);
        }
        
        @Override
        public void handleMessage(Message msg) {
            // Only message 4097, the one the scheduled task posts, advances the clock.
            if (msg.what == 4097) {
                tick();
            }
        }
    }
    
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_stopwatch_view, this, true);
        // Binding must happen before the setup below, because the RecyclerView, the app bar and
        // the text fields are null until then.
        ButterKnife.bind(this);
        
        adapter = new StopwatchDataAdapter(R.layout.layout_stopwatch_data_rv_item, records);
        
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerViewDivider divider = new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.shape_divider_vertical_default, true);
        mRvData.addItemDecoration(divider);
        mRvData.setLayoutManager(manager);
        mRvData.setAdapter(adapter);
        
        // Fills the time texts from the zeroed counters before any tick arrives.
        updateDisplay();
        
        // 添加滑动监听
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The compact time row appears only in the fully collapsed state and is hidden
                // when the bar is expanded or in between.
                if (state == State.EXPANDED) {
                    //展开状态
                    mLlTime.setVisibility(GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mLlTime.setVisibility(VISIBLE);
                } else {
                    //中间状态
                    mLlTime.setVisibility(GONE);
                }
            }
        });
        
        loadAnimation();
    }
    
    
    private void resetTimer() {
        records.clear();
        adapter.notifyDataSetChanged();
        
        // stopped is set before stopTimer so that updateAnimation cancels the animation and
        // rewinds it to the start instead of pausing it.
        stopped = true;
        stopTimer();
        hundredths = 0;
        seconds = 0;
        minutes = 0;
        lapCount = 0;
        updateDisplay();
        
        mBtnStart.setSelected(false);
    }
    
    private void tick() {
        if (running) {
            // Each 40 ms tick adds 4 hundredths. Because 4 divides 100, the value lands exactly on
            // 100 (96 then 100), which rolls over to 0 and carries a second; 60 seconds carry a
            // minute.
            hundredths += 4;
            if (hundredths == 100) {
                hundredths = 0;
                seconds++;
                
                if (seconds == 60) {
                    seconds = 0;
                    minutes++;
                }
            }
            updateDisplay();
        }
    }
    
    private void updateDisplay() {
        mTvMs.setText(getResources().getString(R.string.stopwatch_minute_second, timeFormat.format(minutes), timeFormat.format(seconds),
                timeFormat.format(hundredths)));
        // While running, hundredths is 0 once per second, so the notification text changes at most
        // once a second. A reset also reaches this point with the counters at zero.
        if (resumed && hundredths == 0) {
            sendNotification();
        }
        mTvMilliSecond.setText(timeFormat.format(hundredths));
        mTvTime.setText(getResources().getString(R.string.stopwatch_minute_second, timeFormat.format(minutes), timeFormat.format(seconds),
                timeFormat.format(hundredths)));
    }
    
    private void startTimer() {
        // Only a start from zero moves the button row to the bottom of its parent. Resuming after
        // a pause leaves the layout unchanged.
        if (stopped) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlBtn.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRlBtn.setLayoutParams(params);
        }
        
        running = true;
        
        // The handler is created on the thread that first starts the timer, normally the UI thread
        // via a click, and its ticks run on that thread.
        if (handler == null) {
            handler = new TickHandler(getContext());
        }
        // stopTimer shuts the scheduler down, so each start after a pause or reset builds a new
        // pool. Each start schedules one task, which first runs after 40 ms.
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(3);
        }
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Checking running means no more messages are queued after stopTimer. tick checks
                // running again for messages that were already queued.
                if (running) {
                    handler.sendEmptyMessage(4097);
                }
            }
        }, 40, 40, TimeUnit.MILLISECONDS);
        
        playAnimation();
        stopped = false;
    }
    
    private void playAnimation() {
        mLottieAnimationView.setSpeed(0.6f);
        mLottieAnimationView.playAnimation();
    }
    
    private void stopTimer() {
        // Clearing running first makes any tick that is already queued do nothing.
        running = false;
        if (scheduler != null) {
            scheduler.shutdown();
        }
        
        updateAnimation();
    }
    
    private void updateAnimation() {
        // When stopped, the animation is cancelled and returned to frame 0. On a pause it is only
        // paused, so playback continues from the same frame.
        if (stopped) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.setProgress(0f);
        } else {
            mLottieAnimationView.pauseAnimation();
        }
    }
    
    private void loadAnimation() {
        // Theme value 2 selects the second asset folder, animation file and background; any other
        // value uses the first set.
        if (ThemeUtils.getCurrentTheme() != 2) {
            mLottieAnimationView.setImageAssetsFolder("lottie_anim/images/");
            mLottieAnimationView.setAnimation("lottie_anim/stopwatch_anim.json");
            mLottieAnimationView.setBackgroundResource(R.drawable.img_1);
        } else {
            mLottieAnimationView.setImageAssetsFolder("lottie_anim/images_cuckoo/");
            mLottieAnimationView.setAnimation("lottie_anim/anim_cuckoo.json");
            mLottieAnimationView.setBackgroundResource(R.drawable.img_2);
        }
        // After the assets change, playback restarts only while the clock is running, so a paused
        // or stopped animation stays still.
        if (running) {
            mLottieAnimationView.playAnimation();
        }
    }
    
    private void sendNotification() {
        String text = getResources().getString(R.string.stopwatch_minute_second, timeFormat.format(minutes), timeFormat.format(seconds),
                timeFormat.format(hundredths));
        // The payload carries the formatted time together with the stopped and running flags, and
        // is sent as a code 5 event.
        NotificationBean notificationBean = new NotificationBean(3, text, stopped, running);
        EventBusUtils.sendEvent(5, notificationBean);
    }
    
    /**
     * 需要在 Activity 或者 Fragment 的 onDestroy 方法中调用
     */
    public void release() {
        // Resets the counters and laps and shuts the scheduler down before unregistering, so any
        // tick still queued finds running false and does nothing.
        resetTimer();
        EventBusUtils.unregister(this);
    }
    
    /**
     * 通知栏回调执行重置事件
     */
    public void performReset() {
        // Goes through the button's click listener, so it toggles state exactly as a tap does.
        mBtnReset.callOnClick();
    }
    
    /**
     * 通知栏回调执行开始暂停事件
     */
    public void performStart() {
        mBtnStart.callOnClick();
    }
    
    @OnClick(R2.id.btn_record)
    public void record(View view) {
        int hundredths = this.hundredths;
        int seconds = this.seconds;
        int minutes = this.minutes;
        
        LapRecord previousData = new LapRecord();
        // With no earlier lap, the zeroed new LapRecord serves as the baseline, so the first
        // interval equals the total time.
        if (records.size() > 0) {
            // 最新的记录在列表首位
            previousData = records.get(0);
        }
        
        LapRecord lapRecord = new LapRecord();
        lapRecord.index = ++lapCount;
        int minute = minutes - previousData.minutes;
        int second = seconds - previousData.seconds;
        int sec = hundredths - previousData.hundredths;
        // The subtraction borrows like clock arithmetic. Recording 02:03.08 after 01:15.92 gives
        // -12 seconds and -84 hundredths. The first borrow makes these 16 hundredths and -13
        // seconds, and the second makes 47 seconds and 0 minutes, for an interval of 00:47.16.
        if (sec < 0) {
            second--;
            sec += 100;
        }
        if (second < 0) {
            minute--;
            second += 60;
        }
        lapRecord.interval = getResources().getString(R.string.stopwatch_interval, timeFormat.format(minute), timeFormat.format(second),
                timeFormat.format(sec));
        lapRecord.duration = getResources().getString(R.string.stopwatch_duration_text, timeFormat.format(minutes), timeFormat.format(seconds),
                timeFormat.format(hundredths));
        lapRecord.minutes = minutes;
        lapRecord.seconds = seconds;
        lapRecord.hundredths = hundredths;
        
        // New laps go to index 0, which keeps the list newest first; the baseline lookup above
        // relies on that order.
        records.add(0, lapRecord);
        adapter.notifyDataSetChanged();
    }
    
    @OnClick(R2.id.btn_reset)
    public void reset(View view) {
        // The reset button's enabled state decides the action. If it is enabled, the reset and lap
        // buttons both become disabled and the clock is reset. If it is disabled, both are
        // re-enabled without a reset. A notification is posted either way.
        final boolean enabled = mBtnReset.isEnabled();
        
        mBtnReset.setEnabled(!enabled);
        mBtnRecord.setEnabled(!enabled);
        
        if (enabled) {
            resetTimer();
        }
        sendNotification();
    }
    
    public void setResume(boolean resume) {
        // Setting this true posts the current state at once. Setting it false stops the
        // once-per-second notifications from updateDisplay.
        resumed = resume;
        if (resumed) {
            sendNotification();
        }
    }
    
    @OnClick(R2.id.btn_start)
    public void start(View view) {
        // The start button's selected state tracks whether the clock runs. An unselected button
        // starts the clock and enables the lap and reset buttons. A selected button pauses the
        // clock, disables the lap button and posts a notification.
        final boolean selected = mBtnStart.isSelected();
        
        mBtnStart.setSelected(!selected);
        mBtnRecord.setEnabled(!selected);
        
        if (!selected) {
            startTimer();
            mBtnReset.setEnabled(true);
        } else {
            stopTimer();
            sendNotification();
        }
    }
}
