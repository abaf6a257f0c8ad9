/*
 * Holds a gradient's colors and their stop positions as two parallel arrays, stored as given
 * without copying. Stops with the same contents compare equal and hash alike.
 */
package com.cybemex.android.gradientcolor.shader;

import java.util.Arrays;

public class ColorStops
{
    protected int[] colors;
    protected float[] positions;

    public ColorStops(int[] colors, float[] positions)
    {
        this.colors = colors;
        this.positions = positions;
    }

    public int[] getColors()
    {
        return colors;
    }

    public float[] getPositions()
    {
        return positions;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof ColorStops))
        {
            return false;
        }

        ColorStops that = (ColorStops)o;

        // Arrays.equals compares element by element, and two null arrays count as equal.
        if (!Arrays.equals(colors, that.colors))
        {
            return false;
        }
        return Arrays.equals(positions, that.positions);
    }

    @Override
    public int hashCode()
    {
        int result = Arrays.hashCode(colors);
        result = 31 * result + Arrays.hashCode(positions);
        return result;
    }
}
