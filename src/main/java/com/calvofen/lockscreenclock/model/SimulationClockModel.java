/*
 * Describes one layer of an analog clock. The type says whether imageUrl is the dial or the hour,
 * minute or second hand, using the four TYPE_CLOCK constants from 1 to 4.
 */
package com.calvofen.lockscreenclock.model;

public class SimulationClockModel {

    /** 时钟图表 */
    public final static int TYPE_CLOCK_IMAGE = 1;
    /** 时钟时针 */
    public final static int TYPE_CLOCK_HOUR = 2;
    /** 时钟分针 */
    public final static int TYPE_CLOCK_MINUTE = 3;
    /** 时钟秒针 */
    public final static int TYPE_CLOCK_SECOND = 4;
    /** 类型 */
    private int type;
    /** 资源 */
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
