/*
 * Image entry identified only by its path, with equality ignoring case; a non-AlbumImage argument
 * falls back to identity after the ClassCastException is printed.
 */
package com.calvofen.lockscreenclock.ui.album;

/**
 * 封装相片实体类
 */
public class AlbumImage {

    public String   path;

    public AlbumImage(String path,
                      String folder,
                      long dateModified) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        try {
            AlbumImage other = (AlbumImage) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Folds case the way equalsIgnoreCase does, so equal paths hash alike.
        int h = 0;
        // A null path hashes to 0; e.g. "Ab" and "aB" both fold to a,b and give 31*97+98 = 3105.
        for (int i = 0; path != null && i < path.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(path.charAt(i)));
        }
        return h;
    }
}
