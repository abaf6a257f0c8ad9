/*
 * Glide transformation that turns a bitmap a quarter turn, but only when its shape disagrees with
 * the current screen orientation.
 */
package com.calvofen.lockscreenclock.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.obtara.android.framework.util.StatusBarUtils;

public class PortraitRotateTransformation extends Rotate {

    public PortraitRotateTransformation() {
        super(90); // 旋转 90 度
    }

    /**
     * Rotates by 90 degrees when a tall image meets a landscape screen or a wide image meets a
     * portrait screen; square or matching images pass through unchanged. The 90 given to the
     * constructor is not consulted here.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        boolean isPortrait = StatusBarUtils.isPortrait();
        Bitmap byMatrix = toTransform;
        // 图片方向与屏幕方向不一致时才旋转
        if (!isPortrait && toTransform.getWidth() < toTransform.getHeight()) {
            byMatrix = TransformationUtils.rotateImage(toTransform, 90);
        } else if (isPortrait && toTransform.getWidth() > toTransform.getHeight()){
            byMatrix = TransformationUtils.rotateImage(toTransform, 90);
        }
        return byMatrix;
    }

}
