/*
 * Shows the white-noise play history from NoisePlayerManager in a list dialog. Tapping a row plays
 * it, a row's delete icon removes it, and the clear button empties the list after a confirmation.
 * initView builds the adapter and registers the fragment as a player status listener, and initData
 * loads the manager's history list. updateEmptyState pushes that list into the adapter and toggles
 * the empty-state view. The play start, pause and stop callbacks redraw every row so the playing
 * marker follows the player, and onDestroyView unregisters the listener that initView added.
 */
package com.calvofen.lockscreenclock.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.helper.NoisePlayHelper;
import com.calvofen.lockscreenclock.player.PlayerStatusListener;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.obtara.android.framework.fragment.BaseDialogFragment;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.ToastUtils;

import java.util.List;

public class PlayHistoryDialogFragment extends BaseDialogFragment implements PlayerStatusListener {

    public interface OnDismissListener {
        void onDismiss();
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Looked up and inflated lazily by updateEmptyState the first time it runs with an adapter
     * present; once non-null, the stub has already been inflated.
     */
    ViewStub emptyStub;
    private HistoryAdapter adapter;
    private OnDismissListener dismissListener;
    /**
     * Holds the list the manager returned; the clear action empties this same reference in place
     * before asking the manager to clear its stored history.
     */
    private List<WhiteNoiseModel> playHistory;

    public static PlayHistoryDialogFragment newInstance() {
        PlayHistoryDialogFragment fragment = new PlayHistoryDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // Dismisses first, then notifies the listener and drops it, so a second cancel cannot call
        // it again.
        dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }

    @OnClick(R.id.btn_clear)
    public void onClearClick() {
        // A click on an empty list does nothing; when there is no adapter yet, the confirm dialog
        // is still shown.
        if (adapter != null && adapter.isEmpty()) return;
        showClearConfirm();
    }

    @Override
    protected void parseArguments() {
        Bundle arguments = getArguments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_play_history;
    }

    @Override
    protected void initData() {
        playHistory = NoisePlayerManager.getInstance().getNoisePlayHistory();
        // initData runs after initView, so the rows are filled here.
        updateEmptyState();
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        adapter = new HistoryAdapter(mContext, R.layout.app_item_play_history, null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setDrawingCacheEnabled(true);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // With the item animator removed, the whole-list notifyDataSetChanged calls from the
        // player callbacks redraw rows in place without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<WhiteNoiseModel>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, WhiteNoiseModel model, int position) {
                playModel(model);
            }
        });

        // If initData has not loaded the list yet, playHistory is still null when this runs; the
        // rows are refreshed again when initData calls updateEmptyState.
        updateEmptyState();
        // Registered here and removed in onDestroyView, so callbacks reach this fragment only
        // while its view exists; each callback also checks isAlive and the adapter.
        NoisePlayerManager.getInstance().addPlayerStatusListener(this);
    }

    private void playModel(WhiteNoiseModel model) {
        // When the manager reports this model as the one currently playing, the tap is ignored so
        // playback is not restarted.
        if (NoisePlayerManager.getInstance().isCurrentNoisePlaying(model)) {
            return;
        }
        NoisePlayHelper.play(mContext, model, false);
    }

    private void updateEmptyState() {
        if (adapter == null) return;
        // Called after every change to the list: it re-sends playHistory to the adapter and
        // recomputes whether the empty view shows.
        adapter.setData(playHistory);
        if (emptyStub == null) {
            emptyStub = (ViewStub) findViewById(R.id.stub_empty_history);
            // After inflate the stub leaves the view hierarchy, but ViewStub.setVisibility still
            // forwards to the inflated view, so the later toggles keep working.
            emptyStub.inflate();
        }
        emptyStub.setVisibility(CollectionUtils.isEmpty(playHistory) ? View.VISIBLE : View.GONE);
    }

    private void showClearConfirm() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认清空播放记录？");
        builder.setCancelable(true);
        // Confirming clears the local list, then the manager's stored history, then shows a toast
        // and recomputes the empty state; the negative button and a cancel leave everything
        // unchanged.
        builder.setPositiveButton("清空", (dialog, which) -> {
            if (playHistory != null) {
                playHistory.clear();
            }
            NoisePlayerManager.getInstance().clearNoisePlayHistory();
            ToastUtils.showToast(mContext,"清空完毕");
            updateEmptyState();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {

        });
        builder.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NoisePlayerManager.getInstance().removePlayerStatusListener(this);
    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundSwitch(WhiteNoiseModel oldModel, WhiteNoiseModel newModel) {

    }

    @Override
    public void onPlayStart() {
        // Every row is rebound, so the playing indicator moves to whichever model convert now
        // finds playing.
        if (isAlive() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayPause() {
        if (isAlive() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayStop() {
        if (isAlive() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSoundPlayComplete() {

    }

    @Override
    public void onError(Exception exception, int what, int extra) {

    }

    /**
     * Non-static, so the delete handler can call the fragment's updateEmptyState.
     */
    private class HistoryAdapter extends CommonAdapter<WhiteNoiseModel> {

        public HistoryAdapter(Context context, int layoutResId, List<WhiteNoiseModel> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(ViewHolder holder, WhiteNoiseModel item) {
            if (item == null) return;
            holder.setText(R.id.tv_title, item.getName());
            if (NoisePlayerManager.getInstance().isCurrentNoisePlaying(item)) {
                holder.setVisible(R.id.iv_playing_status, true);
            } else {
                holder.setVisible(R.id.iv_playing_status, false);
            }
            //权限图标
            ImageView ivNeedPermission = holder.getView(R.id.iv_need_permission);
            // A paid item always shows the permission icon, with the unlock drawable when it is
            // authorized and the other drawable when it is not; a free item hides the icon.
            if (item.isPaid()) {
                if (item.isAuthorized()) {
                    GlideUtils.loadResource(mContext, R.drawable.app_ic_unlock, ivNeedPermission);
                } else {
                    GlideUtils.loadResource(mContext, R.drawable.app_guoqi, ivNeedPermission);
                }
                ivNeedPermission.setVisibility(View.VISIBLE);
            } else {
                ivNeedPermission.setVisibility(View.GONE);
            }
            holder.setOnClickListener(R.id.iv_delete, v -> {
                // The adapter shows the manager's live history list, so the manager's remove takes
                // the row out of both and rewrites the stored history.
                NoisePlayerManager.getInstance().remove(item);
                // Rebinds the rows; updateEmptyState then resets the data and shows the empty view
                // if that was the last row.
                notifyDataSetChanged();
                PlayHistoryDialogFragment.this.updateEmptyState();
            });
        }
    }
}
