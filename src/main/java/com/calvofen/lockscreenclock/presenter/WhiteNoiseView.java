/*
 * Callbacks driven by the white noise presenter: for each of the navigation and list requests, one
 * start call followed by either a success or a failure call; success values may be null.
 */
package com.calvofen.lockscreenclock.presenter;

import com.calvofen.lockscreenclock.model.NavigationModel;
import com.calvofen.lockscreenclock.model.WhiteNoiseListModel;

import java.util.List;

/**
 * 白噪音首页的数据回调。
 */
public interface WhiteNoiseView {

    void onFetchWhiteNoiseNavigationStart();

    void onFetchWhiteNoiseStart();

    void onFetchWhiteNoiseNavigationSuccess(NavigationModel model);

    void onFetchWhiteNoiseNavigationFailed(int status, String message);

    void onFetchWhiteNoiseSuccess(List<WhiteNoiseListModel> result);

    void onFetchWhiteNoiseFailed(int errCode, String errMsg);
}
