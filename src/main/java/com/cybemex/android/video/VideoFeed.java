/*
 * Loads pages of video items and sends like toggles through the Retrofit VideoApi, passing
 * outcomes to caller-supplied callbacks. fetchVideos saves its source type, category id and page
 * size in static fields that every caller shares. fetchNextPage reuses whatever the most recent
 * fetch from any screen saved. toggleLike reports the expected like state before the request and
 * reports the unchanged model state only if the request fails.
 */
package com.cybemex.android.video;

import android.content.Context;
import android.view.View;

import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.cybemex.android.video.api.VideoApi;
import com.cybemex.android.video.model.VideoModel;
import com.google.gson.JsonElement;
import com.obtara.android.framework.util.NetworkUtils;
import com.obtara.android.framework.util.ToastUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class VideoFeed {


    /**
     * Last source type given to fetchVideos; 1 picks the liked-videos endpoint and any other value
     * the category endpoint; 0 until a fetch runs.
     */
    private static int sourceType;
    private static int pageId;
    private static int pageSize;

    public interface ListCallback {

        void onSuccess(List<VideoModel> videoList);

        void onError(int errCode, String errorMsg);

    }

    public interface LikeCallback {

        void onLikeChanged(boolean isLike, long count);
    }

    /**
     * Overwrites the shared fields first, so a later fetchNextPage repeats this source, category
     * and size. The liked endpoint gets the public params as one encrypted string. The category
     * endpoint gets them as a plain map with pageSize and pageLimit both set to size. The result
     * list is forwarded with no null or empty check. A null callback still sends the request but
     * drops its outcome.
     */
    public static void fetchVideos(Context context, int sourceType, int pageId, int pageNo, int size, final ListCallback callback) {
        VideoFeed.sourceType = sourceType;
        VideoFeed.pageId = pageId;
        VideoFeed.pageSize = size;
        Call<ExtraDataModel<List<VideoModel>>> call;
        if (sourceType == 1) {
            JsonElement publicParamsJson = RequestSupport.getPublicParams(context);
            String params = publicParamsJson.toString();
            call = RetrofitManager.getInstance().create(VideoApi.class).getLikedVideos(pageNo, size, RequestSupport.encrypt(params));
        } else {
            HashMap<String, String> configMap = RequestSupport.getPublicParamsMap(context);
            configMap.put("pageNo", String.valueOf(pageNo));
            configMap.put("pageSize", String.valueOf(size));
            configMap.put("pageLimit", String.valueOf(size));
            call = RetrofitManager.getInstance().create(VideoApi.class).getVideosByCategory(pageId, configMap);
        }
        call.enqueue(new ResponseCallBack<ExtraDataModel<List<VideoModel>>>() {
            @Override
            public void onError(int errCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(ExtraDataModel<List<VideoModel>> extraDataModelExtraDataModel) {
                List<VideoModel> videoList = extraDataModelExtraDataModel.getResult();
                if (callback != null) {
                    callback.onSuccess(videoList);
                }
            }
        });
    }

    /**
     * Also leaves size 1 in the shared fields, so a following fetchNextPage asks for one item per
     * page too.
     */
    public static void fetchFirstPage(Context context, final ListCallback callback) {
        fetchVideos(context, 0, 0, 1, 1, callback);
    }

    /**
     * Only the page number is new; source, category and size come from the last fetchVideos call,
     * all 0 if none has run.
     */
    public static void fetchNextPage(Context context, int pageNo, final ListCallback callback) {
        fetchVideos(context, sourceType, pageId, pageNo, pageSize, callback);
    }

    /**
     * Example with liked false and count 10: the callback first gets (true, 11) while the model is
     * untouched. On success the model becomes true and 11, and no second callback follows. On
     * error the model stays false and 10, and the callback gets (false, 10) to undo the early
     * report. The view stays disabled until the response arrives.
     */
    public static void toggleLike(final VideoModel video, final View view, final LikeCallback callback) {
        if (video == null || view == null) {
            return;
        }
        final Context context = view.getContext();
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, "网络连接不可用，请检查网络设置");
            return;
        }
        view.setEnabled(false);
        if (callback != null) {//先设置
            callback.onLikeChanged(!video.isLiked(), video.getLikeCount() + (video.isLiked() ? -1 : 1));
        }
        JsonElement publicParamsJson = RequestSupport.getPublicParams(context);
        HashMap<String, String> configMap = RequestSupport.encrypt(publicParamsJson.toString());
        RetrofitManager.getInstance().create(VideoApi.class)
                .likeVideo(video.getId(), configMap)
                .enqueue(new ResponseCallBack<ExtraDataModel<String>>() {
                    private void applyLikeResult(boolean isSuccess) {//最终赞结果
                        if (video != null && view != null) {
                            view.setEnabled(true);
                            boolean lastIsLiked = video.isLiked();
                            if (isSuccess) {//成功 修改现在状态
                                video.setLikeCount(video.getLikeCount() + (video.isLiked() ? -1 : 1));
                                video.setLiked(!video.isLiked());
                            }
                            boolean isLiked = video.isLiked();
                            // Only a successful toggle changes the state, so every success returns
                            // here and the final callback runs only after errors.
                            if (lastIsLiked != isLiked) {//状态已切换，与先前设置的一致
                                return;
                            }
                            if (callback != null) {//接口设置最终状态
                                callback.onLikeChanged(video.isLiked(), video.getLikeCount());
                            }
                        }
                    }

                    @Override
                    public void onError(int errCode, String errorMsg) {
                        applyLikeResult(false);
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<String> extraDataModelExtraDataModel) {
                        applyLikeResult(true);
                    }

                });
    }

}
