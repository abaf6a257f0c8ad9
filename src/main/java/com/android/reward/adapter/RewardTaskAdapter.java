/*
 * Renders the reward task list as section headers and task rows, and turns a tap on a task into
 * the screen or action for its task id. convert picks the row kind from the view type registered
 * in the constructor and casts the item to match. Header items must therefore be RewardTaskMulti
 * and task items RewardTask. Each task row gets click listeners that first refuse tasks with
 * nothing remaining and then branch on the id. Several branches check for a stored user or a
 * network connection before launching anything.
 */
package com.android.reward.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.reward.R;
import com.android.reward.bean.RewardTaskMulti;
import com.android.reward.event.EventPoster;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.dao.RewardTask;
import com.android.reward.grant.RewardGrant;
import com.android.reward.net.NetworkChecker;
import com.android.reward.ui.CoinDescripActivity;
import com.android.reward.ui.DownloadTaskActivity;
import com.android.reward.ui.LuckCirclActivity;
import com.android.reward.ui.LuckPanelActivity;
import com.android.reward.ui.RewardVideoAdHelper;
import com.android.reward.ui.ScratchActivity;
import com.android.reward.ui.UserGActivity;
import com.android.reward.ui.WxLoginActivity;
import com.android.reward.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RewardTaskAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Type 0 maps to the header layout and type 1 to the task row layout; each item's getItemType
     * must return these same numbers.
     */
    public RewardTaskAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.rewardtask_header_item);
        addItemType(1, R.layout.rewardtask_child_item);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                add2ViewHolder((RewardTaskMulti) item, holder);
                break;
            case 1:
                add3ViewHolder((RewardTask) item, holder);
                break;
            // Any other view type is left unbound.
            default:
                break;
        }
    }

    private void add2ViewHolder(RewardTaskMulti level0Item,final BaseViewHolder holder) {

        // The arrow only appears on the header whose text exactly equals the newuser_task string.
        // Both visibility branches are set, so a recycled header never keeps the previous state.
        Button icon_arrow = holder.itemView.findViewById(R.id.icon_arrow);

        holder.setText(R.id.text_header, level0Item.header);

        if (!level0Item.header.equals(mContext.getResources().getString(R.string.newuser_task))) {
            icon_arrow.setVisibility(View.GONE);
        } else {
            icon_arrow.setVisibility(View.VISIBLE);
        }

        // The listener is set on every header, but a GONE button can't be tapped, so in practice
        // it fires only on the new-user header. The cast requires the row's context to be an
        // Activity.
        icon_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinDescripActivity.start((Activity) holder.itemView.getContext());
            }
        });
    }

    private void add3ViewHolder(RewardTask data, final BaseViewHolder holder) {

        RewardTask task = data;
        // A task with a positive count shows its progress, e.g. 2 of 5 done reads "title (2/5)"; a
        // count of 0 shows the title alone. Reward types above 1 prefix the amount with "最高+" (up
        // to), others with "+". Button hue 2 selects the second button background.
        holder.setText(R.id.tv_taskName,
                task.getTaskTitle() + (task.getTaskNum() > 0 ? " (" + task.getTaskFinishNum() + "/" + task.getTaskNum() + ")" : "" ))
                .setText(R.id.tv_desc,task.getTaskSubtitle())
                .setText(R.id.tv_coin,task.getRewardType() > 1 ? "最高+" + task.getRewardNum() : "+" + task.getRewardNum())
                .setText(R.id.btn_star,task.getButtonName())
                .setBackgroundRes(R.id.btn_star,task.getButtonHueId() == 2 ? R.drawable.shap_rewardtask_btn_bg2 : R.drawable.shap_rewardtask_btn_bg);

        // Runs after the normal styling, so a finished task overrides it with the disabled
        // background and finished label; a count of 0 with 0 finished also counts as done here.
        if (task.getTaskFinishNum() >= task.getTaskNum()){
            holder.setBackgroundRes(R.id.btn_star,R.drawable.shap_rewardtask_btn_bg_unable);
            holder.setText(R.id.btn_star,R.string.is_finish);
        }

        Glide.with(mContext).load(task.getTaskImg()).centerCrop().into((ImageView) holder.getView(R.id.image_icon));

        // The button and the whole row each get their own listener, built from the same task, so
        // tapping either does the same thing.
        holder.itemView.findViewById(R.id.btn_star).setOnClickListener(createClickListener(task));
        holder.itemView.findViewById(R.id.ll_item).setOnClickListener(createClickListener(task));
    }

    //按任务类型处理点击
    private View.OnClickListener createClickListener(final RewardTask task) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Remaining equals count minus finished; at 0 or below the tap is ignored, e.g. 3
                // of 3 done gives 0 and nothing opens.
                if (task.getTaskNum() - task.getTaskFinishNum() <= 0){
                    return;
                }
                // Ids without a case do nothing. Every launch below casts mContext to Activity, so
                // the adapter must be created with an Activity context.
                switch (task.getTaskId()){
                    case 1: //需登录
                        // Ids 1 and 7 need a stored user: when queryAppUser returns null the login
                        // screen opens instead, and the network is checked only once a user
                        // exists.
                        RewardDbHelperImpl dbHelper = new RewardDbHelperImpl();
                        if (null == dbHelper.queryAppUser()){
                            WxLoginActivity.launch(mContext);
                        }else {
                            if (!NetworkChecker.isNetworkAvailable(mContext)) {
                                ToastUtil.showToast("当前无网络");
                                return;
                            }
                            // Passes the remaining count, e.g. 5 allowed with 2 done gives 3.
                            UserGActivity.start((Activity) mContext, task.getTaskId(), task.getTaskNum() - task.getTaskFinishNum());
                        }
                        break;
                    case 2:
                        // Id 2 only posts event code 6 and does no network check.
                        EventPoster.post(6);
                        break;
                    case 3: //看视频
                        // Ids 3, 6, 7 and 8 stop with a no-network toast before starting anything;
                        // ids 2, 4 and 5 do not check.
                        if (!NetworkChecker.isNetworkAvailable(mContext)) {
                            ToastUtil.showToast("当前无网络");
                            return;
                        }
                        ToastUtil.showToast(R.string.start_video);
                        // Plays a rewarded video for this task id with the task's reward amount
                        // and the "video" tag.
                        RewardVideoAdHelper.showRewardVideoAd((Activity) mContext, task.getTaskId(), task.getRewardNum(), "video");
                        break;
                    case 4: //幸运转盘
                        // Ids 4 and 5 open their screens with the remaining count and no network
                        // check.
                        LuckCirclActivity.start((Activity) mContext, task.getTaskId(), task.getTaskNum() - task.getTaskFinishNum());
                        break;
                    case 5:
                        LuckPanelActivity.start((Activity) mContext, task.getTaskId(), task.getTaskNum() - task.getTaskFinishNum());
                        break;
                    case 6: //刮刮乐
                        if (!NetworkChecker.isNetworkAvailable(mContext)) {
                            ToastUtil.showToast("当前无网络");
                            return;
                        }

                        // Unlike the other screens, this one gets the fixed id 6 and the finished
                        // count rather than the remaining count, plus the task's event id.
                        ScratchActivity.start((Activity) mContext, 6, task.getTaskFinishNum(), task.getEventId());

                        break;
                    case 7: //需登录
                        RewardDbHelperImpl helperImpl = new RewardDbHelperImpl();
                        if (null == helperImpl.queryAppUser()){
                            WxLoginActivity.launch(mContext);
                        }else{
                            if (!NetworkChecker.isNetworkAvailable(mContext)) {
                                ToastUtil.showToast("当前无网络");
                                return;
                            }
                            // Grants the reward directly with the fixed id 7 and an empty extra
                            // string.
                            RewardGrant.rewardTask((Activity) mContext, 7, task.getRewardNum(), "");
                        }
                        break;
                    case 8: //应用下载
                        if (!NetworkChecker.isNetworkAvailable(mContext)) {
                            ToastUtil.showToast("当前无网络");
                            return;
                        }
                        DownloadTaskActivity.start((Activity) mContext);
                        break;
                }
            }
        };
    }
}
