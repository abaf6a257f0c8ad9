// Stand-in for uCrop 2.2.x (com.yalantis.ucrop), which no served registry holds: the builder that
// starts the crop screen (UCropActivity) for a source image and hands back the cropped file's Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {

    public static final int REQUEST_CROP = 6901;
    public static final int RESULT_ERROR = 6902;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_GRID_COLUMNS = "com.yalantis.ucrop.GridColumns";
    static final String EXTRA_GRID_ROWS = "com.yalantis.ucrop.GridRows";
    static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
    static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.yalantis.ucrop.HideBottomControls";

    private final Bundle mExtras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mExtras.putParcelable(EXTRA_INPUT_URI, source);
        mExtras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        mExtras.putAll(options.mOptions);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(mExtras);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return intent == null ? null : (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {

        private final Bundle mOptions = new Bundle();

        public void setHideBottomControls(boolean hide) {
            mOptions.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void withAspectRatio(float x, float y) {
            mOptions.putFloat(EXTRA_ASPECT_RATIO_X, x);
            mOptions.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void setCropGridColumnCount(int count) {
            mOptions.putInt(EXTRA_GRID_COLUMNS, count);
        }

        public void setCropGridRowCount(int count) {
            mOptions.putInt(EXTRA_GRID_ROWS, count);
        }

        public void setStatusBarColor(int color) {
            mOptions.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }
    }
}
