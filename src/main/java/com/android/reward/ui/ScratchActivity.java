/*
 * Shows the scratch-card tasks for one reward task and removes cards as they are used. onCreate
 * binds the views and reads the launch extras before initRecyclerView builds the adapter from them
 * and starts loadTasks, which appends the server's card list to tasks. A main-thread event of type
 * 36 carrying a task id drops one card from that task, or the whole task when it holds one card.
 * The adapter is then refreshed with the finish count stored for taskId. The activity registers
 * with the event bus in onCreate and unregisters in onDestroy, where it also releases the view
 * binding.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.reward.R;
import com.android.reward.adapter.ScratchTaskAdapter;
import com.android.reward.bean.ScratchTaskBean;
import com.android.reward.event.EventPoster;
import com.android.reward.event.ValueHolder;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.dao.RewardTask;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.util.DisplayUtil;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 刮刮卡页面
 */
public class ScratchActivity extends Activity {
    /**
     * These three values are overwritten in initViews from the launch extras. In initViews, a
     * missing eventId extra defaults to 12, not the 0 set here.
     */
    int taskId = 6; //任务id - 默认值
    int avlCount = 0;//任务可用刮刮卡数量
    int eventId = 0;
    /**
     * Keeps the last raw JSON string of the card list, as received.
     */
    String rawData;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_back)
    ImageView imgBack;
    ScratchTaskAdapter adapter;
    List<ScratchTaskBean> tasks = new ArrayList<>();
    public Unbinder unbinder;
    RewardDbHelp dbHelper;

    private void loadTasks(){
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("taskId", taskId + "");
        JSONObject postObj = JsonParams.buildJsonParams(requestMap);
        Logger.e("json", postObj.toString());
        Pair requestData = ParamsBuilder.buildParams(postObj.toString());
        Pair keyPair = (Pair) requestData.second;
        ApiClient.getInstance().getApi().queryScratchTicketInfo(requestData.first.toString(), keyPair.first.toString(), keyPair.second.toString())
                .enqueue(new BaseCallback<BaseResponseModel<String>>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        ToastUtil.showToast(R.string.net_error);
                    }

                    @Override
                    public void onSuccess(BaseResponseModel<String> rewardTaskResp) {
                        // An empty data string shows the error toast and closes the screen.
                        if(TextUtils.isEmpty(rewardTaskResp.getData())){
                            ToastUtil.showToast(R.string.net_error);
                            finish();
                            return;
                        }
                        rawData = rewardTaskResp.getData();
                        Gson gson = new Gson();
                        List<ScratchTaskBean> beans = gson.fromJson(rewardTaskResp.getData(), new TypeToken<List<ScratchTaskBean>>() {
                        }.getType());
                        // New cards are appended to tasks only once the adapter exists. A null or
                        // empty parse shows a toast and leaves the screen open.
                        if(null != beans && beans.size()>0){
                            if(adapter!=null){
                                tasks.addAll(beans);
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast("当前无刮奖任务");
                        }

                    }
                });
    }

    /**
     * The extra keys must match those read in initViews. Missing values fall back there to 6, 0
     * and 12.
     */
    public static void start(Activity activity,int taskId, int avlCount,int eventId){
        Intent intent = new Intent(activity,ScratchActivity.class);
        intent.putExtra("taskId",taskId);
        intent.putExtra("avlCount",avlCount);
        intent.putExtra("eventId",eventId);
        activity.startActivity(intent);
    }

    public int getAvlCount() {
        return avlCount;
    }

    public void initRecyclerView() {
        // The adapter is created with the eventId and avlCount read from the intent, so initViews
        // must run first.
        DisplayUtil.configRecyclerView(recycler, new LinearLayoutManager(this));
        adapter = new ScratchTaskAdapter(tasks, eventId, getAvlCount());
        recycler.setAdapter(adapter);
        // Loading starts only after the adapter is set, because the success callback skips the
        // update while adapter is null.
        loadTasks();
    }

    public void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scratch_task);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        taskId = intent.getIntExtra("taskId",6);
        avlCount = intent.getIntExtra("avlCount",0);
        eventId=intent.getIntExtra("eventId",12);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status and navigation bars are requested only on API 19 and up, where these
        // flags exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Registered before any views exist. The type 36 handler touches the adapter only after
        // checking it for null.
        EventPoster.register(this);
        initViews(savedInstanceState);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding here pairs with the bind in initViews, and unregistering pairs with the
        // register in onCreate.
        if (unbinder != null) unbinder.unbind(); //注意要反注册ButterKnife
        EventPoster.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(ValueHolder event){
        if (event==null)
            return;
        if(36 == event.getType()){
            // The payload must be an Integer task id; any other type fails the cast.
            int _id = (int) event.getPayload();
            for(int i=0;i<tasks.size();i++){
                if(tasks.get(i).getId()==_id){
                    //获取当前scratchTaskBean
                    ScratchTaskBean task=tasks.get(i);
                    if(task!=null){
                        // A task with more than one small ticket loses its first big and first
                        // small ticket. For example, three small tickets leave two and the task
                        // stays, while a single small ticket removes the whole task row.
                        if(task.getAppSmallScratchTicketList().size()>1){ //动态移除
                            task.getAppBigScratchTicketList().remove(0);
                            task.getAppSmallScratchTicketList().remove(0);
                        }else{
                            tasks.remove(i);//动态移除
                        }
                        if(adapter!=null){
                            if(dbHelper==null)
                                dbHelper=new RewardDbHelperImpl();
                            // The unlocked slot count comes from the stored finish count for
                            // taskId, not from the event.
                            RewardTask rewardTask=dbHelper.queryRewardTaskById(taskId);
                            if(rewardTask!=null)
                                adapter.setUnlockedSlots(rewardTask.getTaskFinishNum());
                            adapter.replaceData(tasks);
                        }
                    }
                    // Stops at the first matching id, which also avoids continuing with indices
                    // shifted by tasks.remove.
                    break;
                }
            }
        }
    }
}
