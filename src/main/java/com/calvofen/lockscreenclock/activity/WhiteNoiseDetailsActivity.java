/*
 * Shows one noise's details, fetched by the id passed in the intent, and lets the user preview it,
 * buy it, download it or close the page to play it. After the server reply, refreshUi picks one of
 * two button modes from three flags: paid, authorized and VIP. Download progress comes back
 * through the listener registered with DownloadTaskManager and is written into the button text.
 * onDestroy resumes the main player if it was playing when the page opened and is now paused. It
 * also posts a NoiseDetailsEvent when a purchase succeeded or play was chosen, so the page's
 * outcome reaches other subscribers.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.reward.event.ValueHolder;
import com.android.reward.ui.WxLoginActivity;
import com.cybemex.android.host.analytics.Statistics;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.download.DownloadProgressDispatcher;
import com.calvofen.lockscreenclock.download.DownloadProgressListener;
import com.calvofen.lockscreenclock.download.DownloadTaskManager;
import com.calvofen.lockscreenclock.event.NoiseDetailsEvent;
import com.calvofen.lockscreenclock.player.PlayerStatusListener;
import com.calvofen.lockscreenclock.fragment.dialog.NetTipDialogFragment;
import com.calvofen.lockscreenclock.fragment.dialog.PayWayDialogFragment;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.manager.LoginUserManager;
import com.calvofen.lockscreenclock.manager.NoisePlayerManager;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.calvofen.lockscreenclock.utils.MusicPlayUtil;
import com.calvofen.lockscreenclock.utils.StringUtil;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.GlideUtils;
import com.obtara.android.framework.util.NetworkUtils;
import com.obtara.android.framework.util.SpUtils;
import com.obtara.android.framework.util.ToastUtils;
import com.obtara.android.framework.activity.CustomToolBarActivity;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteNoiseDetailsActivity extends CustomToolBarActivity {
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.v_mark)
    View vMark;
    @BindView(R.id.tv_noise_name)
    TextView tvNoiseName;
    @BindView(R.id.tv_free_listen)
    TextView tvFreeListen;
    @BindView(R.id.tv_noise_intro)
    TextView tvNoiseIntro;
    @BindView(R.id.tv_discounted_price)
    TextView tvDiscountedPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price_container)
    LinearLayout llPriceContainer;
    @BindView(R.id.ll_vip_container)
    LinearLayout llVipContainer;
    @BindView(R.id.ll_pay_container)
    LinearLayout llPayContainer;
    @BindView(R.id.iv_btn_icon)
    ImageView ivBtnIcon;
    @BindView(R.id.tv_btn_text)
    TextView tvBtnText;


    private String mNoisesId;
    private WhiteNoiseModel mNoiseModel;
    /**
     * Set only by handlePlay; onDestroy reads it to decide whether to post the result event.
     */
    private boolean isPlay;
    private int mFrom;//从哪里打开界面的标识位
    /**
     * Set only in the payment success callback; like isPlay, it makes onDestroy post the event.
     */
    private boolean isPaySuccess;
    /**
     * Captured in initView before any preview pauses the main player, so onDestroy knows whether
     * to resume it.
     */
    private boolean hasNoisePlaying;

    public static void startActivity(Context context, String noiseId, int from) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, WhiteNoiseDetailsActivity.class);
            intent.putExtra("whiteNoiseId", noiseId);
            intent.putExtra("from", from);
            // Starting an activity from a non-Activity context, such as a service or the
            // application, needs FLAG_ACTIVITY_NEW_TASK, or Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_white_noise_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The app bar is transparent over the cover image, so the toolbar title stays blank.
        setTitle("");
        // parseBundle must run before loadNoiseDetails reads mNoisesId; otherwise the request is
        // sent with a null id.
        parseBundle();
        initView();
    }

    @Override
    protected boolean isImmersiveScreen() {
        return true;
    }

    @Override
    protected boolean isAppBarLayoutTransparent() {
        return true;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    private void parseBundle() {
        Intent intent = getIntent();
        if (intent != null) {
            mNoisesId = intent.getStringExtra("whiteNoiseId");
            // With no intent or missing extras, the id stays null and mFrom falls back to 0.
            mFrom = intent.getIntExtra("from", 0x00);
        }
    }

    private void initView() {
        // Paired with unregister and removeListener in onDestroy. Dropping either pairing keeps
        // this activity referenced by those managers after it closes.
        EventBusUtils.register(this);
        DownloadTaskManager.getInstance().addListener(mDownloadListener);
        TextPaint paint = tvPrice.getPaint();
        if (paint != null) {
            paint.setAntiAlias(true);
            // Setting the flags replaces the paint's flags, so anti-aliasing is passed again next
            // to strike-through; the original price is shown crossed out beside the discounted
            // one.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // Read once, before this page can pause anything.
        hasNoisePlaying = NoisePlayerManager.getInstance().isPlaying();
    }

    @Override
    protected void loadData() {
        loadNoiseDetails();
    }

    private void loadNoiseDetails() {
        // Every UI update here and in both callbacks is gated by canUpdateUi, because the reply
        // can arrive after the user has left the page.
        if (canUpdateUi()) {
            onPageLoadingStatus(LoadCompleteType.LOADING);
        }
        // The body is the shared public parameters plus userId and noisesId, serialized and passed
        // through RequestSupport.encrypt before it is sent.
        JsonObject requestObj = RequestSupport.getPublicParams(mContext);
        requestObj.addProperty("userId", UserManager.getInstance().getUserId());
        requestObj.addProperty("noisesId", mNoisesId);

        RetrofitManager.getInstance().create(ApiService.class)
                .getNoiseDetail(RequestSupport.encrypt(requestObj.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<WhiteNoiseModel>>() {
                    @Override
                    public void onError(int code, String errorMsg) {
                        if (!canUpdateUi()) {
                            return;
                        }
                        ToastUtils.showToast(mContext, errorMsg);
                        onPageLoadingStatus(LoadCompleteType.NETWOEKERROR);
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<WhiteNoiseModel> data) {
                        // The result is read before the guard; a null result goes on to
                        // setDataForView, which shows the no-content state.
                        WhiteNoiseModel model = data.getResult();
                        if (!canUpdateUi()) {
                            return;
                        }
                        setDataForView(model);
                    }
                });
    }

    /**
     * A null model leaves any earlier mNoiseModel in place and only switches the page to
     * NOCONTENT.
     */
    private void setDataForView(WhiteNoiseModel model) {
        if (model == null) {
            onPageLoadingStatus(LoadCompleteType.NOCONTENT);
            return;
        }
        onPageLoadingStatus(LoadCompleteType.OK);
        mNoiseModel = model;
        refreshUi();
    }

    /**
     * Does nothing until details have loaded. It is called again after a payment succeeds, so all
     * of its branches must stay valid when re-run.
     */
    private void refreshUi() {
        if (mNoiseModel == null) {
            return;
        }

        GlideUtils.loadUrl(mContext, mNoiseModel.getCoverUrl(), ivCover);
        tvNoiseName.setText(mNoiseModel.getName());
        updateFreeListen();
        tvNoiseIntro.setText(mNoiseModel.getIntro());
        // The VIP entry shows for every paid noise, even one the user has already bought.
        llVipContainer.setVisibility(mNoiseModel.isPaid() ? View.VISIBLE : View.GONE);

        // Locked means paid, not bought and the user is not a VIP. onPayContainerClick tests the
        // same condition, so change both together.
        if (mNoiseModel.isPaid() && !mNoiseModel.isAuthorized() && !UserManager.getInstance().isVip()) {
            vMark.setBackgroundColor(Color.parseColor("#F5CEA2"));
            llPriceContainer.setVisibility(View.VISIBLE);
            tvDiscountedPrice.setText(getString(R.string.bracket_gun_value, StringUtil.subZeroAndDot(mNoiseModel.getDiscountedPrice())));

            // Equal prices show only the discounted value; for example 6 and 6 hide the
            // struck-through price, while 6 and 9 show both.
            if (mNoiseModel.getDiscountedPrice() == mNoiseModel.getPrice()) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText(getString(R.string.bracket_gun_value, StringUtil.subZeroAndDot(mNoiseModel.getPrice())));
            }

            llPayContainer.setBackgroundResource(R.drawable.bg_white_noise_details_pay_btn);
            ivBtnIcon.setImageResource(R.drawable.ic_white_noise_details_pay);
            tvBtnText.setText("解锁声音");
        } else {
            vMark.setBackgroundColor(Color.parseColor("#0FA9F3"));
            llPriceContainer.setVisibility(View.GONE);

            llPayContainer.setBackgroundResource(R.drawable.bg_white_noise_details_play_btn);
            ivBtnIcon.setImageResource(R.drawable.btn_sound_play2);
            tvBtnText.setText("立即播放");
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread. Only events whose type equals 20 reload the
     * details, so that authorized and VIP state are fetched again for the newly logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(ValueHolder valueHolder) {
        if (valueHolder != null && valueHolder.getType() == 20 && ActivityStateHelper.isContextValid(mContext)) {
            loadData();
        }
    }

    @OnClick(R.id.ll_vip_container)
    public void onVipContainerClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "白噪音详情页");
        // Tapped before the details load, the analytics name is sent as an empty string.
        map.put("name", mNoiseModel != null ? mNoiseModel.getName() : "");
        Statistics.safeOnEventWithMap(mContext, "click_xqy_linghuiyuan", map);
        // Pager index 1: the limited-time free VIP tab.
        VipMemberActivity.startActivity(mContext, 1);
    }

    @OnClick(R.id.ll_pay_container)
    public void onPayContainerClick() {
        // Taps before the details have loaded are ignored.
        if (mNoiseModel == null) {
            return;
        }

        if (mNoiseModel.isPaid() && !mNoiseModel.isAuthorized() && !UserManager.getInstance().isVip()) {
            handleBuy();
        } else {
            // A downloaded noise plays from its file; otherwise the tap downloads it first and
            // the button shows the progress.
            if (DownloadTaskManager.getInstance().isDownloaded(mNoiseModel.getPlayUrl())) {
                handlePlay();
            } else {
                handleDownload(mNoiseModel, tvBtnText);
            }
        }
    }

    @OnClick(R.id.tv_free_listen)
    public void onFreeListenClick() {
        if (mNoiseModel == null) {
            return;
        }

        // Preview needs a network. The main player is paused first so the two sounds don't
        // overlap.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            if (NoisePlayerManager.getInstance().isPlaying()) {
                NoisePlayerManager.getInstance().pause();
            }

            // Only start and pause refresh the preview label; the other callbacks are left empty.
            MusicPlayUtil.getInstance().freeListenNoise(mNoiseModel.getPlayUrl(), new PlayerStatusListener() {
                @Override
                public void onSoundPrepared() {
                }

                @Override
                public void onSoundSwitch(WhiteNoiseModel oldModel, WhiteNoiseModel newModel) {
                }

                @Override
                public void onPlayStart() {
                    if (!canUpdateUi()) {
                        return;
                    }
                    updateFreeListen();
                }

                @Override
                public void onPlayPause() {
                    if (!canUpdateUi()) {
                        return;
                    }
                    updateFreeListen();
                }

                @Override
                public void onPlayStop() {
                }

                @Override
                public void onError(Exception exception, int whatError, int extra) {
                }

                @Override
                public void onSoundPlayComplete() {
                }
            });
        } else {
            ToastUtils.showToast(mContext, R.string.no_connection);
        }
    }

    /**
     * Registered in initView. The two-argument onProgress gets the TextView that handleDownload
     * passed to DownloadProgressDispatcher, so the label updates go to that view. onFinish
     * switches the button to play without checking which download finished.
     */
    private DownloadProgressListener mDownloadListener = new DownloadProgressListener<TextView>() {
        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress, TextView data) {
            updateDownloadStatus(progress, data);
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateDownloadButtonStatus(true);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    };

    private void handleBuy() {
        // A user who is not logged in is sent to login instead; a later login event then reloads
        // the details through onLogin.
        if (!LoginUserManager.getInstance().hasLogin()) {
            WxLoginActivity.launch(mContext);
            return;
        }

        // The price passed to the dialog is the discounted one, which matches what refreshUi
        // shows.
        PayWayDialogFragment payDlg = PayWayDialogFragment.newInstance(1, mNoiseModel.getId(), mNoiseModel.getDiscountedPrice());
        payDlg.show(getSupportFragmentManager(), "PayWayDialogFragment");
        // The listener is set right after show; its callbacks fire only when the user acts in the
        // dialog.
        payDlg.setPayListener(new PayWayDialogFragment.PayCallback() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onPaySuccess() {
                if (mNoiseModel != null) {
                    // The local model is marked as bought, so refreshUi switches to play mode
                    // without a new request.
                    mNoiseModel.setAuthorized(1);
                    if (canUpdateUi()) {
                        refreshUi();
                    }
                }

                // Set even when the UI can no longer update, so onDestroy still reports the
                // purchase.
                isPaySuccess = true;
            }

            @Override
            public void onPayFail() {

            }
        });
    }

    /**
     * Playback is not started here: the page records that this noise has been played, closes
     * itself, and reports isPlay through the event posted in onDestroy.
     */
    private void handlePlay() {
        isPlay = true;
        SpUtils.putBoolean("noise_first_play_" + mNoisesId, false);

        // Going through onBackPressed also stops any preview before the page closes.
        onBackPressed();
    }

    /**
     * Download tasks are keyed by the play URL. A new task is created, saved and bound to a
     * dispatcher that carries the URL and the button label; an existing task is reused, so
     * repeated taps toggle that same task.
     */
    private void handleDownload(WhiteNoiseModel whiteNoiseModel, TextView textView) {
        DownloadTask task;
        if (!OkDownload.getInstance().hasTask(whiteNoiseModel.getPlayUrl())) {
            GetRequest<File> request = OkGo.<File>get(whiteNoiseModel.getPlayUrl());
            task = OkDownload.request(whiteNoiseModel.getPlayUrl(), request)
                    .save()
                    .register(new DownloadProgressDispatcher<>(whiteNoiseModel.getPlayUrl(), textView));
        } else {
            task = OkDownload.getInstance().getTask(whiteNoiseModel.getPlayUrl());
        }

        handleDownloadStatus(task, whiteNoiseModel.getPlayUrl(), textView);
    }

    /**
     * A tap starts a new, failed or paused task and pauses a running one. In every case the label
     * is then refreshed from progress.status as it reads at that moment.
     */
    private void handleDownloadStatus(DownloadTask task, String id, TextView data) {
        Progress progress = task.progress;
        switch (progress.status) {
            case Progress.NONE:
            case Progress.ERROR:
            case Progress.PAUSE: {
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    // Wi-Fi always downloads; on mobile data the download starts at once only if
                    // the global config allows it, otherwise only after the user confirms in the
                    // dialog.
                    if (NetworkUtils.isWifi(mContext) || GlobalConfigManager.getInstance().isAllowMobile()) {
                        task.start();
                    } else {
                        NetTipDialogFragment netTipDlg = NetTipDialogFragment.newInstance();
                        netTipDlg.show(getSupportFragmentManager(), "NetTipDialogFragment");
                        netTipDlg.setCallback(new NetTipDialogFragment.NetTipCallback() {
                            @Override
                            public void onOk() {
                                task.start();
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                } else {
                    // With no network, the task is not started and only the label is refreshed.
                    ToastUtils.showToast(mContext, R.string.no_connection);
                }

                updateDownloadStatus(progress, data);
                break;
            }
            case Progress.LOADING: {
                task.pause();

                updateDownloadStatus(progress, data);
                break;
            }
            default: {
                updateDownloadStatus(progress, data);
                break;
            }
        }
    }

    /**
     * Maps a task status to the button label; any status not listed leaves the label unchanged.
     */
    public void updateDownloadStatus(Progress progress, TextView data) {
        switch (progress.status) {
            case Progress.NONE: {
                updateDownloadButtonStatus(false);
                break;
            }
            case Progress.WAITING: {
                data.setText("等待");
                break;
            }
            case Progress.LOADING: {
                // Rounds to the nearest percent: a fraction of 0.456 gives 45.6 + 0.5 = 46.1,
                // shown as 46%, and 0.994 gives 99.9, shown as 99%.
                int rate = (int) (progress.fraction * 100.0F + 0.5F);
                data.setText(rate + "%");
                break;
            }
            case Progress.PAUSE: {
                data.setText("继续");
                break;
            }
            case Progress.ERROR: {
                data.setText("出错");
                break;
            }
            case Progress.FINISH: {
                updateDownloadButtonStatus(true);
                break;
            }
        }
    }

    /**
     * Uses the non-paid wording for the not-downloaded label.
     */
    private void updateDownloadButtonStatus(boolean isDownloaded) {
        updateDownloadButtonStatus(isDownloaded, false);
    }

    /**
     * A downloaded noise always gets the play icon and text; isPaid only picks between the two
     * download labels.
     */
    private void updateDownloadButtonStatus(boolean isDownloaded, boolean isPaid) {
        if (isDownloaded) {
            ivBtnIcon.setImageResource(R.drawable.btn_sound_play2);
            tvBtnText.setText("立即播放");
        } else {
            ivBtnIcon.setImageResource(R.drawable.btn_sound_download);
            if (isPaid) {
                tvBtnText.setText("免费下载");
            } else {
                tvBtnText.setText("立即下载");
            }
        }
    }

    /**
     * The label follows MusicPlayUtil's own state, not a flag here, so it stays correct when
     * refreshUi re-runs.
     */
    private void updateFreeListen() {
        if (MusicPlayUtil.getInstance().isFreeListenNoisePlaying()) {
            tvFreeListen.setText("停止");
            tvFreeListen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sound_pause, 0, 0, 0);
        } else {
            tvFreeListen.setText("试听");
            tvFreeListen.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sound_play, 0, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The preview is stopped on every exit through back, including the exit from handlePlay.
        MusicPlayUtil.getInstance().stopFreeListenNoise();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player is resumed only if it was playing when the page opened and is now paused, as
        // a preview does.
        if (hasNoisePlaying) {
            if (NoisePlayerManager.getInstance().isPaused()) {
                NoisePlayerManager.getInstance().play();
            }
        }

        // Removed before the event is posted, so no more download callbacks reach this page.
        DownloadTaskManager.getInstance().removeListener(mDownloadListener);
        // The event is posted only when something happened; if payment and play both happened,
        // both flags go out in one event.
        if (isPaySuccess || isPlay) {
            EventBusUtils.post(new NoiseDetailsEvent(mNoiseModel, mFrom, isPaySuccess, isPlay));
        }
        EventBusUtils.unregister(this);
    }
}
