/*
 * Declares the short-video HTTP endpoints for Retrofit, each returning a Call whose body is an
 * ExtraDataModel wrapper around a category list, a video list or a plain string. Path parameters
 * fill URL placeholders such as the video id or the page number and size. Every method also takes
 * a map of extra parameters, sent as query strings, or as form fields for the like request.
 */
package com.cybemex.android.video.api;

import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.video.model.VideoCategory;
import com.cybemex.android.video.model.VideoModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * VideoCategoryFragment fills the category query map with the encrypted public request parameters.
 */
public interface VideoApi {

    /**
     * 获取短视频分类
     */
    @GET("shortVideo/category")
    Call<ExtraDataModel<List<VideoCategory>>> getCategories(@QueryMap Map<String, String> params);

    /**
     * 获取短视频详情
     */
    @GET("shortVideo/detail/{shortVideoId}")
    Call<ExtraDataModel<String>> getVideoDetail(@Path("shortVideoId") String shortVideoId, @QueryMap Map<String, String> params);

    /**
     * 视频点赞
     */
    @FormUrlEncoded
    @POST("shortVideo/clicklike/{shortVideoId}")
    Call<ExtraDataModel<String>> likeVideo(@Path("shortVideoId") String shortVideoId, @FieldMap Map<String, String> params);

    /**
     * 获取点赞短视频列表
     */
    @GET("shortVideo/mylike/{pageNo}/{pageSize}")
    Call<ExtraDataModel<List<VideoModel>>> getLikedVideos(@Path("pageNo") int pageNo,
                                                          @Path("pageSize") int pageSize,
                                                          @QueryMap Map<String, String> params);

    /**
     * 获取分类下的短视频列表
     */
    @GET("shortVideo/{categoryId}")
    Call<ExtraDataModel<List<VideoModel>>> getVideosByCategory(@Path("categoryId") int categoryId, @QueryMap Map<String, String> params);
}
