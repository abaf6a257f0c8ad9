/*
 * Creates a WXChannel around the parsed ShareObject, passes each onActivityResult call on to it
 * for the share SDK, and has it release that SDK state in onDestroy.
 */
package com.seltarel.light2345.sharelib.channel.wx;

import android.content.Intent;

import com.seltarel.light2345.sharelib.channel.BaseChannelActivity;

public class WXChannelActivity extends BaseChannelActivity<WXChannel> {

    @Override
    public WXChannel createChannel() {

        return new WXChannel(this, shareObject);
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
