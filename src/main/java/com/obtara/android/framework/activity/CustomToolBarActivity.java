/*
 * Toolbar activity using a custom toolbar layout with a centered title, a left navigation button
 * and a configurable right text button, all bound by ButterKnife. Titles set through setTitle go
 * to the centered TextView while the standard title is blanked. A click on the left button calls
 * onHomePressed. The right button is configured through a chain of
 * setTitleBarRightImageAndListener overloads that fill in defaults and end in the six-argument
 * form. An optional theme is applied before super.onCreate, and the app-bar background falls back
 * to a default image unless the screen is immersive.
 */
package com.obtara.android.framework.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtara.android.framework.R;
import com.obtara.android.framework.R2;

/**
 * 自定义ToolBarActivity
 */

public abstract class CustomToolBarActivity extends ToolBarActivity {

    @BindView(R2.id.center_title)
    protected TextView mCenterTitle;
    protected static final int DRAWABLE_LEFT = 1;
    protected static final int DRAWABLE_RIGHT = 2;
    @BindView(R2.id.nav_left_text)
    protected ImageButton mNavLeftText;
    @BindView(R2.id.nav_right_text)
    protected TextView mNavRightText;

    /**
     * This layout must contain center_title, nav_left_text and nav_right_text, which the view
     * binding looks up as required views.
     */
    @Override
    protected int getToolbarViewId() {
        return R.layout.toolbar_layout_custom;
    }

    protected boolean useCustomTheme() {
        return false;
    }

    /**
     * Read only when useCustomTheme returns true; a subclass that enables it has to return a real
     * theme instead of -1.
     */
    protected int getCustomTheme() {
        return -1;
    }

    protected boolean canCustomAppBarLayoutBackground() {
        return true;
    }

    @Override
    protected boolean isAppBarLayoutTransparent() {
        return true;
    }

    @Override
    protected Drawable getAppBarLayoutBackground() {
        // The default image is used only when the screen is not immersive and the subclass allows
        // it; otherwise the parent's background is kept.
        if (!isImmersiveScreen() && canCustomAppBarLayoutBackground())
            return AppCompatResources.getDrawable(this, R.mipmap.ic_app_bar_layout_bg_default);
        else
            return super.getAppBarLayoutBackground();
    }

    @Override
    protected  void onCreate(    @Nullable Bundle savedInstanceState) {
        // setTheme has to come before super.onCreate, because BaseActivity.onCreate inflates the
        // content views, which take their attributes from the theme in force at that moment.
        if(useCustomTheme()){
            setTheme(getCustomTheme());
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化toolbar
     */
    @Override
    protected void initToolBar() {
        super.initToolBar();
        ActionBar actionBar = getSupportActionBar();
        // With back navigation the home-as-up arrow is shown. Without it, the standard title is
        // hidden, since the centered TextView carries the title.
        if (canBack()) {
            if(actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(canBack());
            }
        } else {
            if(actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }


    @OnClick(R2.id.nav_left_text)
    public void onBackClick() {
        onHomePressed();
    }

    /**
     * 设置toolbar标题
     *
     * @param title
     */
    @Override
    public void setTitle(CharSequence title) {
        // The standard title is blanked so that only mCenterTitle shows the text. The null check
        // covers calls made before the views are bound in onCreate.
        super.setTitle("");
        if (mCenterTitle != null) {
            mCenterTitle.setText(title);
        }
    }

    /**
     * 设置toolbar标题
     *
     * @param resId
     */
    @Override
    public void setTitle(@StringRes int resId) {
        // Works like the CharSequence overload but blanks the standard title with the title_blank
        // string.
        super.setTitle(getString(R.string.title_blank));
        if (mCenterTitle != null) {
            mCenterTitle.setText(resId);
        }

    }

    /**
     * 隐藏toolbar的右侧按钮
     */
    protected void hideRightBar() {
        mNavRightText.setVisibility(View.GONE);
    }

    /**
     * 设置toolbar右侧是否可以点击按钮
     * @param isEnable
     */
    protected void setTitleBarRightEnable(boolean isEnable) {
        if (mNavRightText != null) {
            mNavRightText.setEnabled(isEnable);
        }
    }

    /**
     * 设置toolbar右侧按钮的文字
     *
     * @param rightImageResId
     * @param rightText
     * @param rightOnClickListener
     */
    protected void setTitleBarRightImageAndListener(int rightImageResId,
                                                    String rightText, View.OnClickListener rightOnClickListener) {
        this.setTitleBarRightImageAndListener(rightImageResId, rightText, true, rightOnClickListener);
    }

    /**
     * 设置toolbar右侧按钮的文字
     *
     * @param rightText
     */
    protected void setTitleBarRightText(CharSequence rightText) {
        if (mNavRightText != null) {
            mNavRightText.setText(rightText);
        }
    }

    /**
     * 设置toolbar右侧按钮的文字
     *
     * @param isEnable
     * @param rightOnClickListener
     */
    protected void setTitleBarRightImageAndListener(int rightImageResId,
                                                    String rightText, boolean isEnable, View.OnClickListener rightOnClickListener) {
        // Fills in defaults: the image goes on the right, and a padding of -1 tells the
        // six-argument form to leave the padding unchanged.
        this.setTitleBarRightImageAndListener(rightImageResId, rightText, DRAWABLE_RIGHT, -1, isEnable, rightOnClickListener);
    }

    /**
     * 设置toolbar右侧按钮的文字
     *
     * @param rightImageResId
     * @param rightText
     * @param drawablePosition
     * @param drawablePadding
     * @param rightOnClickListener
     */
    protected void setTitleBarRightImageAndListener(int rightImageResId,
                                                    String rightText, int drawablePosition, int drawablePadding, View.OnClickListener rightOnClickListener) {
        this.setTitleBarRightImageAndListener(rightImageResId, rightText, drawablePosition, drawablePadding, true, rightOnClickListener);
    }

    /**
     * 设置toolbar右侧按钮的文字
     *
     * @param resId
     */
    protected void setTitleBarRightText(@StringRes int resId) {
        if (mNavRightText != null) {
            mNavRightText.setText(resId);
        }
    }

    /**
     * 设置toolbar右侧按钮的文字
     *
     * @param rightImageResId
     * @param rightText
     * @param drawablePosition
     * @param drawablePadding
     * @param isEnable
     * @param rightOnClickListener
     */
    protected void setTitleBarRightImageAndListener(int rightImageResId,
                                                    String rightText, int drawablePosition, int drawablePadding, boolean isEnable, View.OnClickListener rightOnClickListener) {
        // Example: an icon id, "Save" and a listener passed to the three-argument form arrive here
        // with DRAWABLE_RIGHT and padding -1. The icon goes to the right of the text, the padding
        // is untouched, and the button becomes visible and enabled.
        mNavRightText.setVisibility(View.VISIBLE);
        mNavRightText.setEnabled(isEnable);
        // An id of 0 or less leaves the compound drawables as they were. Any position other than
        // DRAWABLE_LEFT or DRAWABLE_RIGHT also sets no drawable, though a positive padding is
        // still applied.
        if (rightImageResId > 0) {
            if (drawablePosition == DRAWABLE_LEFT) {
                mNavRightText.setCompoundDrawablesWithIntrinsicBounds(rightImageResId, 0, 0, 0);
            } else if (drawablePosition == DRAWABLE_RIGHT) {
                mNavRightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightImageResId, 0);
            }
            if (drawablePadding > 0) {
                mNavRightText.setCompoundDrawablePadding(drawablePadding);
            }
        }
        mNavRightText.setText(rightText);
        mNavRightText.setOnClickListener(rightOnClickListener);
    }

}
