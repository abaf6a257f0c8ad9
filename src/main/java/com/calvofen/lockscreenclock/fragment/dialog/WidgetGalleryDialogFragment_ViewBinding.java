/*
 * Connects WidgetGalleryDialogFragment to its inflated layout. The constructor fills the pager and
 * indicator fields and routes close-button clicks to onCancelClick, and unbind undoes all of it.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvofen.lockscreenclock.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WidgetGalleryDialogFragment_ViewBinding implements Unbinder {
    private WidgetGalleryDialogFragment target;

    private View cancelView;

    @UiThread
    public WidgetGalleryDialogFragment_ViewBinding(final WidgetGalleryDialogFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is missing or the
        // view has another type, rather than leaving the field null.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ad_view_pager, "field 'mViewPager'", ViewPager.class);
        target.miIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'miIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCancelClick'");
        cancelView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap does not run onCancelClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WidgetGalleryDialogFragment target = this.target;
        // A second unbind throws. Nulling target first marks the binding as cleared, and releasing
        // the fields and the click listener stops the fragment from holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.miIndicator = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
