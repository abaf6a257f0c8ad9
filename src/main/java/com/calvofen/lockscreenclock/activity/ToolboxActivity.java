/*
 * Shows a toolbox screen: a sideways-scrolling two-row grid of menu entries in a collapsible
 * header, a banner ad, and optionally a video category fragment. initView builds the grid, pads
 * the header below the bars and hooks the header's UcNewsHeaderPagerBehavior. loadData fills the
 * grid, loads the banner and, when the global config allows video, inserts the fragment. The
 * behavior calls back onPagerOpened and onPagerClosed, which swap the title and toggle header
 * scrolling. The banner is closed again in onDestroy.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.model.ThemeInfo;
import com.cybemex.android.video.fragment.VideoCategoryFragment;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.ad.AdManager;
import com.calvofen.lockscreenclock.helper.ToolboxMenu;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.ui.behavior.helper.HeaderOffsets;
import com.calvofen.lockscreenclock.ui.behavior.uc.UcNewsHeaderPagerBehavior;
import com.calvofen.lockscreenclock.view.guide.GuideHelper;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.DensityUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.StatusBarUtil;
import com.obtara.android.framework.activity.CustomToolBarActivity;

import java.util.List;

public class ToolboxActivity extends CustomToolBarActivity implements UcNewsHeaderPagerBehavior.PagerStateListener {
    /**
     * Taken from scroll_header's CoordinatorLayout params in initView and null until then, which
     * is why back handling and the pager callbacks check it.
     */
    private UcNewsHeaderPagerBehavior mPagerBehavior;
    @BindView(R.id.scroll_header)
    ViewGroup scrollHeader;
    @BindView(R.id.id_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fl_ad_container)
    FrameLayout flAdContainer;
    /**
     * Starts with no data; loadToolbox does nothing while this is still null.
     */
    private ToolboxAdapter mAdapter;
    /**
     * Only assigned by changeFragment, so it stays null when the video module is turned off.
     */
    private VideoCategoryFragment mFragment;

    private static class ToolboxAdapter extends CommonAdapter<ThemeInfo> {
        public ToolboxAdapter(Context context, int layoutId, List<ThemeInfo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ThemeInfo entity) {
            // The value of getPosition() is handed to Glide as the icon's resource, not used as a
            // list index.
            GlideUtils.loadResource(mContext, entity.getPosition(), (ImageView) holder.getView(R.id.iv_icon));
            holder.setText(R.id.tv_title, entity.getTitle());
        }
    }

    /**
     * Sum of the toolbar dimension and the status bar height, e.g. a 168px toolbar and a 72px
     * status bar give 240px of header top padding.
     */
    private int getStatusBarAndToolBarHeight() {
        return mContext.getResources().getDimensionPixelSize(R.dimen.tool_bar_height) + StatusBarUtil.getStatusBarHeight(this);
    }

    @Override
    protected void handleSetContentView() {
        setContentView(getContentViewId());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_toolbox;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.toolbox));
        initView();
        handleNewGuide();
    }

    private void changeFragment() {
        // Each call creates a new fragment and replaces whatever ll_video holds;
        // commitAllowingStateLoss lets the commit go through even after state is saved, and any
        // exception is only printed.
        try {
            mFragment = VideoCategoryFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.ll_video, mFragment)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        loadToolbox();
        // The banner is sized for the full screen width; closeToolboxBanner in onDestroy releases
        // it.
        AdManager.loadToolboxBanner(this, flAdContainer, DensityUtils.getAdSize(mContext,
                DensityUtils.getScreenWidth()));
        if (GlobalConfigManager.getInstance().showVideoModule()) {
            changeFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // While the behavior reports collapsed, back is consumed by collapse() and the activity
        // stays open; otherwise normal back handling runs.
        if (mPagerBehavior != null && mPagerBehavior.isCollapsed()) {
            mPagerBehavior.collapse();
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
        // Span count 2 with horizontal orientation gives two rows that scroll sideways, filled
        // column by column.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new ToolboxAdapter(mContext, R.layout.item_toolbox, null);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 13dp on each side and 6dp above and below, so neighbouring cells sit 26dp apart
                // across and 12dp apart down.
                outRect.left = DensityUtils.dp2px(mContext, 13.0F);
                outRect.top = DensityUtils.dp2px(mContext, 6.0F);
                outRect.right = DensityUtils.dp2px(mContext, 13.0F);
                outRect.bottom = DensityUtils.dp2px(mContext, 6.0F);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener<ThemeInfo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ThemeInfo item, int position) {
                ToolboxMenu.handleMenuClick(mContext, item);
            }
        });

        int height = getStatusBarAndToolBarHeight();
        scrollHeader.setPadding(0, height, 0, 0);
        // Requires scroll_header to declare a UcNewsHeaderPagerBehavior in its layout params;
        // another behavior fails the cast, and none leaves this null for setPagerListener.
        mPagerBehavior = (UcNewsHeaderPagerBehavior)
                ((CoordinatorLayout.LayoutParams) scrollHeader.getLayoutParams()).getBehavior();
        mPagerBehavior.setPagerListener(this);
        // Posted so it runs after layout, when the grid and tab layout report real heights instead
        // of 0.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                HeaderOffsets.setMaxOffset(mRecyclerView.getHeight());
                // Without the video fragment or its tab layout, only the max offset is set.
                if (mFragment == null || mFragment.getTabLayout() == null) {
                    return;
                }
                // Offset is the tab layout height plus 25dp, e.g. a 120px tab bar on a 3x screen
                // gives 120 + 75 = 195px.
                HeaderOffsets.setOffset(mFragment.getTabLayout().getHeight()
                        + DensityUtils.dp2px(mContext, 25.0F));
            }
        });
    }

    private void handleNewGuide() {
        GuideHelper.handleNewGuide(this);
    }

    private void loadToolbox() {
        if (mAdapter != null) {
            mAdapter.setData(ToolboxMenu.buildMenuItems(0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.closeToolboxBanner();
    }

    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, ToolboxActivity.class);
            // A non-Activity context has no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void onPagerOpened() {
        setTitle(getString(R.string.toolbox));
        if (mPagerBehavior != null) {
            mPagerBehavior.setScrollEnabled(true);
        }
    }

    @Override
    public void onPagerClosed() {
        // Header closed: the title becomes the knowledge base, header scrolling is locked, and the
        // event is logged on every close.
        setTitle(getString(R.string.knowledge_base));
        if (mPagerBehavior != null) {
            mPagerBehavior.setScrollEnabled(false);
        }

        Statistics.safeOnEvent(mContext, "zhishibaike_zs");
    }

    @Override
    protected boolean canBack() {
        return true;
    }
}
