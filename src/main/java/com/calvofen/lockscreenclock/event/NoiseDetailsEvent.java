/*
 * Describes a white-noise item together with an int origin code and two flags, payment success and
 * play, all replaceable through setters.
 */
package com.calvofen.lockscreenclock.event;

import com.calvofen.lockscreenclock.model.WhiteNoiseModel;

public class NoiseDetailsEvent {

    private int from;
    private WhiteNoiseModel noiseModel;
    private boolean isPaySuccess;
    private boolean isPlay;

    /**
     * The argument order (model, from, isPaySuccess, play) differs from the field order, so
     * callers must pass the origin second; from is stored as given, and its meaning is set only by
     * callers.
     */
    public NoiseDetailsEvent(WhiteNoiseModel whiteNoiseModel, int from, boolean isPaySuccess, boolean play) {
        noiseModel = whiteNoiseModel;
        this.from = from;
        this.isPaySuccess = isPaySuccess;
        isPlay = play;
    }

    public int getFrom() {
        return from;
    }

    public WhiteNoiseModel getNoiseModel() {
        return noiseModel;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setNoiseModel(WhiteNoiseModel noiseModel) {
        this.noiseModel = noiseModel;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
