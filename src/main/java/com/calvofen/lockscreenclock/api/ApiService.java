/*
 * Declares the Retrofit endpoints the app calls; Retrofit turns each method into an HTTP request
 * and returns an unexecuted Call that the caller must execute or enqueue, once per Call. Most
 * methods POST form-encoded fields to relative paths resolved against the Retrofit base URL, and
 * decode the reply into an ExtraDataModel wrapping the typed payload. Two GET methods take a URL
 * argument instead of a fixed path. Several paths are bound twice with different payload types, so
 * the method chosen, not the server, decides how the same reply is parsed.
 */
package com.calvofen.lockscreenclock.api;

import com.cybemex.android.host.http.model.BaseModel;
import com.cybemex.android.host.model.BackgroundModel;
import com.cybemex.android.host.model.ExtraDataModel;
import com.calvofen.lockscreenclock.model.CategoryModel;
import com.calvofen.lockscreenclock.model.InviteModel;
import com.calvofen.lockscreenclock.model.LimitTimeFreeVipModel;
import com.calvofen.lockscreenclock.model.MemberModel;
import com.calvofen.lockscreenclock.model.NavigationModel;
import com.calvofen.lockscreenclock.model.NewBenefitModel;
import com.calvofen.lockscreenclock.model.NoiseCategoryModel;
import com.calvofen.lockscreenclock.model.RankingListModel;
import com.calvofen.lockscreenclock.model.SkinCategoryModel;
import com.calvofen.lockscreenclock.model.ThemeConfigModel;
import com.calvofen.lockscreenclock.model.ThemeModel;
import com.calvofen.lockscreenclock.model.VipMemberModel;
import com.calvofen.lockscreenclock.model.WeatherModel;
import com.calvofen.lockscreenclock.model.WhiteNoiseListModel;
import com.calvofen.lockscreenclock.model.WhiteNoiseModel;
import com.calvofen.lockscreenclock.pay.model.WxPayModel;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The only method that sends a single named field rather than a map; it returns the raw
     * ResponseBody, so the caller parses it and must close it to release the connection.
     */
    @FormUrlEncoded
    @POST("appAd/getAdConfig")
    Call<ResponseBody> getAdConfig(@Field("adId") String adId);

    @FormUrlEncoded
    @POST("theme/getCategory")
    Call<ExtraDataModel<List<CategoryModel>>> getThemeCategory(@FieldMap Map<String, String> params);

    /**
     * Same path as getThemeList; this variant decodes the list items as BackgroundModel instead of
     * ThemeModel.
     */
    @FormUrlEncoded
    @POST("theme/getInfoList")
    Call<ExtraDataModel<List<BackgroundModel>>> getBackgroundList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("theme/getThemeExtend")
    Call<ExtraDataModel<ThemeConfigModel>> getThemeExtend(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("navigation/infos")
    Call<ExtraDataModel<NavigationModel>> getNavigationInfos(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("theme/getInfoList")
    Call<ExtraDataModel<List<ThemeModel>>> getThemeList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("theme/detail")
    Call<ExtraDataModel<ThemeModel>> getThemeDetail(@FieldMap Map<String, String> params);

    /**
     * Shares theme/detail with getThemeDetail but parses the payload as a BackgroundModel.
     */
    @FormUrlEncoded
    @POST("theme/detail")
    Call<ExtraDataModel<BackgroundModel>> getBackgroundDetail(@FieldMap Map<String, String> params);

    @GET
    Call<ResponseBody> fetchUrl(@Url String url);

    /**
     * Appends city and key as query parameters to the given URL, so city "x" and key "k" give
     * ?city=x&key=k; a null value is left out of the query, and the reply is wrapped in BaseModel,
     * not ExtraDataModel.
     */
    @GET()
    Call<BaseModel<WeatherModel>> getWeather(@Url String url, @Query("city") String city, @Query("key") String key);

    @FormUrlEncoded
    @POST("pay/wxPay")
    Call<ExtraDataModel<WxPayModel>> wxPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pay/wxOrderquery")
    Call<ExtraDataModel<String>> wxOrderQuery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appUser/deleteUserInfo")
    Call<ExtraDataModel<String>> deleteUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appUser/addInviteInfo")
    Call<ExtraDataModel<InviteModel>> addInviteInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appUser/searchInviteInfo")
    Call<ExtraDataModel<InviteModel>> searchInviteInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appMember/searchUserInfo")
    Call<ExtraDataModel<MemberModel>> searchUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appMember/searchInviteFreeInfo")
    Call<ExtraDataModel<LimitTimeFreeVipModel>> searchInviteFreeInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appMember/addNewBenefits")
    Call<ExtraDataModel<NewBenefitModel>> addNewBenefits(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appMember/getNewBenefits")
    Call<ExtraDataModel<NewBenefitModel>> getNewBenefits(@FieldMap Map<String, String> params);

    /**
     * Both ranking calls share the RankingListModel item type and differ only in path.
     */
    @FormUrlEncoded
    @POST("navigation/topGrossing")
    Call<ExtraDataModel<List<RankingListModel>>> getTopGrossing(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("navigation/newProductList")
    Call<ExtraDataModel<List<RankingListModel>>> getNewProductList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appMember/addFreeVipByInvite")
    Call<ExtraDataModel<String>> addFreeVipByInvite(@FieldMap Map<String, String> params);

    /**
     * Same path as getThemeCategory, decoded as SkinCategoryModel items.
     */
    @FormUrlEncoded
    @POST("theme/getCategory")
    Call<ExtraDataModel<List<SkinCategoryModel>>> getSkinCategories(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appWhiteNoises/category")
    Call<ExtraDataModel<List<NoiseCategoryModel>>> getNoiseCategories(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appWhiteNoises/homeinfos")
    Call<ExtraDataModel<List<WhiteNoiseListModel>>> getNoiseHomeInfos(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appWhiteNoises/detail")
    Call<ExtraDataModel<WhiteNoiseModel>> getNoiseDetail(@FieldMap Map<String, String> params);

    /**
     * Noise purchases use their own pay and order-query paths under appWhiteNoises rather than
     * pay/.
     */
    @FormUrlEncoded
    @POST("appWhiteNoises/wxPay")
    Call<ExtraDataModel<WxPayModel>> wxNoisePay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appWhiteNoises/wxOrderquery")
    Call<ExtraDataModel<String>> wxNoiseOrderQuery(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appWhiteNoises/getInfoListByCategory")
    Call<ExtraDataModel<List<WhiteNoiseModel>>> getNoiseListByCategory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appMember/searchBaseInfo")
    Call<ExtraDataModel<VipMemberModel>> searchBaseInfo(@FieldMap Map<String, String> params);

}
