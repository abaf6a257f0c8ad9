/*
 * Loads a bitmap from a file path and shrinks a bitmap's encoded size, both used by
 * ShareDispatcher for thumbnails; each returns null instead of throwing when it fails.
 */
package com.seltarel.light2345.sharelib.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static Bitmap compressBitmap(Bitmap image) {
        if (image == null) {
            return null;
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            int quality = 100;
            // Halves the JPEG quality while the encoding exceeds 100 KB by integer division
            // (103424 bytes or more): 100, 50, 25, 12, then 6, after which the check at 6 stops
            // the loop even if it is still too large. The pixel size is never changed; the result
            // is the last encoding decoded back into a Bitmap.
            while ((baos.toByteArray().length / 1024) > 100) {
                if (quality <=10) {
                    break;
                }
                baos.reset();
                quality = quality * 1 / 2;
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            }

            ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
            return BitmapFactory.decodeStream(isBm, null, null);
        } catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析本地文件的bitmap，加载失败时返回null
     */
    public static Bitmap decodeBitmapFile(String localPath) {

        if (TextUtils.isEmpty(localPath)) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(localPath);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
