/*
 * Clamps value to min..max, testing min first; e.g. clamp(12, 0, 10) returns 10.
 */
package com.calvofen.lockscreenclock.ui.behavior.helper;

class ClampUtils {
    static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }
}
