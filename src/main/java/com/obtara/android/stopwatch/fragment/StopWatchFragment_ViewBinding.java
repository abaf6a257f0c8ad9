/*
 * Connects StopWatchFragment to its layout. The constructor finds the stopwatch view by id, casts
 * it into the field, and fails if the view is absent. unbind clears that field and may run only
 * once: a second call throws because the target reference has already been dropped.
 */
package com.obtara.android.stopwatch.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtara.android.stopwatch.R;
import com.obtara.android.stopwatch.widget.StopwatchView;

public class StopWatchFragment_ViewBinding implements Unbinder {
    private StopWatchFragment target;
    
    @UiThread
    public StopWatchFragment_ViewBinding(StopWatchFragment target, View source) {
        this.target = target;
        
        target.mStopwatchView = Utils.findRequiredViewAsType(source, R.id.stopwatch_view, "field 'mStopwatchView'", StopwatchView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        StopWatchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        
        target.mStopwatchView = null;
    }
}
