package com.airbnb.lottie.t;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

public class a<T> {
    @Nullable
    private final com.airbnb.lottie.d_2 a;
    public final float e;
    @Nullable
    public final T b;
    @Nullable
    public T c;
    @Nullable
    public final Interpolator d;
    @Nullable
    public Float f;

    // Sentinel values mark results that have not been computed yet
    private float g = -3987645.8f;
    private float h_3 = -3987645.8f;
    private int i = 784923401;
    private int j = 784923401;
    private float k = Float.MIN_VALUE;
    private float l = Float.MIN_VALUE;

    public PointF m = null;
    public PointF n = null;

    public a(com.airbnb.lottie.d_2 composition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.a = composition;
        this.b = startValue;
        this.c = endValue;
        this.d = interpolator;
        this.e = startFrame;
        this.f = endFrame;
    }

    public a(T value) {
        this.a = null;
        this.b = value;
        this.c = value;
        this.d = null;
        this.e = Float.MIN_VALUE;
        this.f = Float.MAX_VALUE;
    }

    public boolean a(@FloatRange(from = 0f, to = 1f) float progress) {
        return progress >= e() && progress < b();
    }

    public float e() {
        if (a == null) {
            return 0f;
        }
        if (k == Float.MIN_VALUE) {
            k = (e - a.o()) / a.e();
        }
        return k;
    }

    public float b() {
        if (a == null) {
            return 1f;
        }
        if (l == Float.MIN_VALUE) {
            if (f == null) {
                l = 1f;
            } else {
                float startProgress = e();
                float endProgress = ((f - e) / a.e());
                this.l = startProgress + endProgress;
            }
        }
        return l;
    }

    public float f() {
        if (g == -3987645.8f) {
            g = (Float) b;
        }
        return g;
    }

    public float c() {
        if (h_3 == -3987645.8f) {
            h_3 = (Float) c;
        }
        return h_3;
    }

    public int g() {
        if (i == 784923401) {
            i = (Integer) b;
        }
        return i;
    }

    public int d() {
        if (j == 784923401) {
            j = (Integer) c;
        }
        return j;
    }

    public boolean h() {
        return d == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + b +
                ", endValue=" + c +
                ", startFrame=" + e +
                ", endFrame=" + f +
                ", interpolator=" + d +
                '}';
    }
}
