/*
 * One cell of the lucky panel. It inflates its own layout and shows or hides an overlay view to
 * mark focus, which LuckyMonkeyPanelView toggles through LuckyFocusable.
 */
package com.android.reward.ui.luck;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.android.reward.R;

public class PanelItemView extends FrameLayout implements LuckyFocusable {
    private View overlay;

    public PanelItemView(Context context) {
        this(context, null);
    }

    public PanelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_panel_item, this);

        // This is null if the layout lacks an overlay id, and then setFocus does nothing.
        overlay = findViewById(R.id.overlay);
    }

    @Override
    public void setFocus(boolean focus) {
        if (overlay != null) {
            // INVISIBLE rather than GONE keeps the cell's layout unchanged while it is unfocused.
            overlay.setVisibility(focus ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
