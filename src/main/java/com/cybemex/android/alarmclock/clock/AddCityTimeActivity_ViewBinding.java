/*
 * Wires AddCityTimeActivity's view fields to views found under the given root and routes taps on
 * the cancel icon to clickCancel through a debouncing click listener. unbind reverses this and can
 * run only once per binding.
 */
package com.cybemex.android.alarmclock.clock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cybemex.android.alarmclock.R;

public class AddCityTimeActivity_ViewBinding implements Unbinder {

    private AddCityTimeActivity target;
    private View cancelView;

    @UiThread
    public AddCityTimeActivity_ViewBinding(AddCityTimeActivity target, View source) {
        this.target = target;
        // Each lookup requires the view to exist with the given type; the quoted text names the
        // field in the error raised when it does not.
        target.mRvCityTime = Utils.findRequiredViewAsType(source, R.id.rv_city_time, "field 'mRvCityTime'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mViewBlank = Utils.findRequiredView(source, R.id.view_blank, "field 'mViewBlank'");
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'clickCancel'");
        target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
        // Kept so unbind can detach the click listener later.
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickCancel(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddCityTimeActivity temp = target;
        // A second unbind throws, because target was set to null the first time.
        if (temp == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        temp.mRvCityTime = null;
        temp.mToolBar = null;
        temp.mViewBlank = null;
        temp.mIvBack = null;
        temp.mEtSearch = null;
        temp.mIvCancel = null;
        // Removing the listener drops its captured reference to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
