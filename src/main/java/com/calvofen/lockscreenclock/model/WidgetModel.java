/*
 * Plain mutable holder for one widget entry: an icon resource id, a name, an introduction text, a
 * usage count and a usage status, all set through the constructor and each readable and
 * replaceable through its own getter and setter.
 */
package com.calvofen.lockscreenclock.model;

/**
 * 小组件实体
 */
public class WidgetModel {

    /**
     * Allowed values for usingStatus; nothing in this class checks that a stored status is one of
     * them.
     */
    public static final int NONE = 0;
    public static final int USING = 1;
    public static final int STAY_OPEN = 2;

    /**
     * Android resource id of the widget icon, kept as a bare int with no check here.
     */
    private int widgetIconResId;

    private String name;
    private String introduce;
    private int usingCount;

    /**
     * {@link #NONE}、{@link #USING} 或 {@link #STAY_OPEN}
     */
    private int usingStatus;

    public WidgetModel(int widgetIconResId, String name, String introduce, int usingCount, int usingStatus) {
        this.widgetIconResId = widgetIconResId;
        this.name = name;
        this.introduce = introduce;
        this.usingCount = usingCount;
        this.usingStatus = usingStatus;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public int getUsingCount() {
        return usingCount;
    }

    public int getUsingStatus() {
        return usingStatus;
    }

    public int getWidgetIconResId() {
        return widgetIconResId;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsingCount(int usingCount) {
        this.usingCount = usingCount;
    }

    /**
     * Accepts any int, so a caller can store a value other than NONE, USING or STAY_OPEN.
     */
    public void setUsingStatus(int usingStatus) {
        this.usingStatus = usingStatus;
    }

    public void setWidgetIconResId(int widgetIconResId) {
        this.widgetIconResId = widgetIconResId;
    }
}
