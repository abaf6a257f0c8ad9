/*
 * Broadcast receiver that toggles noise playback. For the start/pause control action it pauses the
 * NoisePlayerManager singleton when it is playing and plays it otherwise, and it logs every action
 * it receives.
 */
package com.calvofen.lockscreenclock.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calvofen.lockscreenclock.manager.NoisePlayerManager;

import common.logging.core.AppLogger;

public class PlayerReceiver extends BroadcastReceiver {

    public PlayerReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        // The manager is passed in rather than read inside handleAction, which returns early when
        // it is null.
        handleAction(context, intent, NoisePlayerManager.getInstance());
    }

    private void handleAction(Context context, Intent intent, NoisePlayerManager noisePlayerManager) {
        if (noisePlayerManager == null) {
            return;
        }
        String action = intent.getAction();
        AppLogger.tag("PlayerReceiver").log("handleAction " + action);
        // Only the start/pause action is handled. Any other action is logged and then ignored.
        switch (action) {
            case "com.cybemex.android.ACTION_CONTROL_START_PAUSE":
                if (noisePlayerManager.isPlaying()) {
                    noisePlayerManager.pause();
                } else {
                    noisePlayerManager.play();
                }
                break;
        }
    }
}
