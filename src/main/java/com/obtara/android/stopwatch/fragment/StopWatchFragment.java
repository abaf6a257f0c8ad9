/*
 * Hosts a StopwatchView and lets event bus messages drive it. A code 4 message whose payload is a
 * non-empty string either toggles the stopwatch between running and paused or resets it. Tearing
 * down the view releases the stopwatch's timer and its event subscription. There is no presenter,
 * and initData does no work.
 */
package com.obtara.android.stopwatch.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cybemex.android.baseclocktool.base.BaseFragment;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.event.EventMessage;
import com.obtara.android.stopwatch.R;
import com.obtara.android.stopwatch.R2;
import com.obtara.android.stopwatch.widget.StopwatchView;

/**
 * 秒表
 */

public class StopWatchFragment extends BaseFragment {
    @BindView(R2.id.stopwatch_view)
    StopwatchView mStopwatchView;
    
    public static StopWatchFragment newInstance() {
        return new StopWatchFragment();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stopwatch;
    }
    
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    
    @Override
    protected boolean needsEventBus() {
        return true;
    }
    
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
    
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onDestroyView() {
        // The field is set only once the layout is bound, so the check prevents a null call.
        // release runs before super so that cleanup happens while the field still points at the
        // stopwatch.
        if (mStopwatchView != null) {
            mStopwatchView.release();
        }
        super.onDestroyView();
    }
    
    @Override
    protected void handleMessage(EventMessage message) {
        switch (message.getCode()) {
            case 4:
                // A message can arrive when no view exists, and then there is no bound stopwatch
                // to act on.
                if (getView() == null) {
                    return;
                }
                
                Object payload = message.getPayload();
                if (payload instanceof String) {
                    String action = (String) payload;
                    if (!TextUtils.isEmpty(action)) {
                        // Both the start and the stop action go to performStart, because the start
                        // button's handler flips between running and paused based on its current
                        // state. Any other non-empty action resets the stopwatch.
                        if ("action_call_on_start".equalsIgnoreCase(action) ||
                                "action_call_on_stop".equalsIgnoreCase(action)) {
                            mStopwatchView.performStart();
                        } else {
                            mStopwatchView.performReset();
                        }
                    }
                }
                break;
        }
    }
}
