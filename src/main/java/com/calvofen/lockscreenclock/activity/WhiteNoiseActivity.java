/*
 * Shows a scrollable list of white-noise sounds, with optional banner and shortcut rows above it,
 * and reacts to playback, payment and login events. Loading clears the adapter and asks the
 * presenter for navigation data. Whether that succeeds or fails, the presenter is then asked for
 * the sound list, which arrives as category title rows and two-per-row sound rows. Each row kind
 * is drawn by the provider registered for its type id in one shared MultiTypeAdapter. EventBus and
 * download-manager registrations made in initView are undone in onDestroy, and refreshes requested
 * while the page is hidden wait until onResume.
 */
package com.calvofen.lockscreenclock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cybemex.android.adapter.AdapterItem;
import com.cybemex.android.adapter.ItemDelegate;
import com.cybemex.android.adapter.multitype.MultiTypeAdapter;
import com.calvofen.lockscreenclock.R;
import com.calvofen.lockscreenclock.presenter.WhiteNoisePresenter;
import com.calvofen.lockscreenclock.presenter.WhiteNoiseView;
import com.calvofen.lockscreenclock.base.DefaultBackgroundActivity;
import com.calvofen.lockscreenclock.constant.TimeUnitIds;
import com.calvofen.lockscreenclock.download.DownloadProgressListener;
import com.calvofen.lockscreenclock.download.DownloadTaskManager;
import com.calvofen.lockscreenclock.event.NoiseDetailsEvent;
import com.calvofen.lockscreenclock.event.ZeroMorningEvent;
import com.calvofen.lockscreenclock.helper.NoisePlayHelper;
import com.calvofen.lockscreenclock.fragment.PlayBarFragment;
import com.calvofen.lockscreenclock.model.BannerModel;
import com.calvofen.lockscreenclock.model.CalabashModel;
import com.calvofen.lockscreenclock.model.NavigationModel;
import com.calvofen.lockscreenclock.model.TitleModel;
import com.calvofen.lockscreenclock.model.WhiteNoiseListModel;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.calvofen.lockscreenclock.provider.BannerProvider;
import com.calvofen.lockscreenclock.provider.CalabashAdapterProvider;
import com.calvofen.lockscreenclock.provider.TitleProvider;
import com.calvofen.lockscreenclock.provider.WhiteNoiseProvider;
import com.calvofen.lockscreenclock.share.ShareDialogFragment;
import com.calvofen.lockscreenclock.share.ShareModel;
import com.android.reward.event.ValueHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Progress;
import com.obtara.android.framework.LoadCompleteType;
import com.obtara.android.framework.util.ActivityStateHelper;
import com.obtara.android.framework.util.EventBusUtils;
import com.obtara.android.framework.util.FileUtils;
import com.obtara.android.framework.util.SpUtils;
import com.obtara.android.framework.util.CollectionUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WhiteNoiseActivity extends DefaultBackgroundActivity implements WhiteNoiseView {

    @BindView(R.id.id_lv_data)
    ListView mListView;

    private WhiteNoisePresenter mPresenter;

    private MultiTypeAdapter mAdapter;

    private BannerProvider mBannerAdapterProvider;

    private WhiteNoiseProvider mWhiteNoiseProvider;

    private boolean hasData;

    /**
     * 白噪声列表是否已更新
     */
    private boolean isWhiteNoiseListUpdated;

    /**
     * 选中位置
     */
    private int[] mPosition = {-1, -1};

    private WhiteNoiseModel mWhiteNoiseModel;

    /**
     * Only a finished download redraws the list, so rows can show newly downloaded sounds; the
     * other callbacks do nothing. It is held in a field so the same instance can be removed from
     * the singleton manager in onDestroy.
     */
    private DownloadProgressListener mDownloadListener = new DownloadProgressListener<TextView>() {

        @Override
        public void onFinish(File file, Progress progress) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress, TextView textView) {

        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_white_nosie;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.white_noise));
        // The share dialog opens only once the inherited hasLoadData flag is set; taps before that
        // are ignored.
        setTitleBarRightImageAndListener(R.drawable.icon_share_96px, "", v -> {
            if (hasLoadData) {
                ShareDialogFragment.newInstance(getShareModel())
                        .show(getSupportFragmentManager(), "ShareDialogFragment");
            }
        });
        // Created before initView so the view callbacks have a presenter to start the follow-up
        // list fetch.
        mPresenter = new WhiteNoisePresenter(mContext, this);
        initView();
    }

    private ShareModel getShareModel() {
        ShareModel shareModel = new ShareModel();
        shareModel.setShareType(3);
        shareModel.setTitle("翻页时钟+学习音乐，很赞！");
        shareModel.setDescription("打造学习高效率氛围，提供自然声、巴洛克音乐等百种类型");
        shareModel.setThumbnailResId(R.mipmap.app_icon);
        shareModel.setTargetUrl("http://share.example/h5/spsz/");
        return shareModel;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    private void initView() {
        // Registered here and unregistered in onDestroy; EventBus delivers a pending sticky
        // ZeroMorningEvent as soon as this registration runs.
        EventBusUtils.register(this);
        // Each type id selects the provider that draws payloads of that kind: banners, shortcut
        // models, category titles and two-item sound rows. The banner and sound providers are also
        // assigned to fields inside this initializer, so lifecycle callbacks and setDataForView
        // can reach them.
        Map<Integer, ItemDelegate> providers = new HashMap<Integer, ItemDelegate>() {
            {
                put(TimeUnitIds.ID_FIRST, mBannerAdapterProvider =
                        new BannerProvider(WhiteNoiseActivity.this));
                put(TimeUnitIds.ID_SECOND,
                        new CalabashAdapterProvider(mContext));
                put(TimeUnitIds.ID_THIRD, new TitleProvider(mContext));
                put(TimeUnitIds.ID_FOURTH, mWhiteNoiseProvider =
                        new WhiteNoiseProvider(mContext));
            }
        };
        mAdapter = new MultiTypeAdapter(mContext, providers);
        mListView.setAdapter(mAdapter);

        // Paired with removeListener in onDestroy, using the same listener instance.
        DownloadTaskManager.getInstance().addListener(mDownloadListener);

        // 播放条
        PlayBarFragment playBarFragment = PlayBarFragment.newInstance();
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_fl_player_bar_container, playBarFragment).commitAllowingStateLoss();
    }

    @Override
    protected void loadData() {
        // Clearing first makes every reload rebuild the list from scratch, so rows are not
        // duplicated when loadData runs again after login, payment or a ZeroMorningEvent.
        if (mAdapter != null) {
            mAdapter.clearItems();
        }
        mPresenter.fetchWhiteNoiseNavigation();
    }

    private void setDataForView(List<WhiteNoiseListModel> result) {
        List<AdapterItem> items = convertToAdapterData(result);
        // The empty page is shown only when the new result yields no rows and no banner or
        // shortcut rows were added before; otherwise existing rows stay visible.
        if (CollectionUtils.isEmpty(items) && mAdapter.isEmpty()) {
            onPageLoadingStatus(LoadCompleteType.NOCONTENT);
            return;
        }
        onPageLoadingStatus(LoadCompleteType.OK);

        if (mWhiteNoiseProvider != null) {
            // The current selection pair is handed to the sound provider before rows are added, so
            // the new rows render with it; {-1, -1} is the starting value.
            mWhiteNoiseProvider.onSelectionChanged(mPosition);
        }
        if (mAdapter != null) {
            mAdapter.addItems(items);
        }
    }

    /**
     * Flattens categories into adapter rows: a title row, then sound rows of two. Categories with
     * no sounds are dropped by isValid. Any exception stops the conversion, and the rows built so
     * far are returned.
     */
    private List<AdapterItem> convertToAdapterData(List<WhiteNoiseListModel> list) {
        List<AdapterItem> items = new ArrayList<>();
        try {
            if (!CollectionUtils.isEmpty(list)) {
                for (WhiteNoiseListModel model : list) {
                    if (!isValid(model)) {
                        continue;
                    }
                    TitleModel title = new TitleModel(model.getCategoryId(), model.getTitle());
                    items.add(new AdapterItem(title, TimeUnitIds.ID_THIRD));

                    List<WhiteNoiseModel> noises = model.getWhiteNoises();
                    if (!CollectionUtils.isEmpty(noises)) {
                        // 每行两个
                        int size = noises.size() / 2;
                        // Example with 5 sounds: size is 2, so i runs from 0 to 2, giving ranges
                        // [0,2), [2,4) and [4,5). With 4 sounds the last pass asks for [4,4), an
                        // empty list, which the isEmpty check skips.
                        for (int i = 0; i < size + 1; i++) {
                            // subList returns a view backed by the category's list, so rows share
                            // the same WhiteNoiseModel objects.
                            List<WhiteNoiseModel> result = noises
                                    .subList(i * 2, i < size ? (i * 2 + 2) : noises.size());
                            if (CollectionUtils.isEmpty(result)) {
                                continue;
                            }
                            items.add(new AdapterItem(result, TimeUnitIds.ID_FOURTH));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * A null or empty sound list makes a category invalid. A null category would throw here, and
     * the catch in convertToAdapterData would end the conversion early.
     */
    private boolean isValid(WhiteNoiseListModel model) {
        List<WhiteNoiseModel> whiteNoises = model.getWhiteNoises();
        return whiteNoises != null && whiteNoises.size() > 0;
    }

    private List<WhiteNoiseListModel> getLocalWhiteNoiseList() {
        try {
            String json = FileUtils.readAssetText(mContext, "preset_white_noise.json");
            Gson gson = new Gson();
            Type type = new TypeToken<List<WhiteNoiseListModel>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveWhiteNoiseList() {
        if (!isWhiteNoiseListUpdated || mAdapter == null) {
            return;
        }
        List<AdapterItem> adapterList = mAdapter.getItems();
        List<WhiteNoiseListModel> whiteNoiseList = new ArrayList<>();
        WhiteNoiseListModel model = null;
        List<WhiteNoiseModel> items = null;
        for (AdapterItem item : adapterList) {
            if (item.getPayload() instanceof TitleModel) {
                TitleModel titleModel = (TitleModel) item.getPayload();
                model = new WhiteNoiseListModel();
                model.setTitle(titleModel.getTitle());
                items = new ArrayList<>();
            } else if (item.getPayload() instanceof List) {
                items.addAll((List) item.getPayload());
                model.setWhiteNoises(items);
                whiteNoiseList.add(model);
            }
        }
        SpUtils.putString("white_noise_list", new Gson().toJson(whiteNoiseList));
    }

    /**
     * 播放白噪音
     */
    private void handlePlay(WhiteNoiseModel model, int from) {
        // from is the source type id, ID_FIRST for the banner or ID_FOURTH for the list, as passed
        // by onNoiseDetailsCallback.
        NoisePlayHelper.play(mContext, model, from);
    }

    private void onNoiseDetailsCallback(NoiseDetailsEvent event) {

        if (event == null) {
            return;
        }
        // 播放
        boolean play = event.isPlay();
        // 支付成功
        boolean paySuccess = event.isPaySuccess();
        // 白噪音
        WhiteNoiseModel noiseModel = event.getNoiseModel();
        // 来自哪个地方
        int from = event.getFrom();
        // Banner events only ever play, and payment status is ignored for them. Events from any
        // other source id are ignored entirely.
        if (from == TimeUnitIds.ID_FIRST) { // 横幅
            if (play) {
                handlePlay(noiseModel, from);
            }
        } else if (from == TimeUnitIds.ID_FOURTH) { // 列表
            // After a payment, the matching list item is marked authorized. If it cannot be found
            // in the adapter, the whole page is reloaded instead, and in the pay-and-play case
            // playback is then skipped.
            if (paySuccess && play) {
                boolean result = syncUpdateList(noiseModel);
                if (!result) {
                    loadData();
                } else {
                    handlePlay(noiseModel, from);
                }
            } else if (paySuccess) {
                boolean result = syncUpdateList(noiseModel);
                if (!result) {
                    loadData();
                }
            } else if (play) {
                handlePlay(noiseModel, from);
            }
        }
    }

    /**
     * 同步更新授权状态
     */
    private boolean syncUpdateList(WhiteNoiseModel noise) {
        // Returns true only when a sound with the same id is found among the list rows, marked
        // authorized and the adapter redrawn; callers treat false as a cue to reload the page.
        // TextUtils.equals treats two null ids as equal.
        if (mAdapter == null || noise == null) {
            return false;
        }
        List<Object> data = mAdapter.getItemsOfType(TimeUnitIds.ID_FOURTH);
        // 同步刷新列表
        if (!CollectionUtils.isEmpty(data)) {
            for (Object item : data) {
                if (item == null || !(item instanceof WhiteNoiseModel)) {
                    continue;
                }
                WhiteNoiseModel whiteNoise = (WhiteNoiseModel) item;
                if (TextUtils.equals(whiteNoise.getId(), noise.getId())) {
                    // 设置为已完成授权
                    whiteNoise.setAuthorized(1);
                    // 更新UI
                    mAdapter.notifyDataSetChanged();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A refresh requested by an event while the page was hidden runs here once, then the flag
        // is cleared.
        if (mDelayRefresh) {
            loadData();
            mDelayRefresh = false;
        }
        // The banner provider follows the activity's resume, pause and destroy callbacks.
        if (mBannerAdapterProvider != null) {
            mBannerAdapterProvider.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mBannerAdapterProvider != null) {
            mBannerAdapterProvider.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBannerAdapterProvider != null) {
            mBannerAdapterProvider.destroy();
        }
        // Undoes the registrations made in initView.
        DownloadTaskManager.getInstance().removeListener(mDownloadListener);
        EventBusUtils.unregister(this);
    }

    @Override
    public void onFetchWhiteNoiseNavigationStart() {
        // The loading state is shown only if the UI can still be updated.
        if (!canUpdateUi()) {
            return;
        }
        onPageLoadingStatus(LoadCompleteType.LOADING);
    }

    @Override
    public void onFetchWhiteNoiseStart() {
    }

    @Override
    public void onFetchWhiteNoiseNavigationSuccess(NavigationModel model) {
        // The list fetch starts before the canUpdateUi check, so it runs even when the UI cannot
        // be updated. The failure callback starts it too, so the list loads whether or not
        // navigation data arrives.
        mPresenter.fetchWhiteNoiseList();
        if (!canUpdateUi()) {
            return;
        }
        onPageLoadingStatus(LoadCompleteType.OK);
        if (model == null) {
            return;
        }
        List<BannerModel> bannerModels = model.getAppBanners();
        if (!CollectionUtils.isEmpty(bannerModels)) {
            // Each list is passed to addItem as one payload under the banner or shortcut type id.
            setDataToAdapter(bannerModels, TimeUnitIds.ID_FIRST);
        }
        List<CalabashModel> calabashs = model.getCalabashs();
        if (!CollectionUtils.isEmpty(calabashs)) {
            setDataToAdapter(calabashs, TimeUnitIds.ID_SECOND);
        }
    }

    /**
     * Returns the created row, or null when there is no adapter yet.
     */
    private AdapterItem setDataToAdapter(Object item, int layoutIdType) {
        if (mAdapter != null) {
            return mAdapter.addItem(item, layoutIdType);
        }
        return null;
    }

    @Override
    public void onFetchWhiteNoiseNavigationFailed(int status, String message) {
        mPresenter.fetchWhiteNoiseList();
    }

    @Override
    public void onFetchWhiteNoiseSuccess(List<WhiteNoiseListModel> result) {
        if (!canUpdateUi()) {
            return;
        }
        setDataForView(result);
    }

    @Override
    public void onFetchWhiteNoiseFailed(int errCode, String errMsg) {
        // A fetch error replaces the page with the network-error state only when nothing is shown;
        // banner or shortcut rows already in the adapter stay.
        if (mAdapter != null && mAdapter.isEmpty()) {
            onPageLoadingStatus(LoadCompleteType.NETWOEKERROR);
        }
    }

    /**
     * Stores the selection pair and redraws. The array is kept by reference, not copied.
     */
    public void updateSelectedItem(int[] position) {
        setSelectedPosition(position);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void updateWhiteNoiseList() {
        // Sets the flag read by saveWhiteNoiseList and redraws the list.
        isWhiteNoiseListUpdated = true;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int[] position) {
        this.mPosition = position;
    }

    public void updateHeaderContainer(WhiteNoiseModel noiseModel) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onZeroMorningEvent(ZeroMorningEvent event) {
        // The sticky event is removed first so it is not delivered again on the next registration.
        // If the page is hidden, the reload is deferred to onResume through mDelayRefresh.
        EventBusUtils.removeStickyEvent(event);
        if (event != null && ActivityStateHelper.isContextValid(mContext)) {
            if (mVisibleToUser) {
                loadData();
            } else {
                mDelayRefresh = true;
            }
        }
    }

    /**
     * 处理登录完成事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(ValueHolder event) {
        if (event == null) {
            return;
        }
        // Only events of type 20 trigger a reload, with the same visible-or-defer rule as
        // onZeroMorningEvent.
        if (event.getType() == 20 && ActivityStateHelper.isContextValid(mContext)) {
            if (mVisibleToUser) {
                loadData();
            } else {
                mDelayRefresh = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoiseDetailsEvent(NoiseDetailsEvent event) {
        // Events are dropped when the UI can no longer be updated.
        if (event != null && canUpdateUi()) {
            onNoiseDetailsCallback(event);
        }
    }

    /**
     * 打开白噪音页面
     */
    public static void startActivity(Context context) {
        if (ActivityStateHelper.isContextValid(context)) {
            Intent intent = new Intent(context, WhiteNoiseActivity.class);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
