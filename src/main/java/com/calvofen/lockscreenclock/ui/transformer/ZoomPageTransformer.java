/*
 * Shrinks and fades ViewPager pages as they move away from the center, using the offset ranges
 * from BasePageTransformer. Defaults are scale 0.85 and alpha 0.65, and both can be changed within
 * bounds.
 */
package com.calvofen.lockscreenclock.ui.transformer;

import android.view.View;

public class ZoomPageTransformer extends BasePageTransformer {
    private float minScale = 0.85f;
    private float minAlpha = 0.65f;

    public ZoomPageTransformer() {
    }

    /**
     * @param minScale 最小比例
     * @param minAlpha 最低透明度
     */
    public ZoomPageTransformer(float minScale, float minAlpha) {
        setMinScale(minScale);
        setMinAlpha(minAlpha);
    }

    @Override
    protected void hidePage(View view, float position) {
        view.setAlpha(0);
    }

    @Override
    protected void transformLeftPage(View view, float position) {
        // Scale drops linearly with distance: offset -0.1 gives 0.9, and anything beyond -0.15 is
        // clamped to the default 0.85.
        float scale = Math.max(minScale, 1 + position);
        float vMargin = view.getHeight() * (1 - scale) / 2;
        float hMargin = view.getWidth() * (1 - scale) / 2;
        // Moves the scaled left page right by the width it lost on one side, less a quarter of the
        // height it lost.
        view.setTranslationX(hMargin - vMargin / 2);
        view.setScaleX(scale);
        view.setScaleY(scale);

        // Maps scale linearly onto alpha, so scale 1 gives alpha 1 and minScale gives minAlpha;
        // with the defaults, scale 0.925 gives 0.65 + 0.5 × 0.35 = 0.825.
        view.setAlpha(minAlpha + (scale - minScale) / (1 - minScale) * (1 - minAlpha));
    }

    @Override
    protected void transformRightPage(View view, float position) {
        float scale = Math.max(minScale, 1 - position);
        float vMargin = view.getHeight() * (1 - scale) / 2;
        float hMargin = view.getWidth() * (1 - scale) / 2;
        // Mirror of the left-page shift, moving the right page leftward.
        view.setTranslationX(vMargin / 2 - hMargin);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(minAlpha + (scale - minScale) / (1 - minScale) * (1 - minAlpha));
    }

    /**
     * @param minAlpha 最低透明度
     */
    public void setMinAlpha(float minAlpha) {
        // Values outside 0.6 to 1.0 are ignored without error and the previous value stays, which
        // also applies to the two-argument constructor.
        if (minAlpha >= 0.6f && minAlpha <= 1.0f) {
            this.minAlpha = minAlpha;
        }
    }

    /**
     * @param minScale 最小比例
     */
    public void setMinScale(float minScale) {
        if (minScale >= 0.6f && minScale <= 1.0f) {
            this.minScale = minScale;
        }
    }
}
