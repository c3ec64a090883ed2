/*
 * Pins Vector2D's math with worked cases. (4,6) and (1,2) are 5 apart, a 3-4-5 triangle. The
 * signed angle from (2,0) to (0,3) is +π/2, and −π/2 back. (3,4) normalises to (0.6,0.8), and the
 * zero vector normalises to zero.
 */
package com.obrilia.weightfingerscannerprank;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Vector2DTest {

    @Test
    public void measuresDistancesAnglesAndNormalises() {
        assertEquals(5f, Vector2D.getDistance(new Vector2D(4, 6), new Vector2D(1, 2)), 1e-6f);
        assertEquals((float) Math.PI / 2, Vector2D.getSignedAngleBetween(new Vector2D(2, 0), new Vector2D(0, 3)), 1e-6f);
        assertEquals((float) -Math.PI / 2, Vector2D.getSignedAngleBetween(new Vector2D(0, 3), new Vector2D(2, 0)), 1e-6f);
        Vector2D unit = Vector2D.getNormalized(new Vector2D(3, 4));
        assertEquals(0.6f, unit.getX(), 1e-6f);
        assertEquals(0.8f, unit.getY(), 1e-6f);
        Vector2D zero = Vector2D.getNormalized(new Vector2D());
        assertEquals(0f, zero.getX(), 0f);
        assertEquals(0f, zero.getY(), 0f);
    }
}
