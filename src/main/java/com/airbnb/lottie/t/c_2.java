package com.airbnb.lottie.t;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class c_2<T> {
    private final b<T> a = new b<>();
    @Nullable
    protected T b = null;

    public c_2(@Nullable T value) {
        this.b = value;
    }

    @Nullable
    public T a(b<T> frameInfo) {
        return b;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void c(@Nullable com.airbnb.lottie.p.c.a<?, ?> animatableValue) {

    }

    // Fills the shared frame info and asks for the value at that frame
    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T b(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        a.a(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
        return a(a);
    }
}
