/*
 * Draws an image like a plain ImageView and, once setEffect is given any value other than -1,
 * paints a radial darkening over the area the scaled image covers. On each onDraw it reads the
 * scale from the image matrix and works out the drawn size. It then builds a rectangle centered on
 * that area and passes it, with a radius, to drawForEffect, which fills the rectangle with a
 * gradient centered on the view.
 */
package com.renvemex.imagefilter.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BBFilterImageView extends ImageView {
  private Rect bounds;
  private int drawnWidth;

  private int drawnHeight;

  private int effect = -1;

  public BBFilterImageView(Context context) {
    super(context);
  }

  public BBFilterImageView(Context context, AttributeSet attr) {
    super(context, attr);
  }

  public BBFilterImageView(Context context, AttributeSet attr, int defStyle) {
    super(context, attr, defStyle);
  }

  /**
   * With null positions the 17 colors spread evenly from center to radius, and the first twelve
   * have zero alpha. Darkening therefore starts past 11/16 of the radius and grows toward the
   * edge, and CLAMP keeps the last color beyond it.
   */
  int[] gradientColors = new int[] {
    0x000000,0x000000,0x000000,0x000000,0x000000,0x000000,0x000000,0x000000,0x000000,
    0x000000,0x000000,0x000000,0x22000000,0x44000000,0x66000000,0x88000000,0xaa000000 };
  
  float[] gradientPositions = null;
  
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (effect != -1) {
      float[] v = new float[9];
      getImageMatrix().getValues(v);
      float sx = v[Matrix.MSCALE_X];
      
      float sy = v[Matrix.MSCALE_Y];  
      
      Drawable d = getDrawable();
      int dw = d.getIntrinsicWidth();
      int dh = d.getIntrinsicHeight();
      drawnWidth = Math.round(sx * dw);
      drawnHeight = Math.round(sy * dh);
      int height = getHeight();
      int width = getWidth();
      // The rectangle assumes the image is centered in the view. For example, a 300x200 drawn
      // image in a 400x300 view gives bounds 50,50 to 350,250 and a radius of 200.
      bounds = new Rect((width - drawnWidth)/2, (height - drawnHeight)/2, (width - drawnWidth)/2 + drawnWidth ,(height - drawnHeight)/2 + drawnHeight );
      float radius = Math.max(drawnWidth, drawnHeight)/1.5f;
      drawForEffect(canvas, bounds, radius);
    }
  }
  
  private void drawForEffect(Canvas canvas, Rect bounds, float radius) {
    if (radius > 0.0f) {
      RadialGradient gradient =
          new RadialGradient(getWidth()/2, getHeight()/2, radius, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
      Paint paint = new Paint();
      paint.setDither(true);
      paint.setShader(gradient);
      canvas.drawRect(bounds, paint);
    }
  }

  public void setEffect(int effect) {
    this.effect = effect;
  }

}
