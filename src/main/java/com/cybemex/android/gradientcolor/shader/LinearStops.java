/*
 * Adds a line segment, an angle and a tile mode to the colors and positions. The image and text
 * views build a LinearGradient from the start and end points, while the plain view uses only the
 * angle to pick a drawable orientation.
 */
package com.cybemex.android.gradientcolor.shader;

import android.graphics.Shader;

public class LinearStops extends ColorStops
{
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * Degrees; may be negative or above 359, because the plain view normalizes it first.
     */
    private int angle;
    private Shader.TileMode tileMode;
    
    public LinearStops(float startX, float startY, float endX, float endY, int angle, int[] colors, float[] positions, Shader.TileMode tileMode) {
        super(colors, positions);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.angle = angle;
        this.tileMode = tileMode;
    }

    public int getAngle() {
        return angle;
    }

    public float getEndX() {
        return endX;
    }

    public float getEndY() {
        return endY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public Shader.TileMode getTileMode() {
        return tileMode;
    }
}
