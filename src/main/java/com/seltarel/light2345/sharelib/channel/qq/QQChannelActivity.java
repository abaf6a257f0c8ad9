/*
 * Builds a QQChannel from the ShareObject parsed in onCreate, routes every activity result into it
 * for the share SDK, and releases the channel's SDK state when the activity is destroyed.
 */
package com.seltarel.light2345.sharelib.channel.qq;

import android.content.Intent;

import com.seltarel.light2345.sharelib.channel.BaseChannelActivity;

public class QQChannelActivity extends BaseChannelActivity<QQChannel> {

    @Override
    public QQChannel createChannel() {

        return new QQChannel(this, shareObject);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        channel.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        channel.release();
    }
}
