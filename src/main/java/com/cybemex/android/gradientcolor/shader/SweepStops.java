/*
 * Adds only a center point for a sweep gradient, and carries no tile mode because SweepGradient
 * takes none.
 */
package com.cybemex.android.gradientcolor.shader;

public class SweepStops extends ColorStops
{
    private float centerX;
    private float centerY;

    public SweepStops(float centerX, float centerY, int[] colors, float[] positions)
    {
        super(colors, positions);
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public float getCenterX()
    {
        return centerX;
    }

    public float getCenterY()
    {
        return centerY;
    }
}
