/*
 * Retrofit endpoint declarations for the reward server. Each method is a form-encoded POST that
 * sends the same three fields, check, key and data, and returns a Call of
 * BaseResponseModel<String>, the envelope BaseCallback decodes. The paths have no leading slash,
 * so they resolve under the base URL's path, which is why ApiClient.createApi makes sure that URL
 * ends with a slash.
 */
package com.android.reward.net;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RewardApi {


    //appUser/weChatLogin？微信登录
    @FormUrlEncoded
    @POST("appUser/weChatLogin")
    Call<BaseResponseModel<String>> weChatLogin(@Field("check") String check, @Field("key") String key, @Field("data") String param);


    //appTask/updateAppTask 更新任务状态
    @FormUrlEncoded
    @POST("appTask/updateAppTask")
    Call<BaseResponseModel<String>> updateAppTask(@Field("check") String check, @Field("key") String key, @Field("data") String param);

    //appTask/queryAppTasks 应用中心任务
    @FormUrlEncoded
    @POST("appTask/queryAppTasks")
    Call<BaseResponseModel<String>> queryAppTasks(@Field("check") String check, @Field("key") String key, @Field("data") String param);

    //appUser/updateGoldRunTimes 更新金币任务完成次数
    @FormUrlEncoded
    @POST("appUser/updateGoldRunTimes")
    Call<BaseResponseModel<String>> updateGoldRunTimes(@Field("check") String check, @Field("key") String key, @Field("data") String param);

    //appUser/searchUserInfo 搜索用户信息
    @FormUrlEncoded
    @POST("appUser/searchUserInfo")
    Call<BaseResponseModel<String>> searchUserInfo(@Field("check") String check, @Field("key") String key, @Field("data") String param);

    //appUser/searchUserCashRun 搜索用户现金任务
    @FormUrlEncoded
    @POST("appUser/searchUserCashRun")
    Call<BaseResponseModel<String>> searchUserCashRun(@Field("check") String check, @Field("key") String key, @Field("data") String param);
    //appCashProduct/getInfoList 获取现金产品信息
    @FormUrlEncoded
    @POST("appCashProduct/getInfoList")
    Call<BaseResponseModel<String>> getInfoList(@Field("check") String check, @Field("key") String key, @Field("data") String param);
    //appCashProduct/addCashInfo 添加提现记录
    @FormUrlEncoded
    @POST("appCashProduct/addCashInfo")
    Call<BaseResponseModel<String>> addCashInfo(@Field("check") String check, @Field("key") String key, @Field("data") String param);
    //appTask/addScratchTicketInfo 增加刮刮卡记录
    @FormUrlEncoded
    @POST("appTask/addScratchTicketInfo")
    Call<BaseResponseModel<String>> addScratchTicketInfo(@Field("check") String check, @Field("key") String key, @Field("data") String param);
    //appTask/addSmallScratchTicketInfo 增加小刮刮卡记录
    @FormUrlEncoded
    @POST("appTask/addSmallScratchTicketInfo")
    Call<BaseResponseModel<String>> addSmallScratchTicketInfo(@Field("check") String check, @Field("key") String key, @Field("data") String param);
    //appTask/queryScratchTicketInfo 查询刮刮卡记录
    @FormUrlEncoded
    @POST("appTask/queryScratchTicketInfo")
    Call<BaseResponseModel<String>> queryScratchTicketInfo(@Field("check") String check, @Field("key") String key, @Field("data") String param);
    //appProbProduct/getProbProduct 获取刮刮卡获奖概率
    @FormUrlEncoded
    @POST("appProbProduct/getProbProduct")
    Call<BaseResponseModel<String>> getProbProduct(@Field("check") String check, @Field("key") String key, @Field("data") String param);
    //appDown/getAppList 获取下载中心数据
    @FormUrlEncoded
    @POST("appDown/getAppList")
    Call<BaseResponseModel<String>> getAppList(@Field("check") String check, @Field("key") String key, @Field("data") String param);

}
