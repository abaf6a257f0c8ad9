/*
 * Wraps each subclass's screen in a shared frame made of a status-bar placeholder, an AppBarLayout
 * and a Toolbar, and lets subclasses restyle it through overridable hooks for backgrounds, back
 * button, navigation icon, toolbar layout and menu. handleSetContentView builds the view tree by
 * choosing a root layout, inflating the toolbar layout into a ViewStub and putting the subclass
 * content into content_container. onCreate then styles the app bar, sizes the status bar and sets
 * up the toolbar as the support action bar. Which menu items are visible comes from mMenuIndex:
 * setMenuIndex and clearMenuActionBar invalidate the menu, and onPrepareOptionsMenu shows only the
 * listed positions.
 */
package com.obtara.android.framework.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.obtara.android.framework.R;
import com.obtara.android.framework.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  1. 对该Activity,可通过 setMenuIndex(),增加ToolBar的menu
 */
public abstract class ToolBarActivity extends BaseLoadStatusActivity {

    @BindView(R.id.toolBar)
    protected Toolbar mToolbar;
    @BindView(R.id.status_bar)
    protected View mStatusBar;
    @BindView(R.id.app_bar_layout)
    protected AppBarLayout mAppBarLayout;
    /**
     * Records the state that hideOrShowToolBar last animated towards, not the live translation; it
     * flips as soon as the animation starts.
     */
    protected boolean isToolBarHiding = false; // 是否隐藏着

    /**
     * Positions, not ids, of items in the getOptionsMenuViewId menu that should be visible;
     * onPrepareOptionsMenu reads this list each time the menu is invalidated.
     */
    protected List<Integer> mMenuIndex = new ArrayList<>();

    private void initAppBarLayout() {
        // Only subclasses that report a transparent app bar get the replacement background; by
        // default that is the transparent colour drawable.
        if (isAppBarLayoutTransparent() && mAppBarLayout != null) {
            mAppBarLayout.setBackground(getAppBarLayoutBackground());
        }
    }

    public void clearMenuActionBar() {
        // With the list empty, the next onPrepareOptionsMenu hides every item.
        mMenuIndex.clear();
        updateMenuActionBar();
    }

    /**
     * AppBarLayout是否透明, 默认不透明
     */
    protected boolean isAppBarLayoutTransparent() {
        return false;
    }

    protected Drawable getAppBarLayoutBackground() {
        return AppCompatResources.getDrawable(this, R.color.color_transparent);
    }

    /**
     * 是否显示返回按钮, 默认不显示
     */
    protected boolean canBack() {
        return false;
    }

    /**
     * Toolbar背景, 默认和AppBarLayout一致
     */
    @Nullable
    protected Drawable getToolbarBackground() {
        return null;
    }

    protected Drawable getStatusBarBackground() {
        return null;
    }

    protected int getOptionsMenuViewId() {
        return R.menu.toolbar_action_menu_empty;
    }

    protected int getNavigationIconResId() {
        return R.mipmap.ic_toolbar_back_white;
    }

    protected int getToolbarViewId() {
        return R.layout.toolbar_layout;
    }

    @Override
    protected void handleSetContentView() {
        // Both root layouts must contain the toolbar_container stub and content_container, because
        // the lookups below assume them.
        if (isImmersiveScreen()) {
            setContentView(R.layout.activity_toolbar_transparent);
        } else {
            setContentView(R.layout.activity_toolbar);
        }
        ViewStub viewStub = findViewById(R.id.toolbar_container);
        viewStub.setLayoutResource(getToolbarViewId());
        // Inflating replaces the stub in the hierarchy, so the toolbar layout is inserted only
        // once.
        viewStub.inflate();
        FrameLayout contentContainer = findViewById(R.id.content_container);
        // Clears whatever the root layout put in the container; a view from getContentView wins
        // over inflating getContentViewId.
        contentContainer.removeAllViews();
        if (getContentView() != null) {
            contentContainer.addView(getContentView());
        } else {
            LayoutInflater.from(this).inflate(getContentViewId(), contentContainer);
        }
    }

    protected boolean isImmersiveScreen() {
        return false;
    }

    /**
     * 根据当前toolbar是否在隐藏中，来隐藏或者显示toolbar
     */
    protected void hideOrShowToolBar(){
        // Slides the whole app bar up by its own height to hide it, or back to 0 to show it; e.g.
        // a height of 168 px animates translationY to -168.
        mAppBarLayout.animate().translationY(isToolBarHiding ? 0 : -mAppBarLayout.getHeight())
            .setInterpolator(new DecelerateInterpolator(2)).start();

        isToolBarHiding = !isToolBarHiding;
    }

    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams statusBarParams = mStatusBar.getLayoutParams();
            // Sizes the placeholder to the system status bar height; reapplying the same params
            // object on the next line requests the relayout.
            statusBarParams.height = StatusBarUtil.getStatusBarHeight(this);
            mStatusBar.setLayoutParams(mStatusBar.getLayoutParams());
            // A transparent app bar also leaves the status bar without a background so the content
            // behind shows through.
            mStatusBar.setBackground(isAppBarLayoutTransparent() ? null : getStatusBarBackground());
        } else {
            mStatusBar.setVisibility(View.GONE);
        }
    }

    protected void initToolBar() {
        // Fails fast when view binding has not filled these fields, since everything below
        // dereferences them.
        if (mAppBarLayout == null || mToolbar == null) {
            throw new IllegalStateException("The subclass of ToolbarActivity must contain a toolbar.");
        }
        mToolbar.setBackground(isAppBarLayoutTransparent() ? null : getToolbarBackground());
        mToolbar.setOnClickListener(view -> onToolbarClick());
        // The toolbar must be the support action bar before getSupportActionBar is read; with
        // home-as-up enabled, taps on the navigation icon reach onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(canBack());
        }

        if (canBack()) {
            mToolbar.setNavigationIcon(getNavigationIconResId());
        }
        // 阴影效果
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // Elevation is given in pixels, not dp.
            mAppBarLayout.setElevation(10.6f);
        }
    }

    protected void onToolbarClick() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app bar background is set first, then the status bar is sized, and the toolbar is
        // wired last.
        initAppBarLayout();
        initStatusBar();
        initToolBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The default resource is the empty menu, so setMenuIndex has nothing to show until a
        // subclass supplies its own menu here.
        getMenuInflater().inflate(getOptionsMenuViewId(), menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (mToolbar != null) {
            // Detaching the toolbar from the action bar and removing its click listener drops the
            // toolbar's links back to this activity before the field is cleared.
            setSupportActionBar(null);
            mToolbar.setOnClickListener(null);
            // Android O 及以上释放指针捕获，更早的版本取消焦点
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mToolbar.releasePointerCapture();
            } else {
                mToolbar.setFocusable(false);
            }
            mToolbar = null;
        }
        super.onDestroy();
    }

    /**
     * 当左上角menu菜单的home键点击时调用
     *
     * <p>See also: {@link #onOptionsItemSelected(MenuItem)}, {@link android.R.id#home}.</p>
     */
    protected void onHomePressed() {
        onBackPressed();
    }

    /**
     * 当ActionMenu的菜单点击时调用
     *
     * <p>See also: {@link #onOptionsItemSelected(MenuItem)}</p>
     *
     * @param item 菜单项
     */
    protected void onMenuItemSelected(MenuItem item) {
    }

    @Override
    protected void onLoadingViewParamsExtension(FrameLayout.LayoutParams layoutParams) {
        if (isImmersiveScreen() && layoutParams != null) {
            // In immersive mode the bars overlay the content, so the loading view is pushed below
            // both; e.g. a 72 px status bar and a 168 px toolbar give a 240 px top margin.
            layoutParams.setMargins(0, mStatusBar.getLayoutParams().height + mToolbar.getLayoutParams().height, 0, 0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // By default onHomePressed calls onBackPressed.
            onHomePressed();
        } else {
            onMenuItemSelected(item);
        }
        // The super result is always returned, so the hooks above never mark the item as consumed.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            // Every item is hidden first, so only the positions in mMenuIndex end up visible.
            menu.getItem(i).setVisible(false);
        }
        for (Integer index : mMenuIndex) {
            // Out-of-range positions are skipped; with 3 items and mMenuIndex [2, 5], only item 2
            // is shown and passed to updateMenuItem.
            if (index >= 0 && index < size) {
                MenuItem menuItem = menu.getItem(index);
                menuItem.setVisible(true);
                updateMenuItem(menuItem);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * 更新菜单项,注意：需要给菜单项设置了visible的时候才会被调用
     *
     * <p>See also: {@link #updateMenuItem(MenuItem)}, {@link #onPrepareOptionsMenu(Menu)}.</p>
     *
     * @param menuItem 菜单项
     */
    protected void updateMenuItem(MenuItem menuItem) {
    }

    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    public void onUserInteraction() {
        // Runs on any user interaction, not only on touches outside an input, and only when the
        // subclass opts in and some view holds focus.
        if (hideKeyboardOnTouchOutside() && getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        super.onUserInteraction();
    }

    protected boolean hideKeyboardOnTouchOutside() {
        return false;
    }

    protected void setAppBarAlpha(float alpha) {
        mAppBarLayout.setAlpha(alpha);
    }

    public void setMenuIndex(Integer... menuIndex) {
        mMenuIndex.clear();
        // The new positions replace the old list rather than adding to it.
        mMenuIndex.addAll(Arrays.asList(menuIndex));
        updateMenuActionBar();
    }

    public void updateMenuActionBar() {
        // Invalidating makes the framework call onPrepareOptionsMenu again, which applies
        // mMenuIndex.
        invalidateOptionsMenu();
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes straight to the toolbar instead of through the activity's default title
        // handling.
        mToolbar.setTitle(title);
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        mToolbar.setTitle(titleId);
    }
}
