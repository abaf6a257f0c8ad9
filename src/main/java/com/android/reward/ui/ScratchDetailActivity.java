/*
 * Shows one scratch card made of a big and a small ticket and turns a scratch on either ticket
 * into a reward grant. onCreate sets translucent window flags and registers for events. It then
 * runs initView, which reads the extras written by start and wires the scratch listeners, and
 * after that setupContent fills the views from the big ticket. Scratching a ticket past its
 * threshold hides it, then asks the server for the reward when a local user row exists, or else
 * grants the ticket's own values; both paths end in RewardGrant.rewardTask. Incoming type 26
 * events then mark the card used, and a type 37 event closes the screen.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.reward.R;
import com.android.reward.R2;
import com.android.reward.adapter.ScratchDetailAdapter;
import com.android.reward.bean.RewardCoinBean;
import com.android.reward.bean.ScratchInfoBean;
import com.android.reward.bean.ScratchTaskBean;
import com.android.reward.dao.AppUser;
import com.android.reward.dao.RewardDbHelp;
import com.android.reward.dao.RewardDbHelperImpl;
import com.android.reward.event.EventPoster;
import com.android.reward.event.ValueHolder;
import com.android.reward.grant.RewardGrant;
import com.android.reward.net.ApiClient;
import com.android.reward.net.BaseCallback;
import com.android.reward.net.BaseResponseModel;
import com.android.reward.net.JsonParams;
import com.android.reward.util.ParamsBuilder;
import com.android.reward.util.SpaceItemDecoration;
import com.android.reward.util.ToastUtil;
import com.android.reward.weight.CustButton;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.logging.core.AppLogger;

import in.myinnos.androidscratchcard.ScratchCard;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ScratchDetailActivity extends Activity {

    @BindView(R2.id.tv_reward)
    CustButton tvReward;
    @BindView(R2.id.img_demo)
    ImageView imgDemo;
    @BindView(R2.id.recycler_big)
    RecyclerView recyclerBig;
    @BindView(R2.id.scratch_big)
    ScratchCard scratchBig;
    @BindView(R2.id.img_small)
    ImageView imageSmall;
    @BindView(R2.id.scratch_small)
    ScratchCard scratchSmall;
    @BindView(R2.id.img_back)
    ImageView imgBack;
    private ScratchTaskBean.AppBigScratchTicketListBean bigTicket;
    private ScratchTaskBean.AppSmallScratchTicketListBean smallTicket;

    /**
     * These defaults are overwritten in initView, where missing extras fall back to different
     * values: taskId 5, eventId 12, reward 100 and cardId 0.
     */
    int taskId = 6;
    int eventId = 0, reward = 0;
    int cardId = 0;
    // the card leaves the list (event 36) once, when the first of its tickets has been granted
    // (event 26): the list then reads the task's finish count that the grant raised
    boolean cardUsed;
    /**
     * Created on the first reward request and reused after that, while appUser is queried again on
     * every request.
     */
    RewardDbHelp dbHelper;
    AppUser appUser;
    public Unbinder unbinder;

    /**
     * The extra keys must match the ones read in initView, including the key "bitScratch" for the
     * big ticket; both ticket beans travel as Serializable extras.
     */
    public static void start(Activity activity, int taskId, int reward, int eventId, int cardlId,
                             ScratchTaskBean.AppBigScratchTicketListBean appBigScratchTicketListBean,
                             ScratchTaskBean.AppSmallScratchTicketListBean smallBean) {
        Intent intent = new Intent(activity, ScratchDetailActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("reward", reward);
        intent.putExtra("eventId", eventId);
        intent.putExtra("cardId", cardlId);
        intent.putExtra("bitScratch", appBigScratchTicketListBean);
        intent.putExtra("smallScratch", smallBean);
        activity.startActivity(intent);
    }

    /**
     * Depends on initView having bound the views and read bigTicket. The label formats the reward
     * extra, and the grid shows the big ticket's icons three per row with a spacing decoration of
     * 80.
     */
    public void setupContent() {
        tvReward.setText(getString(R.string.tv_many_coin, reward));
        Glide.with(this).load(bigTicket.getWinIcon()).centerCrop().into(imgDemo);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        ScratchDetailAdapter scratchDetailAdapter = new ScratchDetailAdapter(bigTicket.getIconList());
        recyclerBig.addItemDecoration(new SpaceItemDecoration(80));
        recyclerBig.setAdapter(scratchDetailAdapter);
        recyclerBig.setLayoutManager(gridLayoutManager);
    }

    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scratch);
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both ticket extras must be present, because setupContent and the scratch listeners read
        // the beans without a null check.
        reward = intent.getIntExtra("reward", 100);
        taskId = intent.getIntExtra("taskId", 5);
        eventId = intent.getIntExtra("eventId", 12);
        cardId = intent.getIntExtra("cardId", 0);
        smallTicket = (ScratchTaskBean.AppSmallScratchTicketListBean) intent.getSerializableExtra("smallScratch");
        bigTicket = (ScratchTaskBean.AppBigScratchTicketListBean) intent.getSerializableExtra("bitScratch");
        scratchBig.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float v) {
                // Runs once the scratched share v passes 0.1, for example at 0.15. The card is
                // hidden before the reward check, so a ticket whose rewardNum is 0 still uncovers
                // and still counts as scratched when a type 26 event arrives.
                if (v > 0.1) {
                    scratchBig.setVisibility(View.GONE);
                    if (bigTicket.getRewardNum() <= 0) {
                        return;
                    }
                    requestBigReward(bigTicket.getActionId(), bigTicket.getRewardNum());
                }
            }
        });
        scratchSmall.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float v) {
                // The small ticket needs more scratching, above 0.3 (for example 0.35), and it has
                // no rewardNum guard, so it always sends a request.
                if (v > 0.3) {
                    scratchSmall.setVisibility(View.GONE);
                    requestSmallReward(smallTicket.getActionId(), smallTicket.getRewardNum());
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The cardUsed flag limits this to one type 36 post for each activity instance, even when
     * several type 26 events arrive.
     */
    private void postCardUsed() {
        if (!cardUsed) {
            cardUsed = true;
            EventPoster.post(36, cardId);
        }
    }

    /**
     * With a stored user, the server decides the reward: actionId is wrapped into JSON and sent,
     * and the grant uses the rewardNum and actionId from the response. With no stored user, the
     * ticket's own rewardNum and actionId are granted at once, and that is the only branch that
     * uses the rewardNum argument.
     */
    public void requestBigReward(String actionId, final int rewardNum) {
        if (dbHelper == null) {
            dbHelper = new RewardDbHelperImpl();
        }
        appUser = dbHelper.queryAppUser();
        if (null != appUser) {
            appUser.getOpenId();
            Map<String, String> params = new HashMap<>();
            params.put("actionId", actionId + "");
            JSONObject param = JsonParams.buildJsonParams(params);
            AppLogger.e("json", param.toString());
            // ParamsBuilder returns a pair whose first value and nested pair give the three
            // request arguments, in that order.
            Pair<String, Pair<String, Object>> infoData = ParamsBuilder.buildParams(param.toString());
            Pair<String, Object> miniJsonParm = infoData.second;
            ApiClient.getInstance().getApi().addScratchTicketInfo(infoData.first.toString(), miniJsonParm.first.toString(), miniJsonParm.second.toString())
                    .enqueue(new BaseCallback<BaseResponseModel<String>>() {
                        @Override
                        public void onError(int code, String message) {
                            // A failed request only shows a toast. The ticket stays hidden and
                            // nothing is granted for it.
                            ToastUtil.showToast(R.string.net_error);
                        }

                        @Override
                        public void onSuccess(BaseResponseModel<String> result) {
                            String data = result.getData();
                            Gson gson = new Gson();
                            // The data field is a JSON string that is parsed a second time, and a
                            // null data field makes Gson return null, in which case nothing is
                            // granted.
                            ScratchInfoBean bigRewardBean = gson.fromJson(data, new TypeToken<ScratchInfoBean>() {
                            }.getType());
                            if (bigRewardBean != null) {
                                RewardGrant.rewardTask(ScratchDetailActivity.this, taskId, bigRewardBean.getRewardNum(), bigRewardBean.getActionId());
                            }
                        }
                    });
        } else {
            RewardGrant.rewardTask(this, taskId, rewardNum, actionId);
        }

    }

    /**
     * Follows the same flow as requestBigReward, but the request also carries this activity's
     * eventId, goes to the small-ticket endpoint, and reads the response as a RewardCoinBean.
     */
    public void requestSmallReward(String actionId, final int rewardNum) {
        if (dbHelper == null) {
            dbHelper = new RewardDbHelperImpl();
        }
        appUser = dbHelper.queryAppUser();
        if (null != appUser) {
            appUser.getOpenId();
            Map<String, String> params = new HashMap<>();
            params.put("actionId", "" + actionId);
            params.put("eventId", "" + eventId);
            JSONObject param = JsonParams.buildJsonParams(params);
            AppLogger.e("json", param.toString());
            Pair<String, Pair<String, Object>> infoData = ParamsBuilder.buildParams(param.toString());
            Pair<String, Object> miniJsonParm = infoData.second;
            ApiClient.getInstance().getApi().addSmallScratchTicketInfo(infoData.first.toString(), miniJsonParm.first.toString(), miniJsonParm.second.toString())
                    .enqueue(new BaseCallback<BaseResponseModel<String>>() {
                        @Override
                        public void onError(int code, String message) {
                            ToastUtil.showToast(R.string.net_error);
                        }

                        @Override
                        public void onSuccess(BaseResponseModel<String> result) {
                            String data = result.getData();
                            Gson gson = new Gson();
                            RewardCoinBean ticketSmall = gson.fromJson(data, new TypeToken<RewardCoinBean>() {
                            }.getType());
                            if (ticketSmall != null) {
                                RewardGrant.rewardTask(ScratchDetailActivity.this, taskId, ticketSmall.getRewardNum(), ticketSmall.getActionId());
                            }
                        }
                    });
        } else {
            RewardGrant.rewardTask(this, taskId, rewardNum, actionId);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Registering happens before any scratch is possible, so grant events caused by requests
        // from this screen are delivered here.
        EventPoster.register(this);
        initView(savedInstanceState);
        setupContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventPoster.unregister(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsgMainThread(ValueHolder msg) {
        // Only types 26 and 37 are acted on, and every other type is ignored.
        if (msg == null) {
            return;
        }
        switch (msg.getType()) {
            case 26:
                // a grant was made (RewardGrant); once a ticket here is scratched, it is this card's
                if (scratchBig.getVisibility() == View.GONE || scratchSmall.getVisibility() == View.GONE) {
                    postCardUsed();
                }
                break;
            case 37:
                // After finishing, onDestroy unbinds the views and unregisters from events.
                finish();
                break;
            default:
                break;
        }
    }
}
