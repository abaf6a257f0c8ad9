/*
 * Pairs preference key strings with message codes: colorful 151, gradient mode 152, animation 153,
 * gradient speed 154, lock screen 155. The gradient angle key has no code. All fields are
 * non-final, so any code can reassign them.
 */
package com.cybemex.android.host.config;

public class GradientKeys {
    public static String KEY_IS_COLORFUL = "IS_COLORFUL";
    public static String KEY_GRADIENT_ANGLE = "GRADIENT_ANGLE";
    public static String KEY_GRADIENT_SPEED = "GRADIENT_SPEED";
    public static String KEY_ANIMATION_ENABLED = "ENABLEANIMATION";
    public static String KEY_GRADIENT_MODE = "CURRENT_GRADIENTMODE";
    public static String KEY_LOCK_SCREEN_STATUS = "IS_LOCK_SCREEN_STATUS";

    public static int MSG_COLORFUL = 151;
    public static int MSG_GRADIENT_MODE = 152;
    public static int MSG_ANIMATION = 153;
    public static int MSG_GRADIENT_SPEED = 154;
    public static int MSG_LOCK_SCREEN = 155;
}
