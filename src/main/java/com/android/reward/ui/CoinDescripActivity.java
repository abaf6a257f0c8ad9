/*
 * Shows a static coin description screen: start() launches it from an activity, initData sets the
 * activity_coin_desc layout and initView sets the title, with no views bound or data loaded.
 */
package com.android.reward.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.reward.R;
import com.android.reward.base.BaseActivity;

public class CoinDescripActivity extends BaseActivity {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CoinDescripActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public void initView() {
        titleView.setText(R.string.coin_desc);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coin_desc);

    }
}
