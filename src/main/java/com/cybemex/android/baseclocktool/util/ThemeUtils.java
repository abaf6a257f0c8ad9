/*
 * Reads the stored theme number, falling back to 2 when none is saved.
 */
package com.cybemex.android.baseclocktool.util;

public class ThemeUtils {

    /**
     * 获取当前主题
     * @return 主题
     */
    public static int getCurrentTheme() {
        return SpHelper.getCurrentTheme(2);
    }
}
