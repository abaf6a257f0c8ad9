package com.obtara.android.stopwatch.bean;

/**
 * 单条计时记录的信息
 */

public class LapRecord {
    /**
     * 序号
     */
    public int index;
    /**
     * 间隔时间
     */
    public String interval;
    /**
     * 总耗时
     */
    public String duration;
    
    
    /**
     * 分钟
     */
    public int minutes;
    /**
     * 秒
     */
    public int seconds;
    /**
     * 百分之一秒
     */
    public int hundredths;
}
