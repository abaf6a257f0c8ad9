/*
 * Shows the grouped reward-task list, which is kept in a local database. The list is refreshed
 * from the server when the stored download date is not today or the cached list is empty. initData
 * shows the cached tasks at once; when a refresh is due, syncRewardData sends a task request and a
 * user-info request asynchronously. A successful, non-empty task download rewrites the database
 * and posts event 22. onNotifyMainThread answers that event by re-reading the database and
 * replacing the adapter's items, so the list is always rebuilt from stored rows. A failed download
 * posts 23, which shows a network-error view whose click retries the sync.
 */
package com.android.reward.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.reward.R;
import com.android.reward.UserInfoHelper;
import com.android.reward.adapter.RewardTaskAdapter;
import com.android.reward.base.BaseFragment;
import com.android.reward.bean.RewardTaskMulti;
import com.android.reward.bean.TaskBean;
import com.android.reward.event.EventPoster;
import com.android.reward.event.ValueHolder;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.dao.RewardTask;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.util.DateUtil;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.SPUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 奖励任务
 */

public class RewardFragment extends BaseFragment {
    /**
     * Flat task rows. Replaced by each database read, and refilled in place by a successful
     * download before the download is written back.
     */
    List<RewardTask> rewardTasks = new ArrayList<>();
    List<MultiItemEntity> multiItems = new ArrayList<>();
    RewardTaskAdapter adapter;
    /**
     * Assigned by the ButterKnife binding, so it is null until the view has been bound.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    RewardDbHelp dbHelper;

    public static RewardFragment newInstance() {
        return new RewardFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup layoutRes) {
        return inflater.inflate(R.layout.fragment_reward, layoutRes, false);
    }

    @Override
    public void initData(Bundle bundle) {

        // Created lazily both here and in onNotifyMainThread, so whichever runs first has a
        // database helper.
        if(dbHelper==null)
            dbHelper=new RewardDbHelperImpl();
        rewardTasks = dbHelper.queryRewardTask();
        // The date is stored only after a non-empty download. A failed or empty download leaves it
        // unchanged, so the next initData tries again.
        String taskDate = (String) SPUtils.get(activity, "query_task_date", "");
        if(!DateUtil.getCurrDay().equals(taskDate) || rewardTasks.size()<=0){
            //重新从网络拉取任务列表
            Logger.e("queryTaskAndAsyUser");
            syncRewardData();
        }

        // Built from the cached rows even when a sync has just started. Downloaded rows reach the
        // list later through event 22.
        multiItems = buildMultiItems(rewardTasks);
        adapter = new RewardTaskAdapter(multiItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        // Expands every group so child tasks show without tapping their headers.
        adapter.expandAll();

    }

    /**
     * 从网络拉取并同步奖励任务和用户信息
     */
    private void syncRewardData() {
        AppUser currAppUser = dbHelper.queryAppUser();
        String openId = "";
        if(currAppUser!=null) {
            openId = currAppUser.getOpenId();
        }
        Map<String, Object> requestMap = new HashMap<>();
        JSONObject postObj = JsonParams.buildJsonParams(requestMap);
        Logger.e("json", postObj.toString());
        // buildParams returns a pair: its first value is the request body and its second is a pair
        // of two strings. All three are passed to queryAppTasks in that order.
        Pair requestData = ParamsBuilder.buildParams(postObj.toString());
        Pair keyPair = (Pair) requestData.second;
        ApiClient.getInstance().getApi().queryAppTasks(requestData.first.toString(), keyPair.first.toString(), keyPair.second.toString())
                .enqueue(new BaseCallback<BaseResponseModel<String>>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        //任务加载失败
                        EventPoster.post(23);
                    }

                    @Override
                    public void onSuccess(BaseResponseModel<String> rewardTaskResp) {
                        Gson gson = new Gson();
                        // The data field carries a JSON array as a string. It is parsed into
                        // groups, each with a task name and its own task list.
                        List<TaskBean> taskBeans = gson.fromJson(rewardTaskResp.getData(), new TypeToken<List<TaskBean>>() {
                        }.getType());
                        if(null != taskBeans && taskBeans.size()>0 ){
                            // The list is cleared only after a non-empty parse, so an empty or
                            // failed response leaves the current rows alone.
                            rewardTasks.clear();
                            //对于taskBeans，需要对每个子item赋任务名称taskName，方便后续展开
                            SPUtils.put(activity, "query_task_date",DateUtil.getCurrDay()); //记录任务下载日期
                            for(int i=0;i<taskBeans.size();i++){
                                TaskBean taskBean = taskBeans.get(i);
                                List<RewardTask> rewardTaskList = taskBean.getTaskList();
                                for(int j=0;j<rewardTaskList.size();j++){
                                    RewardTask rewardTask = rewardTaskList.get(j);
                                    // Each child row gets its group's name. buildMultiItems uses
                                    // that name to rebuild the grouping after the rows come back
                                    // from the database.
                                    rewardTask.setTaskName(taskBean.getTaskName());
                                    rewardTasks.add(rewardTask);
                                }
                            }
                            //将任务列表保存到数据库
                            dbHelper.insertRewardTask(rewardTasks);
                            //通知刷新界面
                            EventPoster.post(22);
                        }

                    }
                });

        UserInfoHelper.fetchUserInfo(new UserInfoHelper.UserCallback<AppUser>() {
            @Override
            public void onSuccess(AppUser data) {
                // Copies only the five coin and date fields onto the cached user. Nothing changes
                // if there was no local user or the response was null.
                if(null != data && currAppUser != null){
                    //只更新金币及任务相关数据
                    currAppUser.setUsableGoldNum(data.getUsableGoldNum());
                    currAppUser.setLoginTime(data.getLoginTime());
                    currAppUser.setSumGoldNum(data.getSumGoldNum());
                    currAppUser.setAppDate(data.getAppDate());
                    currAppUser.setTodayNum(data.getTodayNum());

                }
            }

            @Override
            public void onError(int code, String errMsg) {

            }
        });

    }

    /**
     * 构造多级列表item
     *
     * @param arr 任务列表
     */
    private List<MultiItemEntity> buildMultiItems(List<RewardTask> arr) {
        // Groups rows by task name. A parent starts whenever a row's name differs from the
        // previous parent's name, and every row with that name is then added as its child. For
        // names A, A, B the result is parent A with two children, then parent B with one. Names
        // must be non-null. Same-named rows are expected to be adjacent, since A, B, A starts a
        // second A parent that again holds both A rows. A null or empty input returns an empty
        // list.
        List<MultiItemEntity> multiItems = new ArrayList<>();
        if (arr != null && arr.size() > 0) {

            String parentTaskName = "";
            for (int i = 0; i < arr.size(); i++) {
                RewardTask rowData = arr.get(i);
                if (!rowData.getTaskName().equals(parentTaskName)) {//如果遇到了新的分类标签，需要构建父item
                    parentTaskName = rowData.getTaskName();
                    RewardTaskMulti level1 = new RewardTaskMulti(parentTaskName);
                    multiItems.add(level1);
                    //构建子item
                    for (int j = 0; j < arr.size(); j++) {
                        if (arr.get(j).getTaskName().equals(parentTaskName))
                            level1.addSubItem(arr.get(j));
                    }
                }
            }
        }
        return multiItems;
    }

    @Override
    protected void onNotifyMainThread(ValueHolder valueHolder) {
        // Types 22 and 26 both re-read the database and replace the adapter items, keeping the
        // list in step with stored rows.
        if(valueHolder.getType()==22 || valueHolder.getType()==26){
            if(dbHelper==null)
                dbHelper=new RewardDbHelperImpl();
            rewardTasks = dbHelper.queryRewardTask();
            multiItems = buildMultiItems(rewardTasks);
            adapter.replaceData(multiItems);
            adapter.expandAll();
        }else if(valueHolder.getType()==23){
            // Each type 23 event sets a fresh listener on the error view, replacing any earlier
            // one. The click hides the view and retries the sync.
            this.showNetworkError();
            this.networkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    networkErrorView.setVisibility(View.GONE);
                    syncRewardData();
                }
            });
        } else if(valueHolder.getType()==41){
            // Type 41 hides a visible error view first, so it does not stay over the list while
            // the new sync runs.
            if(networkErrorView.getVisibility()==View.VISIBLE)
                networkErrorView.setVisibility(View.GONE);
            syncRewardData();
        }
    }
}
