/*
 * Delegates to CommonUtils.readText; any IOException passes through to the caller unchanged.
 */
package com.cybemex.android.baseclocktool.util;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    /**
     * Same as CommonUtils.readText.
     */
    public static String readString(InputStream ins) throws IOException {
        return CommonUtils.readText(ins);
    }
}
