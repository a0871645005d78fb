/*
 * Root finding and bounds for one coordinate of a cubic Bezier, limited to parameters in [0, 1].
 * Candidates go through storeClampedRoot, which snaps values within 1.05e-6 of the range onto it
 * and rejects the rest as NaN. Accepted roots are written contiguously into a caller array, and
 * each helper returns how many it kept.
 */
package ui.graphics;

import util.FloatMath;

public abstract class BezierSolver {
    /**
     * Public entry to the same clamp-and-store rule as storeClampedRoot.
     */
    public static final int storeRoot(float t, float[] roots, int index) {
        return storeClampedRoot(t, roots, index);
    }

    /**
     * t0 to t2 are the control values of the derivative, a quadratic Bezier whose in-range zeros
     * are extrema. roots needs room for offset + 3, since rejected candidates are still written.
     * Example: 0, 1, 1, 0 gives derivative 3, 0, -3 and root 0.5; the curve value there is 0.75,
     * so the bounds are (0, 0.75).
     */
    public static final long cubicBounds(float p0, float p1, float p2, float p3, float[] roots, int offset) {
        float t0 = (p1 - p0) * 3.0f;
        float t1 = (p2 - p1) * 3.0f;
        float t2 = (p3 - p2) * 3.0f;

        int count = solveQuadraticRoots(t0, t1, t2, roots, offset);
        float two = 2.0f;
        float h0 = two * (t1 - t0);
        float h1 = two * (t2 - t1);
        // Zero of the derivative's linear derivative. When h1 equals h0 the division gives
        // infinity or NaN and is rejected, as in the example above.
        count += storeRoot(-h0 / (h1 - h0), roots, offset + count);

        float minY = Math.min(p0, p3);
        float maxY = Math.max(p0, p3);

        for (int index = 0; index < count; index++) {
            float t = roots[offset + index];
            float point = evalBezier(p0, p1, p2, p3, t);
            minY = Math.min(minY, point);
            maxY = Math.max(maxY, point);
        }

        return androidx.collection.h_2.a(minY, maxY);
    }

    /**
     * Evaluates a cubic Bezier running from 0 to 1 with control values p0 and p1; t = 0 gives 0
     * and t = 1 gives 1.
     */
    public static final float bezierDerivative(float p0, float p1, float t) {
        return (((p0 - p1 + 0.33333334f) * t + (p1 - 2.0f * p0)) * t + p0) * 3.0f * t;
    }

    /**
     * Power-basis Horner form: t = 0 gives p0 and t = 1 gives p3.
     */
    private static final float evalBezier(float p0, float p1, float p2, float p3, float t) {
        float three = 3.0f;
        float f = (p1 - p2) * three;
        float f2 = (p2 - (2.0f * p1)) + p0;
        float f3 = (p1 - p0) * three;
        return (((((f + p3) - p0) * t) + (f2 * three)) * t + f3) * t + p0;
    }

    /**
     * d, a, b and p0 are the cubic, quadratic, linear and constant coefficients; the first
     * in-range root is returned, or NaN if there is none.
     */
    public static final float solveBezierT(float p0, float p1, float p2, float p3) {
        double x1 = p0;

        double a = (x1 - p1 * 2.0 + p2) * 3.0;
        double b = (p1 - p0) * 3.0;
        double d = -p0 + (p1 - p2) * 3.0 + p3;

        // Near-zero leading coefficients fall back to the linear or quadratic formula.
        if (Math.abs(d - 0.0) < 1.0E-7d) {
            if (Math.abs(a - 0.0) < 1.0E-7d) {
                if (Math.abs(b - 0.0) < 1.0E-7d) {
                    return Float.NaN;
                }
                float value = (float) ((-x1) / b);
                float clamped = value < 0.0f ? 0.0f : value;
                if (clamped > 1.0f) {
                    clamped = 1.0f;
                }
                return Math.abs(clamped - value) > 1.05e-6f ? Float.NaN : clamped;
            }

            // A negative discriminant makes sqrtP NaN, which turns both roots and the result into
            // NaN.
            double p = (b * b) - (4.0 * a * x1);
            double sqrtP = Math.sqrt(p);
            float t0 = (float) ((sqrtP - b) / (2.0 * a));
            float a2 = t0 < 0.0f ? 0.0f : t0;
            if (a2 > 1.0f) {
                a2 = 1.0f;
            }
            if (Math.abs(a2 - t0) > 1.05e-6f) {
                a2 = Float.NaN;
            }

            if (!Float.isNaN(a2)) {
                return a2;
            }

            float value2 = (float) (((-b) - sqrtP) / (2.0 * a));
            float a3 = value2 < 0.0f ? 0.0f : value2;
            if (a3 > 1.0f) {
                a3 = 1.0f;
            }
            return Math.abs(a3 - value2) > 1.05e-6f ? Float.NaN : a3;
        }

        double a0 = a / d;
        double f = b / d;
        double f2 = (3.0 * f - (a0 * a0)) / 9.0;
        double f3 = ((2.0 * a0 * a0 * a0) - (9.0 * a0 * f) + ((x1 / d) * 27.0)) / 54.0;
        double cube = f2 * f2 * f2;
        double h = (f3 * f3) + cube;
        double a1 = a0 / 3.0;

        // Three real roots; the 2π and 4π shifts give the second and third, tried in that order.
        if (h < 0.0) {
            double sqrt = Math.sqrt(-cube);
            double cosArg = -f3 / sqrt;
            if (cosArg < -1.0) {
                cosArg = -1.0;
            }
            double acos = Math.acos(cosArg > 1.0 ? 1.0 : cosArg);
            double floatMath = 2.0f * FloatMath.cubeRoot((float) sqrt);

            float t0 = (float) ((Math.cos(acos / 3.0) * floatMath) - a1);
            float a2 = t0 < 0.0f ? 0.0f : t0;
            if (a2 > 1.0f) {
                a2 = 1.0f;
            }
            if (Math.abs(a2 - t0) > 1.05e-6f) {
                a2 = Float.NaN;
            }
            if (!Float.isNaN(a2)) {
                return a2;
            }

            float t1 = (float) ((Math.cos((6.283185307179586d + acos) / 3.0) * floatMath) - a1);
            float a4 = t1 < 0.0f ? 0.0f : t1;
            if (a4 > 1.0f) {
                a4 = 1.0f;
            }
            if (Math.abs(a4 - t1) > 1.05e-6f) {
                a4 = Float.NaN;
            }
            if (!Float.isNaN(a4)) {
                return a4;
            }

            float t2 = (float) ((floatMath * Math.cos((acos + 12.566370614359172d) / 3.0)) - a1);
            float a6 = t2 < 0.0f ? 0.0f : t2;
            if (a6 > 1.0f) {
                a6 = 1.0f;
            }
            return Math.abs(a6 - t2) > 1.05e-6f ? Float.NaN : a6;
        }

        if (h == 0.0d) {
            // Zero discriminant means a repeated root, so only two distinct values are tried.
            float negSign = -FloatMath.cubeRoot((float) f3);
            float shift = (float) a1;
            float a8 = (2.0f * negSign) - shift;
            float a0b = a8 < 0.0f ? 0.0f : a8;
            if (a0b > 1.0f) {
                a0b = 1.0f;
            }
            if (Math.abs(a0b - a8) > 1.05e-6f) {
                a0b = Float.NaN;
            }
            if (!Float.isNaN(a0b)) {
                return a0b;
            }

            float a9 = (-negSign) - shift;
            float a2b = a9 < 0.0f ? 0.0f : a9;
            if (a2b > 1.0f) {
                a2b = 1.0f;
            }
            return Math.abs(a2b - a9) > 1.05e-6f ? Float.NaN : a2b;
        }

        // One real root from the cube-root formula.
        double sqrt2 = Math.sqrt(h);
        float t0 = (float) ((FloatMath.cubeRoot((float) ((-f3) + sqrt2)) - FloatMath.cubeRoot((float) (f3 + sqrt2))) - a1);
        float a2 = t0 < 0.0f ? 0.0f : t0;
        if (a2 > 1.0f) {
            a2 = 1.0f;
        }
        return Math.abs(a2 - t0) > 1.05e-6f ? Float.NaN : a2;
    }

    /**
     * Zeros in [0, 1] of a quadratic Bezier. When a is 0 the root is linear: control values 3, 0,
     * -3 give (0 + 3) / (0 + 6) = 0.5.
     */
    private static final int solveQuadraticRoots(float p0, float p1, float p2, float[] roots, int offset) {
        double x1 = p0;
        double x2 = p1;
        double x3 = p2;

        double x2Twice = x2 * 2.0;
        double a = x1 - x2Twice + x3;

        if (a == 0.0) {
            if (x2 == x3) {
                return 0;
            }
            return storeClampedRoot((float) ((x2Twice - x3) / (x2Twice - x3 * 2.0)), roots, offset);
        }

        double p = -Math.sqrt((x2 * x2) - (x3 * x1));
        double f = (-x1) + x2;
        int n0 = storeClampedRoot((float) (-(p + f) / a), roots, offset);
        // Writing at offset + n0 overwrites a rejected first root, keeping accepted ones
        // contiguous.
        int n1 = storeClampedRoot((float) ((p - f) / a), roots, offset + n0);
        int total = n0 + n1;

        // Two roots are sorted ascending, and equal ones count once.
        if (total > 1) {
            float r0 = roots[offset];
            float r1 = roots[offset + 1];
            if (r0 > r1) {
                roots[offset] = r1;
                roots[offset + 1] = r0;
            } else if (r0 == r1) {
                total--;
            }
        }

        return total;
    }

    /**
     * Example: -1e-6 becomes 0 and is kept, while 1.5 becomes NaN. NaN input stays NaN because
     * every comparison fails, and counts zero.
     */
    private static final int storeClampedRoot(float t, float[] roots, int index) {
        float clamped = t < 0.0f ? 0.0f : t;
        if (clamped > 1.0f) {
            clamped = 1.0f;
        }

        if (Math.abs(clamped - t) > 1.05e-6f) {
            clamped = Float.NaN;
        }

        roots[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }
}
