/*
 * Offers a list of play-time limits in a dialog and reports the chosen minutes through a listener.
 * initView fills the list from buildOptions, where -1 is the no-limit choice. A tap goes through
 * handleSelection to selectTime, which dismisses the dialog and calls onTime once. The cancel
 * button calls onDismiss once instead.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.calvofen.lockscreenclock.R;
import com.obtara.android.framework.fragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class TimeSettingDialogFragment extends BaseDialogFragment {
    public interface TimeSelectListener {
        void onDismiss();
        void onTime(int min);
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private TimeAdapter adapter;
    private TimeSelectListener listener;

    /**
     * A null item takes the cancel path, so the listener gets onDismiss rather than onTime.
     */
    private void handleSelection(Integer time) {
        if (time == null) {
            onCancelClick();
        } else {
            selectTime(time);
        }
    }

    private List<Integer> buildOptions() {
        List<Integer> time = new ArrayList<>();
        // -1 reaches onTime unchanged and is the value TimeAdapter labels as having no limit; the
        // other entries are minutes.
        time.add(-1);
        time.add(10);
        time.add(20);
        time.add(30);
        time.add(60);
        time.add(90);
        return time;
    }

    public static TimeSettingDialogFragment newInstance() {
        Bundle args = new Bundle();
        TimeSettingDialogFragment fragment = new TimeSettingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onDismiss();
            // Cleared after the call, so whichever of onDismiss or onTime fires first is the only
            // callback delivered.
            listener = null;
        }
    }

    @Override
    protected void parseArguments() {
        Bundle arguments = getArguments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_time;
    }

    @Override
    protected void initData() {

    }

    public TimeSettingDialogFragment setListener(TimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new TimeAdapter(mContext, R.layout.app_item_time_select, buildOptions());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setDrawingCacheEnabled(true);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // With no item animator, the rows are drawn without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<Integer>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Integer item, int position) {
                handleSelection(item);
            }
        });
    }

    public void selectTime(int min) {
        // Public, so a caller can pick a value directly; the listener receives min exactly as
        // given, for example 30 or -1.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onTime(min);
            listener = null;
        }
    }

    /**
     * Static, since it needs nothing from the fragment.
     */
    private static class TimeAdapter extends CommonAdapter<Integer> {

        public TimeAdapter(Context context, int layoutResId, List<Integer> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(ViewHolder holder, Integer item) {
            if (item == null) return;
            // The Integer is unboxed only after the null check. -1 shows a fixed text, and any
            // other value fills the string resource's placeholder, so 30 is passed in as "30".
            if (item == -1) {
                holder.setText(R.id.tv_title,"不做任何限制");
            } else {
                holder.setText(R.id.tv_title,String.format(mContext.getString(R.string.app_play_time_minute_tips),String.valueOf(item)));
            }
        }
    }
}
