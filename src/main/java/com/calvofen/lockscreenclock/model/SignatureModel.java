package com.calvofen.lockscreenclock.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * 签名: the text shown under the clock and its colour ("#RRGGBB"). Read with Gson from the asset
 * preset_signature.json or the stored list; an edited copy replaces the entry with the same id.
 */
public class SignatureModel implements Serializable {

    /** 签名id */
    private int id;
    /** 签名内容 */
    private String name;
    /** 文字颜色 例：#FFFFFF */
    private String color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Two signatures are the same entry when their ids match, whatever the text and colour hold.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignatureModel)) {
            return false;
        }
        return id == ((SignatureModel) obj).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
