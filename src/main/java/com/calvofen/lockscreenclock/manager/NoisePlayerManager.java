/*
 * Plays white-noise sounds through a single, lazily created NoisePlayer and remembers the current
 * sound and a newest-first play history, both saved as JSON in shared preferences. play(model)
 * sends a sound with a raw-resource name or a downloaded file to playInternal, and any other sound
 * to playOnline for streaming. Both paths stop the existing player, set the new source, record the
 * model through updateNoise, raise a switch event when the model differs from mLastModel, then
 * start playback through play(). Player callbacks arrive at mListener, which posts them to
 * UIHandler on the main looper; UIHandler then passes each one to every registered
 * PlayerStatusListener. playNoise builds a play/pause toggle on top of these calls.
 */
package com.calvofen.lockscreenclock.manager;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.cybemex.android.host.util.ResourceUtil;
import com.calvofen.lockscreenclock.download.DownloadTaskManager;
import com.calvofen.lockscreenclock.player.NoisePlayer;
import com.calvofen.lockscreenclock.player.PlayerStatusListener;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtara.android.framework.util.AppContextHolder;
import com.obtara.android.framework.util.CollectionUtils;
import com.obtara.android.framework.util.FileUtils;
import com.obtara.android.framework.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NoisePlayerManager {
    private static final String TAG = "NoisePlayerManager";
    /**
     * Message codes, one per PlayerStatusListener callback; UIHandler switches on these values to
     * choose the matching dispatch method.
     */
    private static final int MSG_PLAY_PREPARED = 1;
    private static final int MSG_PLAY_START = 2;
    private static final int MSG_PLAY_PAUSE = 3;
    private static final int MSG_PLAY_STOP = 4;
    private static final int MSG_PLAY_COMPLETE = 5;
    private static final int MSG_SOUND_CHANGE = 6;
    private static final int MSG_PLAY_ERROR = 7;

    private NoisePlayer mNoisePlayer;
    /**
     * Newest entry sits at index 0 and updateNoise caps the list at 50 entries; the list is filled
     * lazily from the "noise_play_history" preference.
     */
    private List<WhiteNoiseModel> mNoisePlayHistoryList = new ArrayList<>();
    /**
     * Copy-on-write, so a listener may add or remove itself from inside a callback while a
     * dispatch loop is iterating, without a ConcurrentModificationException.
     */
    private List<PlayerStatusListener> mPlayerStatusListeners = new CopyOnWriteArrayList<>();
    private WhiteNoiseModel mCurrentWhiteNoiseModel;
    /**
     * The model most recently started; it is compared with each new model to decide whether
     * onSoundSwitch fires. The constructor seeds it with the restored current noise, so replaying
     * that sound does not report a switch.
     */
    private WhiteNoiseModel mLastModel;
    /**
     * Attached to the NoisePlayer; it turns each callback into a Message, so listeners are always
     * invoked on the main thread whatever thread the player reports from.
     */
    private PlayerStatusListener mListener = new PlayerStatusListener() {
        @Override
        public void onSoundPrepared() {
            mUiHandler.obtainMessage(MSG_PLAY_PREPARED).sendToTarget();
        }

        @Override
        public void onPlayStart() {
            mUiHandler.obtainMessage(MSG_PLAY_START).sendToTarget();
        }

        @Override
        public void onPlayPause() {
            mUiHandler.obtainMessage(MSG_PLAY_PAUSE).sendToTarget();
        }

        @Override
        public void onPlayStop() {
            mUiHandler.obtainMessage(MSG_PLAY_STOP).sendToTarget();
        }

        @Override
        public void onSoundPlayComplete() {
            mUiHandler.obtainMessage(MSG_PLAY_COMPLETE).sendToTarget();
        }

        @Override
        public void onSoundSwitch(WhiteNoiseModel oldModel, WhiteNoiseModel newModel) {
            Message message = mUiHandler.obtainMessage(MSG_SOUND_CHANGE);
            // Old model first, new model second; the MSG_SOUND_CHANGE case unpacks them in this
            // order.
            message.obj = new Object[]{oldModel, newModel};
            message.sendToTarget();
        }

        @Override
        public void onError(Exception e, int what, int extra) {
            Message message = mUiHandler.obtainMessage(MSG_PLAY_ERROR);
            message.obj = e;
            message.arg1 = what;
            message.arg2 = extra;
            message.sendToTarget();
        }
    };
    /**
     * Bound to the main looper, so handleMessage and every listener callback run on the UI thread.
     */
    private UIHandler mUiHandler = new UIHandler(Looper.getMainLooper());

    private NoisePlayerManager() {
        initCurrentNoise();
        mLastModel = mCurrentWhiteNoiseModel;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class HolderClass {
        private static final NoisePlayerManager INSTANCE = new NoisePlayerManager();
    }

    /**
     * 获取单例
     */
    public static NoisePlayerManager getInstance() {
        return HolderClass.INSTANCE;
    }

    public void addPlayerStatusListener(PlayerStatusListener listener) {
        // A listener that is already registered is not added again, so it never receives duplicate
        // callbacks.
        if (listener != null && !mPlayerStatusListeners.contains(listener)) {
            mPlayerStatusListeners.add(listener);
        }
    }

    public void clearNoisePlayHistory() {
        mNoisePlayHistoryList.clear();
        SpUtils.remove("noise_play_history");
    }

    public WhiteNoiseModel getCurrentNoise() {
        // Retries the restore if it failed in the constructor; the result can still be null if no
        // stored or preset JSON parses.
        if (mCurrentWhiteNoiseModel == null) {
            initCurrentNoise();
        }
        return mCurrentWhiteNoiseModel;
    }

    public List<WhiteNoiseModel> getNoisePlayHistory() {
        // The history is re-read from preferences whenever it is empty in memory; loadData returns
        // at once when nothing is stored.
        if (CollectionUtils.isEmpty(mNoisePlayHistoryList)) {
            loadData();
        }
        return mNoisePlayHistoryList;
    }

    public boolean isCurrentNoise(WhiteNoiseModel item) {
        WhiteNoiseModel currentNoise = getCurrentNoise();
        return currentNoise != null && currentNoise.equals(item);
    }

    public boolean isCurrentNoisePlaying(WhiteNoiseModel item) {
        return isCurrentNoise(item) && isPlaying();
    }

    public boolean isPaused() {
        return mNoisePlayer != null && mNoisePlayer.isPaused();
    }

    public boolean isPlaying() {
        return mNoisePlayer != null && mNoisePlayer.isPlaying();
    }

    public void pause() {
        if (mNoisePlayer != null) {
            mNoisePlayer.pause();
        }
    }

    /**
     * Routing example: a model with a non-empty resource name plays locally even if never
     * downloaded; a URL-only model plays from its file once DownloadTaskManager reports it
     * downloaded, and otherwise streams.
     */
    public void play(final WhiteNoiseModel model) {
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.getResIdName())
                || DownloadTaskManager.getInstance().isDownloaded(model.getPlayUrl())) {
            playInternal(model);
        } else {
            playOnline(model);
        }
    }

    private void playOnline(final WhiteNoiseModel model) {
        if (model == null) {
            return;
        }
        // The first call creates the player and attaches mListener; later calls stop the current
        // sound before a new source is prepared.
        if (mNoisePlayer == null) {
            mNoisePlayer = new NoisePlayer();
            mNoisePlayer.setPlayerStatusListener(mListener);
        } else {
            mNoisePlayer.stop();
        }
        try {
            // Preparation is asynchronous, and the callback does the same record, switch and start
            // steps as the local path. Exceptions thrown while starting preparation are only
            // printed.
            mNoisePlayer.prepareOnline(model.getPlayUrl(), new NoisePlayer.PreparedCallback() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // The history and current noise are updated before the switch event and the
                    // start, so listeners that query getCurrentNoise when those events arrive see
                    // the new model.
                    updateNoise(model);
                    if (!model.equals(mLastModel)) {
                        mListener.onSoundSwitch(mLastModel, model);
                    }
                    play();
                    // mLastModel is set only after playback starts, so the switch check above
                    // compares against the previously started sound.
                    mLastModel = model;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playInternal(WhiteNoiseModel model) {
        if (model == null) {
            return;
        }
        if (mNoisePlayer == null) {
            mNoisePlayer = new NoisePlayer();
            mNoisePlayer.setPlayerStatusListener(mListener);
        } else {
            mNoisePlayer.stop();
        }
        if (!TextUtils.isEmpty(model.getResIdName())) {
            try {
                // The resource id is looked up at runtime from the model's resource name.
                AssetFileDescriptor fd = AppContextHolder.getApplication().getResources()
                        .openRawResourceFd(ResourceUtil.getRawResourceId(AppContextHolder.getApplication(), model.getResIdName()));
                if (fd != null) {
                    try {
                        // The descriptor is closed in the finally block whether or not
                        // setDataSource throws. If openRawResourceFd returned null, nothing plays
                        // and the state is left unchanged.
                        mNoisePlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                    } finally {
                        fd.close();
                    }
                    updateNoise(model);
                    if (!model.equals(mLastModel)) {
                        mListener.onSoundSwitch(mLastModel, model);
                    }
                    play();
                    mLastModel = model;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 是否存在缓存
            if (DownloadTaskManager.getInstance().isDownloaded(model.getPlayUrl())) {
                try {
                    mNoisePlayer.setDataSource(DownloadTaskManager.getInstance().getDownloadedFilePath(model.getPlayUrl()));
                    updateNoise(model);
                    if (!model.equals(mLastModel)) {
                        mListener.onSoundSwitch(mLastModel, model);
                    }
                    play();
                    mLastModel = model;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 切换白噪音的播放/暂停
     */
    public void playNoise(WhiteNoiseModel model) {
        // Three cases: the same sound already playing is paused; the same sound not playing goes
        // through play(), which resumes it; a different sound starts through play(model) unless
        // needLogin asks for a login first.
        if (model == null) {
            return;
        }
        if (isCurrentNoisePlaying(model)) {
            pause();
        } else {
            if (isCurrentNoise(model)) {
                play();
            } else {
                if (needLogin(model)) {
                    LoginUserManager.getInstance().gotoLogin(AppContextHolder.getApplication());
                } else {
                    play(model);
                }
            }
        }
    }

    public void release() {
        // Callbacks are detached before release so the dying player raises no further events.
        // Clearing the field makes the next play() rebuild a player from the current noise.
        if (mNoisePlayer != null) {
            mNoisePlayer.setPlayCallback(null);
            mNoisePlayer.setPlayerStatusListener(null);
            mNoisePlayer.release();
            mNoisePlayer = null;
        }
    }

    public boolean remove(WhiteNoiseModel item) {
        // Preferences are rewritten only when the item was actually in the history, matched
        // through WhiteNoiseModel.equals.
        boolean remove = mNoisePlayHistoryList.remove(item);
        if (remove) {
            SpUtils.putString("noise_play_history",
                    new Gson().toJson(mNoisePlayHistoryList));
        }
        return remove;
    }

    public void removePlayerStatusListener(PlayerStatusListener listener) {
        if (listener != null && mPlayerStatusListeners != null) {
            mPlayerStatusListeners.remove(listener);
        }
    }

    public void stop() {
        if (mNoisePlayer != null) {
            mNoisePlayer.stop();
        }
    }

    /**
     * A new model is put at the front of the history; a model already in the history keeps its
     * position. Example: with 50 entries, the one at index 49 is dropped and the new one is
     * inserted at 0, leaving 50. The current noise is saved only when it changes.
     */
    public void updateNoise(WhiteNoiseModel model) {
        if (model != null) {
            List<WhiteNoiseModel> history = getNoisePlayHistory();
            if (history != null && !history.contains(model)) {
                if (history.size() >= 50) {
                    history.remove(history.size() - 1);
                }
                history.add(0, model);
                SpUtils.putString("noise_play_history", new Gson().toJson(history));
            }
            if (!model.equals(mCurrentWhiteNoiseModel)) {
                mCurrentWhiteNoiseModel = model;
                SpUtils.putString("current_white_noise", new Gson().toJson(model));
            }
        }
    }

    /**
     * An existing player is resumed. With no player (first use, or after release) the current
     * noise is routed through play(model); a null current noise makes that call return at once.
     */
    public void play() {
        if (mNoisePlayer != null) {
            mNoisePlayer.resume();
        } else {
            WhiteNoiseModel item = getCurrentNoise();
            play(item);
        }
    }

    private void handlePlayComplete() {
        // Each handleX method runs on the main thread from UIHandler and calls the matching
        // callback on every registered listener.
        for (PlayerStatusListener listener : mPlayerStatusListeners) {
            listener.onSoundPlayComplete();
        }
    }

    private void handlePlayError(Exception e, int what, int extra) {
        for (PlayerStatusListener listener : mPlayerStatusListeners) {
            listener.onError(e, what, extra);
        }
    }

    private void handlePlayPause() {
        for (PlayerStatusListener listener : mPlayerStatusListeners) {
            listener.onPlayPause();
        }
    }

    private void handlePlayStart() {
        for (PlayerStatusListener listener : mPlayerStatusListeners) {
            listener.onPlayStart();
        }
    }

    private void handlePlayStop() {
        for (PlayerStatusListener listener : mPlayerStatusListeners) {
            listener.onPlayStop();
        }
    }

    private void handlePrepared() {
        for (PlayerStatusListener listener : mPlayerStatusListeners) {
            listener.onSoundPrepared();
        }
    }

    private void handleSoundChange(WhiteNoiseModel oldModel, WhiteNoiseModel newModel) {
        for (PlayerStatusListener listener : mPlayerStatusListeners) {
            listener.onSoundSwitch(oldModel, newModel);
        }
    }

    private void initCurrentNoise() {
        try {
            // The preset asset is read on every call as the default value; stored JSON takes
            // priority. A parse failure leaves the field as it was.
            String json = SpUtils.getString("current_white_noise",
                    FileUtils.readAssetText(AppContextHolder.getApplication(), "preset_play_bar_white_noise.json"));
            mCurrentWhiteNoiseModel = new Gson().fromJson(json, WhiteNoiseModel.class);
        } catch (Exception e) {
            //no op
        }
    }

    private void loadData() {
        String historyJson = SpUtils.getString("noise_play_history");
        if (TextUtils.isEmpty(historyJson)) {
            return;
        }
        try {
            List<WhiteNoiseModel> list = new Gson().fromJson(historyJson, new TypeToken<List<WhiteNoiseModel>>() {
            }.getType());
            if (list != null) {
                // Entries are appended rather than replacing the list; this adds no duplicates
                // because getNoisePlayHistory only calls loadData while the list is empty.
                mNoisePlayHistoryList.addAll(list);
            }
        } catch (Exception e) {
            //no op
        }
    }

    private boolean needLogin(WhiteNoiseModel item) {
        return false;
    }

    private class UIHandler extends Handler {
        public UIHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAY_PREPARED:
                    handlePrepared();
                    break;
                case MSG_PLAY_START:
                    handlePlayStart();
                    break;
                case MSG_PLAY_PAUSE:
                    handlePlayPause();
                    break;
                case MSG_PLAY_STOP:
                    handlePlayStop();
                    break;
                case MSG_PLAY_COMPLETE:
                    handlePlayComplete();
                    break;
                case MSG_SOUND_CHANGE:
                    // The array order matches the one packed in onSoundSwitch: old model first,
                    // then new model.
                    Object[] objs = (Object[]) msg.obj;
                    handleSoundChange((WhiteNoiseModel) objs[0], (WhiteNoiseModel) objs[1]);
                    break;
                case MSG_PLAY_ERROR:
                    // The exception travels in obj, and the player's what and extra codes travel
                    // in arg1 and arg2.
                    handlePlayError((Exception) msg.obj, msg.arg1, msg.arg2);
                default:
                    break;
            }
        }
    }
}
