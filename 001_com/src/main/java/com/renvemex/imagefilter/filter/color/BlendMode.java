/*
 * Ways TritoneFilter mixes each mapped tone with its source pixel.
 */
package com.renvemex.imagefilter.filter.color;

public enum BlendMode {
  MODE_NONE, MODE_SCREEN, MODE_OVERLAY,
  MODE_EXCLUSION, MODE_LIGHTEN, SOFT_LIGHT, MODE_MULTIPLY
}
