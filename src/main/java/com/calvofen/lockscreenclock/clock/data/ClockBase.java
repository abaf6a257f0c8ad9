package com.calvofen.lockscreenclock.clock.data;

/**
 * 时钟时间基类
 */
public class ClockBase {
}
