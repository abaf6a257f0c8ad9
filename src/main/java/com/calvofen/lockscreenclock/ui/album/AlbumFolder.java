/*
 * Plain holder for a gallery folder whose equality and hash depend only on folderPath, compared
 * with TextUtils.equals so two null paths are equal; a non-AlbumFolder argument falls back to
 * identity after the ClassCastException is printed.
 */
package com.calvofen.lockscreenclock.ui.album;

import android.text.TextUtils;

import java.util.List;

/**
 * 本地图库文件夹实体
 */
public class AlbumFolder {

    public String    folderName;
    public String    folderPath;
    public AlbumImage   cover;
    public List<AlbumImage> images;

    public AlbumFolder() {}

    @Override
    public boolean equals(Object o) {
        try {
            AlbumFolder other = (AlbumFolder) o;
            return TextUtils.equals(other.folderPath, this.folderPath);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return folderPath == null ? 0 : folderPath.hashCode();
    }
}
