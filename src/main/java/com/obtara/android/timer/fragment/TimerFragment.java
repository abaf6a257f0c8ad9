/*
 * Shows a TimerView, loaded from the fragment_timer layout, and passes event-bus messages on to
 * it. Only code 3 messages whose payload is a non-empty String do anything. Two call action
 * strings, compared ignoring case, go to handleCallAction, and every other string goes to
 * handleAppAction. The view is released before the fragment's view is destroyed, and no presenter
 * is created.
 */
package com.obtara.android.timer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cybemex.android.baseclocktool.base.BaseFragment;
import com.cybemex.android.baseclocktool.base.BasePresenter;
import com.cybemex.android.baseclocktool.event.EventMessage;
import com.obtara.android.timer.R;
import com.obtara.android.timer.R2;
import com.obtara.android.timer.widget.TimerView;

public class TimerFragment extends BaseFragment {

    @BindView(R2.id.time_view)
    TimerView mTvTimeView;


    public static TimerFragment newInstance() {
        return new TimerFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timer;
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {


    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void handleMessage(EventMessage msg) {
        switch (msg.getCode()) {
            // action event carrying a String payload
            case 3:
                // Ignores messages that arrive when the fragment has no view, either before it is
                // created or after it is destroyed, because mTvTimeView belongs to that view.
                if (getView() == null)return;
                Object payload = msg.getPayload();
                if (payload instanceof String) {
                    String action = (String)payload;
                    if (!TextUtils.isEmpty(action)) {
                        // The check ignores case, so "ACTION_CALL_ON_STOP" also counts as a call
                        // action.
                        if ("action_call_on_start".equalsIgnoreCase(action) || "action_call_on_stop".equalsIgnoreCase(action)) {
                            mTvTimeView.handleCallAction();
                        } else {
                            // Any other non-empty string, including one this code does not
                            // recognise, is treated as an app action.
                            mTvTimeView.handleAppAction();
                        }
                    }
                }

                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroyView() {
        // Releases the view only if it was bound, and does so before the superclass tears the view
        // down.
        if (mTvTimeView != null) {
            mTvTimeView.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This fragment has no presenter, so the base class receives null.
        return null;
    }

}
