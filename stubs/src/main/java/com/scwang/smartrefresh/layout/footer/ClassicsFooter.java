// Stand-in for ClassicsFooter of SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout),
// which no served registry holds: a text line (with a small spinner while loading) as the pull-up footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The library's footer also turns an arrow and lets colours and text sizes be set; this stub has
 * only a spinner and fixed grey text.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    /**
     * Text shown once there is nothing more to load; read each time it is shown, so it may be set
     * after footers are built. Null means the default text.
     */
    public static String REFRESH_FOOTER_NOTHING = null;

    private static final String TEXT_PULLING = "上拉加载更多";
    private static final String TEXT_RELEASE = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";
    private static final String TEXT_FINISH = "加载完成";
    private static final String TEXT_NOTHING = "没有更多数据了";

    private final ProgressBar mProgress;
    private final TextView mTitle;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * density));
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        int size = (int) (20 * density);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = (int) (8 * density);
        addView(mProgress, progressParams);
        mTitle = new TextView(context);
        mTitle.setTextSize(14);
        mTitle.setTextColor(0xFF666666);
        mTitle.setText(TEXT_PULLING);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        show(noMoreData ? nothingText() : TEXT_PULLING, false);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) {
            show(nothingText(), false);
        } else if (newState == RefreshState.ReleaseToLoad) {
            show(TEXT_RELEASE, false);
        } else if (newState == RefreshState.Loading) {
            show(TEXT_LOADING, true);
        } else if (newState == RefreshState.LoadFinish) {
            // The library picks finished or failed text from the load's outcome; this stub knows
            // no outcome, so every load ends with the same text.
            show(TEXT_FINISH, false);
        } else if (newState == RefreshState.PullUpToLoad || newState == RefreshState.None) {
            show(TEXT_PULLING, false);
        }
    }

    private static String nothingText() {
        return REFRESH_FOOTER_NOTHING != null ? REFRESH_FOOTER_NOTHING : TEXT_NOTHING;
    }

    private void show(String text, boolean loading) {
        mTitle.setText(text);
        mProgress.setVisibility(loading ? VISIBLE : GONE);
    }
}
