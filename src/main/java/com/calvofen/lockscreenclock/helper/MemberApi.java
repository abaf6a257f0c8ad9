/*
 * Wraps two member-related server calls that build their requests the same way: public parameters
 * plus the current user's openId, serialized to JSON and encrypted before sending. Results arrive
 * asynchronously through ResponseCallBack. The member-info call also saves a non-null result in
 * UserManager, and when no callback is passed it announces the outcome as a MemberUpdateEvent
 * instead. The benefit call only forwards its result to the callback.
 */
package com.calvofen.lockscreenclock.helper;

import android.content.Context;

import com.android.reward.event.EventPoster;
import com.cybemex.android.host.http.ResponseCallBack;
import com.cybemex.android.host.http.helper.RequestSupport;
import com.cybemex.android.host.model.ExtraDataModel;
import com.cybemex.android.http.RetrofitManager;
import com.calvofen.lockscreenclock.api.ApiService;
import com.calvofen.lockscreenclock.event.MemberUpdateEvent;
import com.calvofen.lockscreenclock.manager.UserManager;
import com.calvofen.lockscreenclock.model.MemberModel;
import com.calvofen.lockscreenclock.model.NewBenefitModel;
import com.google.gson.JsonObject;
import com.obtara.android.framework.util.EventBusUtils;

public class MemberApi {

    /**
     * Both request methods take this type raw, so onSuccess receives the model typed as Object.
     */
    public interface RequestCallback<T> {
        void onError(int code, String msg);

        void onSuccess(T t);
    }

    public static void requestMemberInfo(final Context context, final RequestCallback callback) {
        JsonObject params = RequestSupport.getPublicParams(context);
        params.addProperty("openId", UserManager.getInstance().getUserId());

        RetrofitManager.getInstance().create(ApiService.class)
                .searchUserInfo(RequestSupport.encrypt(params.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<MemberModel>>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) {
                            callback.onError(code, msg);
                        } else {
                            // 2：更新失败
                            EventBusUtils.post(new MemberUpdateEvent(2));
                        }
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<MemberModel> extraDataModel) {
                        MemberModel memberModel = extraDataModel.getResult();

                        if (memberModel != null) {
                            // Saved before anyone is notified, so a listener that reads
                            // UserManager gets the fresh member.
                            UserManager.getInstance().saveMember(memberModel);
                        }
                        // A non-null callback replaces both event posts entirely, and it may
                        // receive a null model when the response carried no result.
                        if (callback != null) {
                            callback.onSuccess(memberModel);
                        } else {
                            // 1：更新成功
                            EventBusUtils.post(new MemberUpdateEvent(1));
                            EventPoster.post(42);
                        }
                    }
                });
    }

    public static void requestNewBenefit(final Context context, final RequestCallback callback) {
        JsonObject params = RequestSupport.getPublicParams(context);
        params.addProperty("openId", UserManager.getInstance().getUserId());

        RetrofitManager.getInstance().create(ApiService.class)
                .addNewBenefits(RequestSupport.encrypt(params.toString()))
                .enqueue(new ResponseCallBack<ExtraDataModel<NewBenefitModel>>() {
                    @Override
                    public void onError(int code, String msg) {
                      // With no callback, the result is dropped on both paths: nothing is stored
                      // and no event is posted.
                      if(callback != null) {
                          callback.onError(code, msg);
                      }
                    }

                    @Override
                    public void onSuccess(ExtraDataModel<NewBenefitModel> extraDataModel) {
                        NewBenefitModel benefitModel = extraDataModel.getResult();
                        if(callback != null) {
                            callback.onSuccess(benefitModel);
                        }
                    }
                });
    }
}
