/*
 * Applies font assets and gradient settings to clock text views, reading each user preference from
 * the GlobalConfigManager singleton at call time. The typeface helpers load a font file from the
 * app's assets and set it on the given view. The gradient helpers turn the current gradient mode,
 * skin colors, angle, speed and animation flag into either a color array or a configured
 * GradientController.
 */
package com.calvofen.lockscreenclock.utils;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.cybemex.android.gradientcolor.animator.IGradientAnimator;
import com.cybemex.android.gradientcolor.GradientController;
import com.cybemex.android.gradientcolor.view.GradientColorTextView;
import com.cybemex.android.host.config.GradientKeys;
import com.calvofen.lockscreenclock.manager.GlobalConfigManager;
import com.calvofen.lockscreenclock.view.FlipClockView;

public class ColorfulUtil {
    private static final String TAG = "ColorfulUtil";

    private static IGradientAnimator gradientAnimator;


    /**
     * 锁屏钟表控件的字体设置
     */
    public static void flipClockTextViewConfig(Context context, FlipClockView flipClockView) {
        // A null context or view makes this a no-op.
        if (context != null && flipClockView != null) {
            Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Helvetica-LT-Bold.ttf");
            flipClockView.setTypeface(mTypeface);
        }
    }

    /**
     * GradientColorTextView字体与光晕设置
     */
    public static void gradientAnimatorTextViewConfig(GradientColorTextView textView, Context context) {
        // Only textView is null-checked; context is used for its assets without a check, so it
        // must be non-null.
        if (textView != null) {

            // The italic preference picks between two variants of the same digital font, both
            // expected in the assets fonts folder with a .ttf extension.
            String italicTypeface = GlobalConfigManager.getInstance().isItalicTypeface() ? "Digital-7Mono-Italic" : "Digital-7Mono";
            Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + italicTypeface + ".ttf");
            textView.setTypeface(mTypeface);
            //动态设置光晕
            if (GlobalConfigManager.getInstance().getGradientMode()==GradientKeys.MSG_LOCK_SCREEN) {
                // Halo on sets radius 25 and halo off sets 0.
                float fiuxRadius = GlobalConfigManager.getInstance().hasHalo() ? 25.0f : 0.0f;
                textView.setShadowRadius(fiuxRadius);
            }

        }
    }

    /**
     * 数字时钟控件字体设置
     */
    public static void setDigitTypeface(Context context, TextView tv) {
        // Same font choice as gradientAnimatorTextViewConfig, but both arguments are null-checked
        // and the halo is not handled.
        if (context != null && tv != null) {
            String italicTypeface = GlobalConfigManager.getInstance().isItalicTypeface() ? "Digital-7Mono-Italic" : "Digital-7Mono";
            Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + italicTypeface + ".ttf");
            tv.setTypeface(mTypeface);
        }
    }

    public static void setTypeface(Context context, TextView tv, String fontPath) {
        // Unlike the other typeface helpers, an empty path is skipped and a failed asset load is
        // caught and printed, so a missing font leaves the view's typeface unchanged.
        if (context != null && tv != null && !TextUtils.isEmpty(fontPath)) {
            try {
                Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                tv.setTypeface(mTypeface);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setVipPriceTypeface(Context context, TextView tv) {
        if (context != null && tv != null) {
            // Loads an .otf asset rather than .ttf; a null context or view is a no-op.
            Typeface mTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/myriadpro-blacksemicn.otf");
            tv.setTypeface(mTypeface);
        }
    }

    public static int[] getChangeableGradientColors(){
        // In colorful mode the palette shrinks to the single skin color; every other mode uses the
        // full skin color array.
        if (GlobalConfigManager.getInstance().getGradientMode() != GradientKeys.MSG_COLORFUL) {
            return GlobalConfigManager.getInstance().getSkinColors();
        }else {
            return new int[]{GlobalConfigManager.getInstance().getSkinColor()};
        }
    }


    public static GradientController getChangeableModeGradientConfig(){
        int[] colors;
        // Same palette choice as getChangeableGradientColors, built inline.
        if (GlobalConfigManager.getInstance().getGradientMode() == GradientKeys.MSG_COLORFUL) {
            colors = new int[1];
            colors[0] =  GlobalConfigManager.getInstance().getSkinColor();
        }else {
            colors=  GlobalConfigManager.getInstance().getSkinColors();
        }


        int angle = GlobalConfigManager.getInstance().getGradientAngle();
        int speed = GlobalConfigManager.getInstance().getGradientSpeed();
        boolean isenableanimation = GlobalConfigManager.getInstance().isEnableanimation();
        // All preferences are read once here, so the returned controller is built from the
        // settings as they are at this call.
        int gradientMode = GlobalConfigManager.getInstance().getGradientMode();

            // Each animated mode maps to one GradientController mode: lock screen to OVERALL,
            // gradient mode to LINEAR, animation to RADIAL, gradient speed to SWEEP. All four use
            // count 7, interval 30 and mirrored tiling, and follow the animation preference.
            if (gradientMode==GradientKeys.MSG_LOCK_SCREEN){
                GradientController gradientController = new GradientController();
                gradientController.setAnimationEnabled(isenableanimation);
                gradientController.setGradientMode(IGradientAnimator.GradientMode.OVERALL);
                gradientController.setCount(7);
                gradientController.setInterval(30);
                gradientController.setColors(colors == null ? null : colors);
                gradientController.setAngle(angle);
                gradientController.setSpeed(speed);
                gradientController.setTileMode(Shader.TileMode.MIRROR);
                return gradientController;
            }else if (gradientMode==GradientKeys.MSG_GRADIENT_MODE){
                GradientController gradientController = new GradientController();
                gradientController.setAnimationEnabled(isenableanimation);
                gradientController.setGradientMode(IGradientAnimator.GradientMode.LINEAR);
                gradientController.setCount(7);
                gradientController.setInterval(30);
                gradientController.setColors(colors == null ? null : colors);
                gradientController.setAngle(angle);
                gradientController.setSpeed(speed);
                gradientController.setTileMode(Shader.TileMode.MIRROR);
                return gradientController;
            }else if (gradientMode==GradientKeys.MSG_ANIMATION){
                GradientController gradientController = new GradientController();
                gradientController.setAnimationEnabled(isenableanimation);
                gradientController.setGradientMode(IGradientAnimator.GradientMode.RADIAL);
                gradientController.setCount(7);
                gradientController.setInterval(30);
                gradientController.setColors(colors == null ? null : colors);
                gradientController.setAngle(angle);
                gradientController.setSpeed(speed);
                gradientController.setTileMode(Shader.TileMode.MIRROR);
                return gradientController;
            }else if (gradientMode==GradientKeys.MSG_GRADIENT_SPEED){
                GradientController gradientController = new GradientController();
                gradientController.setAnimationEnabled(isenableanimation);
                gradientController.setGradientMode(IGradientAnimator.GradientMode.SWEEP);
                gradientController.setCount(7);
                gradientController.setInterval(30);
                gradientController.setColors(colors == null ? null : colors);
                gradientController.setAngle(angle);
                gradientController.setSpeed(speed);
                gradientController.setTileMode(Shader.TileMode.MIRROR);
                return gradientController;
        }else if (gradientMode==GradientKeys.MSG_COLORFUL){
            // Colorful mode turns animation off whatever the preference says, and uses SINGLE with
            // the one-color palette built above.
            GradientController gradientController = new GradientController();
            gradientController.setAnimationEnabled(false);
            gradientController.setGradientMode(IGradientAnimator.GradientMode.SINGLE);
            gradientController.setCount(7);
            gradientController.setInterval(30);
            gradientController.setColors(colors == null ? null : colors);
            gradientController.setAngle(angle);
            gradientController.setSpeed(speed);
            gradientController.setTileMode(Shader.TileMode.MIRROR);
            return gradientController;
        }
            // A gradient mode not matched above gives null, so callers must handle having no
            // controller.
            return null;
    }
}
