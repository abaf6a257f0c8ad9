/*
 * Turns a double into its shortest plain decimal text.
 */
package com.calvofen.lockscreenclock.utils;

import java.math.BigDecimal;

public class StringUtil {

    /**
     * 去掉多余的0和小数点: 12.50 gives "12.5", 12.0 gives "12".
     */
    public static String subZeroAndDot(double value) {
        // stripTrailingZeros turns 100.0 into 1E+2, and toPlainString writes that back as 100,
        // never in exponent form.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
