/*
 * Mutable 2D float vector for geometry. Instance methods change the vector in place and return it
 * for chaining, while the static helpers build new vectors and leave their inputs unchanged.
 */
package com.obrilia.weightfingerscannerprank;

public class Vector2D {
	private float x = 0f;
	private float y = 0f;

	public Vector2D() {
		// empty constructor!
	}

	public Vector2D(Vector2D vec) {
		x = vec.x;
		y = vec.y;
	}

	public Vector2D(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getLength() {
		return (float) Math.sqrt(x * x + y * y);
	}

	public Vector2D set(Vector2D vec) {
		this.x = vec.getX();
		this.y = vec.getY();
		return this;
	}

	public Vector2D set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2D add(Vector2D vec) {
		this.x += vec.getX();
		this.y += vec.getY();
		return this;
	}
	
	public static Vector2D subtract(Vector2D vecA,
			Vector2D vecB) {
		return new Vector2D(vecA.x - vecB.x, vecA.y - vecB.y);
	}

	public static float getDistance(Vector2D vecA,
			Vector2D vecB) {
		return subtract(vecA, vecB).getLength();
	}

	/**
	 * Returns B's angle minus A's in radians without wrapping, so the result lies between -2π and
	 * 2π. For example, A = (1, 0) and B = (0, 1) give π/2. A zero vector counts as angle 0.
	 */
	public static float getSignedAngleBetween(
			Vector2D vecA, Vector2D vecB) {
		vecA = getNormalized(vecA);
		vecB = getNormalized(vecB);

		double radianA = Math.atan2(vecA.y, vecA.x);
		double radianB = Math.atan2(vecB.y, vecB.x);

		return (float) (radianB - radianA);
	}

	public static Vector2D getNormalized(
			Vector2D vec) {
		// A zero-length vector gives (0, 0) instead of dividing by zero; (3, 4) has length 5 and
		// becomes (0.6, 0.8).
		float factor = vec.getLength();
		if (factor == 0f) {
			return new Vector2D();
		}
		return new Vector2D(vec.x / factor, vec.y / factor);
	}

	// toString
	@Override
	public String toString() {
		return String.format("(%.4f, %.4f)", x, y);
	}

}
