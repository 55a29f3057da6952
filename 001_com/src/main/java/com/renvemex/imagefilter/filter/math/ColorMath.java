package com.renvemex.imagefilter.filter.math;

public final class ColorMath {

  /**
   * Clamps a value to the range 0..255. The min and max arguments are not used.
   *
   * @param value the value to constrain.
   * @param min the minimum value.
   * @param max the maximum value
   * @return value if between 0 and 255, 0 if it's less, 255 if it's higher.
   */
  public static int clampChannel(int value, int min, int max) {
    int out;
    if (value < 0) {
      out = 0;
    } else if (value > 255) {
      out = 255;
    } else {
      out = value;
    }
    return out;
  }

  private static int lerpChannel(float frac, int min, int max) {
    // Truncates toward zero: min 0, max 255, frac 0.5 gives 127.
    return (int) (min + (max - min) * frac);
  }

  /**
   * Interpolates the argb values between two colors, for example {@code lerpColor(0.5, 0xff000000, 0xffffffff)} returns grey.
   *
   * @param frac fraction between the two colors, from 0 to 1.
   * @param first the lower color
   * @param second the upper color
   * @return a value between {@code first} and {@code second}.
   */
  public static int lerpColor(float frac, int first, int second) {
    int a1 = first >> 24 & 0xff;
    int r1 = first >> 16 & 0xff;
    int g1 = first >> 8 & 0xff;
    int b1 = first & 0xff;

    int a2 = second >> 24 & 0xff;
    int r2 = second >> 16 & 0xff;
    int g2 = second >> 8 & 0xff;
    int b2 = second & 0xff;

    int a = lerpChannel(frac, a1, a2);
    int r = lerpChannel(frac, r1, r2);
    int g = lerpChannel(frac, g1, g2);
    int b = lerpChannel(frac, b1, b2);

    // Alpha takes the top byte, so an alpha of 0xff gives a negative int, which is the usual ARGB
    // form.
    return (a << 24) | (r << 16) | (g << 8) | b;
  }

  /**
   * Evaluates a Catmull-Rom spline whose knots are equidistant.
   *
   * @param x  normalised position on the spline, clamped to 0..1
   * @param n number of elements in the arr array
   * @param arr  values of the knots
   * @return  value of the spline at the position
   */
  public static float splineValue(float x, int n, float[] arr) {
    // Four knots are read per segment, so n must be at least 4 to give one or more segments.
    final int     m = n - 3 ;
    if (m <= 0) throw new IllegalArgumentException("Too few knots in spline");
    if (x < 0) x = 0 ;
    else if (x > 1) x = 1 ;

    final float     step = x * m ;
    int iStep = (int) (step) ;
    // At x = 1 the step equals m, which would read past the array; clamping to the last segment
    // gives fStep = 1 instead.
    if (iStep > n - 4) iStep = n - 4 ;
    final float     fStep = step - iStep ;
    final float     p0 = arr[iStep] ;
    final float     p1 = arr[iStep + 1] ;
    final float     p2 = arr[iStep + 2] ;
    final float     p3 = arr[iStep + 3] ;

    // Cubic in fStep; at fStep 0 it returns p1 and at fStep 1 it returns p2, so the curve passes
    // through the inner knots.
    float value = (p0 * -0 + p1 * 1 + p2 * 0 + p3 * 0)

        + (((p0 * -0.5f + p1 * 1.5f + p2 * -1.5f
        + p3 * 0.5f) * fStep
        + (p0 * 1 + p1 * -2.5f + p2 * 2
        + p3 * -0.5f))
        * fStep
        + (p0 * -0.5f + p1 * 0 + p2 * 0.5f + p3 * 0)) * fStep ;

    return value ;
  }
}
