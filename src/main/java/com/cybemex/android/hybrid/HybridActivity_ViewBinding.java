/*
 * ButterKnife binding: the constructor looks up views by id and assigns them to the activity's
 * fields. unbind clears these fields, then lets the superclass clear its own. A second unbind
 * throws.
 */
package com.cybemex.android.hybrid;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.obtara.android.framework.activity.CustomToolBarActivity_ViewBinding;

public class HybridActivity_ViewBinding extends CustomToolBarActivity_ViewBinding {
    private HybridActivity target;

    @UiThread
    public HybridActivity_ViewBinding(HybridActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.mRichContent = Utils.findRequiredViewAsType(source, R.id.wv_rich_content, "field 'mRichContent'", LocalTemplateWebView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        HybridActivity target = this.target;
        // Clearing target first means a repeated unbind is detected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRichContent = null;
        target.fragmentContainer = null;

        super.unbind();
    }
}
