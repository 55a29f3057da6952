/*
 * Maps each pixel's brightness through a 256-entry color table that runs from shadow to midtone to
 * highlight, then can blend the mapped tone with the source. filter builds the table before
 * handing off to the inherited pixel loop, since filterPixel reads it, and drops it afterwards.
 * With MODE_NONE the tone replaces the pixel, alpha included. Any other mode combines R, G and B
 * with the source one channel at a time, then mixes each result back toward the source by opacity
 * and keeps the source alpha.
 */
package com.renvemex.imagefilter.filter;

import com.renvemex.imagefilter.filter.color.BlendMode;
import com.renvemex.imagefilter.filter.color.PixelUtils;
import com.renvemex.imagefilter.filter.math.ColorMath;

/**
 * Converts an image to three color tones.
 */
public final class TritoneFilter extends PixelFilter {
  /**
   * Holds a value only while filter runs; filterPixel indexes it by brightness.
   */
  private int[] gradient;
  private int shadowColor = 0xff000000;
  private int midtoneColor = 0xff888888;
  private int highlightColor = 0xffffffff;
  // blend settings used to mix the mapped tone with the source pixel
  private BlendMode blendMode = BlendMode.MODE_NONE;
  private float opacity = 1.0f;

  @Override
  public final int[] filter(int[] src, int width, int height) {
    gradient = new int[256];
    // maps the pixel brightness to the three color tones
    int scale = 128;
    int i;
    for (i = 0; i < scale; ++i) {
      // The fraction is i/127, so entry 0 is exactly the shadow color and entry 127 exactly the
      // midtone.
      gradient[i] = ColorMath.lerpColor(i / (scale - 1f), shadowColor, midtoneColor);
    }
    for (i = scale; i < 256; ++i) {
      // The fraction is (i-127)/128, so entry 128 already sits 1/128 past the midtone and entry
      // 255 is exactly the highlight.
      gradient[i] = ColorMath.lerpColor((i - scale + 1f) / scale, midtoneColor, highlightColor);
    }

    int[] ret = super.filter(src, width, height);
    gradient = null;
    return ret;
  }

  @Override
  public final int filterPixel(int pixel) {
    if (BlendMode.MODE_NONE == blendMode) {
      return gradient[PixelUtils.brightness(pixel)];
    } else {
      int temp = gradient[PixelUtils.brightness(pixel)];
      // The source alpha stays in the high byte, and each blended channel is ORed into its own
      // byte below it.
      int srcAlpha = pixel & 0xff000000;
      int srcR = pixel >> 16 & 0xff;
      int srcG = pixel >> 8 & 0xff;
      int srcB = pixel & 0xff;

      int overR = temp>>16 & 0xff;
      int overG = temp>>8 & 0xff;
      int overB = temp & 0xff;

      int result = 0;
      int returnPixel = 0;
      switch (blendMode) {
        case MODE_SCREEN:
          result = screen(srcR, overR);
          returnPixel = result<<16 | srcAlpha;
          result = screen(srcG, overG);
          returnPixel |= result<<8;
          result = screen(srcB, overB);
          returnPixel |= result;
          break;
        case MODE_OVERLAY:
          result = overlay(srcR, overR);
          returnPixel = result<<16 | srcAlpha;
          result = overlay(srcG, overG);
          returnPixel |= result<<8;
          result = overlay(srcB, overB);
          returnPixel |= result;
          break;
        case MODE_EXCLUSION:
          result = exclusion(srcR, overR);
          returnPixel = result<<16 | srcAlpha;
          result = exclusion(srcG, overG);
          returnPixel |= result<<8;
          result = exclusion(srcB, overB);
          returnPixel |= result;
          break;
        case MODE_MULTIPLY:
          result = multiply(srcR, overR);
          returnPixel = result<<16 | srcAlpha;
          result = multiply(srcG, overG);
          returnPixel |= result<<8;
          result = multiply(srcB, overB);
          returnPixel |= result;
          break;
        case SOFT_LIGHT:
          result = softLight(srcR, overR);
          returnPixel = result<<16 | srcAlpha;
          result = softLight(srcG, overG);
          returnPixel |= result<<8;
          result = softLight(srcB, overB);
          returnPixel |= result;
          break;
        case MODE_LIGHTEN:
          result = lighten(srcR, overR);
          returnPixel = result<<16 | srcAlpha;
          result = lighten(srcG, overG);
          returnPixel |= result<<8;
          result = lighten(srcB, overB);
          returnPixel |= result;
          break;
        // MODE_NONE is handled above, so it never reaches this switch.
        default:
          break;
      }
      return returnPixel;
    }
  }

  /**
   * Uses src/2 + 64, which lies in 64..191, as the base. For example, src 100 with over 64 gives
   * 114*2*64/255 = 57, and with over 200 gives 255 - 141*2*55/255, about 194.
   */
  private int softLight(int srcValue, int overValue) {
    int result;
    if (overValue < 128) {
      result = (int) (((srcValue>>1) +64)*2*(overValue/255f));
    } else {
      result = (int) (255 - (255 - ((srcValue>>1)+64))*2*(255-overValue)/255f);
    }
    return interpolate(result, srcValue, opacity);
  }

  private int lighten(int srcValue, int overValue) {
    int result = Math.max(srcValue, overValue);
    return interpolate(result, srcValue, opacity);
  }

  private int multiply(int srcValue, int overValue) {
    // Example: 200*128/255 is 100 after integer division.
    int result = srcValue*overValue/255;
    return interpolate(result, srcValue, opacity);
  }

  private int screen(int srcValue, int overValue) {
    // Shifting by 8 divides by 256, not 255. For example, src 100 with over 200 gives 255 -
    // (155*55 >> 8) = 255 - 33 = 222.
    int result = 255 - ((255 - srcValue) * (255 - overValue) >> 8);
    return interpolate(result, srcValue, opacity);
  }

  private int exclusion(int srcValue, int overValue) {
    // Example: 100 + 200 - 40000/255 = 300 - 156 = 144.
    int result = srcValue + overValue - 2*srcValue*overValue/255;
    return interpolate(result, srcValue, opacity);
  }

  private int overlay(int srcValue, int overValue) {
    int result;
    // Below 128 the tone darkens by multiplying, and from 128 up it lightens by screening. For
    // example, src 100 with over 64 gives 50, and with over 200 gives 255 - 17050/255 = 189.
    if (overValue < 128) {
      result = 2*srcValue*overValue/255;
    } else {
      result = 255 - 2*(255-srcValue)*(255-overValue)/255;
    }
    return interpolate(result, srcValue, opacity);
  }

  /**
   * Weights the new value by mix and the old one by 1 - mix, then truncates; mix 0.5 with 200 and
   * 100 gives 150.
   */
  private static int interpolate(int newValue, int oldValue, float mix) {
    return (int) (mix * newValue + (1 - mix) * oldValue);
  }

  /**
   * Set the shadow color to be mapped to.
   *
   * @param color a color int, e.g. 0xff880088
   */
  public final void setShadowColor(int color) {
    // This and the other two color setters take effect on the next filter call, when the table is
    // rebuilt.
    shadowColor = color;
  }

  /**
   * Set the midtone color to be mapped to.
   *
   * @param color a color int, e.g. 0xff880088
   */
  public final void setMidtoneColor(int color) {
    midtoneColor = color;
  }

  /**
   * Set the highlight color to be mapped to.
   *
   * @param color a color int, e.g. 0xff880088
   */
  public final void setHighlightColor(int color) {
    highlightColor = color;
  }

  @Override
  public final String toString() {
    return "Colors/Tritone...";
  }

  /**
   * Opacity is the mix weight passed to interpolate: 1 gives the pure blend and 0 the source
   * channel, while MODE_NONE never reads it.
   */
  public final void setBlend(BlendMode blendMode, float opacity) {
    this.blendMode = blendMode;
    this.opacity = opacity;
  }
}
