/*
 * Holds a theme item's type, position and title, set only through a constructor since the class
 * has no setters.
 */
package com.cybemex.android.host.model;

public class ThemeInfo {
    private int type;
    private int position;
    private String title;

    public ThemeInfo(int type, int position, String title) {
        this.type = type;
        this.position = position;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    // flag 未使用
    public ThemeInfo(int type, int position, String title, boolean flag) {
        // Stores the same three fields as the three-argument constructor, so both build identical
        // objects.
        this.type = type;
        this.position = position;
        this.title = title;
    }
}
