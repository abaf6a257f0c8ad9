/*
 * Adds a center, a radius and a tile mode for a radial gradient. The plain view turns the center
 * into fractions of its width and height, while the other views pass all the values to
 * RadialGradient unchanged.
 */
package com.cybemex.android.gradientcolor.shader;

import android.graphics.Shader;

public class RadialStops extends ColorStops
{
    private float centerX;
    private float centerY;
    private float radius;
    private Shader.TileMode tileMode;

    public RadialStops(float centerX, float centerY, float radius, int[] colors, float[] positions, Shader.TileMode tileMode)
    {
        super(colors, positions);
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.tileMode = tileMode;
    }

    public float getCenterX()
    {
        return centerX;
    }

    public float getCenterY()
    {
        return centerY;
    }

    public float getRadius()
    {
        return radius;
    }

    public Shader.TileMode getTileMode()
    {
        return tileMode;
    }
}
