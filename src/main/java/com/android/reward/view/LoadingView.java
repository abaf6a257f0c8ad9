/*
 * Custom RelativeLayout that fills itself from the base_loading layout and keeps a reference to
 * the img_wheel1 image inside it.
 */
package com.android.reward.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.reward.R;

public class LoadingView extends RelativeLayout {
    private ImageView wheelView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this view as root, the inflated views are attached to it, so the returned view is
        // this and the lookup searches its new children.
        View view = View.inflate(context, R.layout.base_loading, this);
        wheelView = view.findViewById(R.id.img_wheel1);
    }

}
