/*
 * Runs a lucky-draw spin that moves a highlight around eight PanelItemView cells. start launches a
 * background thread that sleeps for getInterruptTime and then posts one step to the UI thread.
 * Each step unfocuses the current cell and focuses the next one in panelItems order. The delay
 * falls after the first lap and, once stopAt is called, rises back to 150 ms. The spin ends when
 * the delay is 150 and the highlight sits on the target, posting event 29 for target 6 and 28
 * otherwise.
 */
package com.android.reward.ui.luck;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.reward.R;
import com.android.reward.event.EventPoster;

public class LuckyMonkeyPanelView extends FrameLayout {
    private PanelItemView item1;
    private PanelItemView item2;
    private PanelItemView item3;
    private PanelItemView item4;
    private PanelItemView item6;
    private PanelItemView item7;
    private PanelItemView item8;
    private PanelItemView item9;

    /**
     * Indices 0 to 7 here are the positions stopAt takes. The walk goes 0, 1, ..., 7 and then
     * wraps to 0.
     */
    private LuckyFocusable[] panelItems = new LuckyFocusable[8];

    /**
     * start does not reset this, so each spin continues from the cell where the previous one
     * stopped.
     */
    private int focusIndex = 0;
    private int tickCount = 0;
    private int targetIndex = 0;

    private boolean running = false;
    private boolean stopRequested = false;

    private int delayMillis = 150;

    public LuckyMonkeyPanelView(@NonNull Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(@NonNull Context context, @Nullable
            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_lucky_mokey_panel, this);
        bindItems();
    }

    // Delay before the next step: shortens after the first lap, grows back to 150 ms once a stop is requested.
    private long getInterruptTime() {
        // Example: ticks 1 to 7 keep 150 ms because 7/8 is 0. From tick 8, each tick takes 10 off
        // (140, 130, ...) until the 50 ms floor at tick 17. After stopAt, each tick adds 10, so
        // going from 50 back to the 150 cap takes ten ticks.
        tickCount = tickCount + 1;
        if (stopRequested) {
            delayMillis = delayMillis + 10;
            if (delayMillis > 150) {
                delayMillis = 150;
            }
        } else {
            // This is integer division, so the result is zero until a full lap of eight ticks has
            // passed.
            if (tickCount / panelItems.length > 0) {
                delayMillis = delayMillis - 10;
            }
            if (delayMillis < 50) {
                delayMillis = 50;
            }
        }
        return delayMillis;

    }

    private void bindItems() {
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);

        item6 = findViewById(R.id.item6);
        item7 = findViewById(R.id.item7);
        item8 = findViewById(R.id.item8);
        item9 = findViewById(R.id.item9);

        // order in which the focus walks around the panel
        panelItems[0] = item4;
        panelItems[1] = item1;
        panelItems[2] = item2;
        panelItems[3] = item3;
        panelItems[4] = item6;
        panelItems[5] = item9;
        panelItems[6] = item8;
        panelItems[7] = item7;


    }

    /**
     * Only the flags are cleared. The focused cell and the delay stay as they are.
     */
    private void reset() {
        running = false;
        stopRequested = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {

        targetIndex = 0;
        tickCount = 0;
        running = true;
        stopRequested = false;
        delayMillis = 150;
        // Each start creates a new thread. Its loop runs until running becomes false, which is
        // checked after each sleep.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    try {
                        // An interrupt only prints the trace, and the step is still posted.
                        Thread.sleep(getInterruptTime());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Steps already queued when the spin ended or the view detached are
                            // dropped here.
                            if (!running) {
                                return;
                            }
                            int lastIndex = focusIndex;
                            focusIndex += 1;
                            // Wraps past the last cell, for example from 7 back to 0.
                            if (focusIndex >= panelItems.length) {
                                focusIndex = 0;
                            }

                            panelItems[lastIndex].setFocus(false);
                            panelItems[focusIndex].setFocus(true);

                            // stop on the target once slowed back down to the starting speed
                            if (stopRequested && delayMillis == 150 && targetIndex == focusIndex) {
                                // Ends the loop after its current sleep, and the last posted step
                                // then returns early.
                                running = false;
                                if (targetIndex == 6) {
                                    EventPoster.post(29);
                                } else {
                                    EventPoster.post(28);
                                }
                            }
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Only indices 0 to 7 can match focusIndex, so any other value leaves the spin running. Even a
     * valid target may need up to seven more 150 ms steps after the slowdown before the highlight
     * reaches it.
     */
    public void stopAt(int targetIndex) {
        this.targetIndex = targetIndex;
        stopRequested = true;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing running before detaching ends the background loop and makes pending steps
        // return early.
        reset();
        super.onDetachedFromWindow();
    }
}
