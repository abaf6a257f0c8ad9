/*
 * Shows a two-column grid of share targets for a ShareModel passed in through the fragment
 * arguments. Tapping a target logs a click statistic, passes the model and the target to the
 * AppShareManager singleton, and then dismisses the dialog. The base dialog class drives initData,
 * getLayoutId and initView, and the click handler reads the model field that initData fills.
 */
package com.calvofen.lockscreenclock.share;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybemex.android.adapter.ViewHolder;
import com.cybemex.android.adapter.recyclerview.CommonAdapter;
import com.cybemex.android.adapter.recyclerview.OnItemClickListener;
import com.cybemex.android.host.analytics.Statistics;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.R2;
import com.obtara.android.framework.fragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:
 * 分享弹框
 **/
public class ShareDialogFragment extends BaseDialogFragment {

    private ShareDialogAdapter adapter;
    private ShareModel model;
    /**
     * The model is stored in the arguments bundle under key_model, so it is restored along with
     * the fragment when it is re-created; ShareModel has to be Serializable for putSerializable.
     */
    public static ShareDialogFragment newInstance(ShareModel shareModel) {
        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_model", shareModel);
        shareDialogFragment.setArguments(args);
        return shareDialogFragment;
    }

    /**
     * Package-private so that ShareDialogFragment_ViewBinding, in the same package, can assign it.
     */
    @BindView(R2.id.share_content1_recyclerview)
    RecyclerView mRecyclerView;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing argument leaves model null, and AppShareManager.share() then returns
            // without sharing.
            model = (ShareModel) bundle.getSerializable("key_model");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_dialog;
    }

    @Override
    public void initView(View v) {
        // Two columns fit the two targets from buildShareTypes() into one row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        adapter = new ShareDialogAdapter(mContext, R.layout.share_item, buildShareTypes());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<AppShareManager.ShareToType>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, AppShareManager.ShareToType t, int position) {
                handleShareSelected(t);
            }
        });
    }

    @Override
    protected void setupListeners() {
    }

    private void handleShareSelected(AppShareManager.ShareToType shareToType) {
        if (shareToType == null) {
            return;
        }
        reportShareClick(shareToType);
        // The share runs before dismissal, while the fragment still returns the activity it passes
        // on.
        shareWith(shareToType, model);
        // The state-loss variant avoids an exception if the host has already saved its state.
        dismissAllowingStateLoss();
    }

    private void shareWith(AppShareManager.ShareToType shareToType, ShareModel shareModel) {
          AppShareManager.getInstance().share(getActivity(), shareToType, shareModel);
    }

    private List<AppShareManager.ShareToType> buildShareTypes() {
        // Only these two constants are offered; TO_QQ is left out.
        List<AppShareManager.ShareToType> shareTypes = new ArrayList<>();
        shareTypes.add(AppShareManager.ShareToType.TO_WEIXIN_FRIEND);
        shareTypes.add(AppShareManager.ShareToType.TO_WEIXIN_GROUP);
        return shareTypes;
    }

    private void reportShareClick(AppShareManager.ShareToType shareToType) {
        // Sets the "way" label per target; any other target sends the event with an empty map.
        HashMap map = new HashMap<String, String>();
        switch (shareToType) {
            case TO_WEIXIN_FRIEND:
                map.put("way", "分享好友");
                break;

            case TO_WEIXIN_GROUP:
                map.put("way", "朋友圈");
                break;
        }
        Statistics.safeOnEventWithMap(mContext, "click_yaoqinghaoyou", map);
    }

    public static class ShareDialogAdapter extends CommonAdapter<AppShareManager.ShareToType> {

        public ShareDialogAdapter(Context context, int layoutId, List<AppShareManager.ShareToType> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, AppShareManager.ShareToType shareToType) {
            // Icon and title come straight from each enum constant's resource ids.
            holder.setImageDrawable(R.id.share_icon_view, mContext.getResources().getDrawable(shareToType.getIconResId()));
            holder.setText(R.id.share_content_text, mContext.getString(shareToType.getTitleResId()));
        }
    }
}
