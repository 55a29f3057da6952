/*
 * Turns an EditText's current appearance into a bitmap sticker that can be drawn, moved, scaled
 * and hit-tested on a canvas. captureText or setSnapshot supplies the bitmap and its size and
 * makes the sticker visible. applyTransform and applyState then recompute an axis-aligned box
 * centred on the transform's x and y, with half sizes equal to the snapshot halves times the
 * scales. draw paints the snapshot into that box; when the sticker is selected, it also paints a
 * border and a delete icon and records the icon's bounds for hitsDeleteHandle. Rotation is stored
 * and returned but plays no part in the box, the drawing or the hit tests.
 */
package com.zalsabex.ui.view.doodle;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.EditText;

import com.zalsabex.app.mm.R;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

public final class TextSticker implements DoodleItem {
   /**
    * Offset of a freshly captured sticker's top-left corner from the origin: 24 dp converted to
    * pixels.
    */
   private static final float PADDING = ResourceHelper.dpToPx(24.0F);
   /**
    * getTransform returns this same instance, so callers see every later update; applyTransform
    * copies values into it rather than keeping its argument.
    */
   private Transform transform;
   /**
    * Set only by draw while the sticker is selected and never cleared here, so it keeps the last
    * drawn icon rect until the next selected draw.
    */
   private Rect handleBounds;
   private BitmapDrawable snapshotDrawable;
   private int screenHeight;
   private int screenWidth;
   /**
    * Pixel size of the current snapshot; updateTransform halves these with integer division before
    * scaling.
    */
   private int snapWidth;
   private int snapHeight;
   private Context context;
   private Paint borderPaint;
   private Drawable deleteIcon;
   /**
    * Box of the sticker in canvas coordinates, rewritten by every updateTransform call and read by
    * both draw and containsPoint.
    */
   private float minX;
   private float maxX;
   private float minY;
   private float maxY;
   private boolean selected = false;
   /**
    * While false, draw paints nothing; captureText and setSnapshot set it and hide clears it.
    */
   private boolean visible = false;

   /**
    * Works out orientation-based screen sizes, loads the delete icon, and prepares a border paint
    * two pixels wide.
    */
   public TextSticker(Context context) {
      this.context = context;
      Resources resources = context.getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      Configuration configuration = resources.getConfiguration();
      int width;
      // In landscape the longer side counts as the width and the shorter side elsewhere,
      // whatever the metrics report.
      if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
         width = Math.max(metrics.widthPixels, metrics.heightPixels);
      } else {
         width = Math.min(metrics.widthPixels, metrics.heightPixels);
      }

      this.screenWidth = width;
      Configuration orientationConfig = resources.getConfiguration();
      int height;
      // The height takes the other side, so width and height hold one each of the longer and
      // shorter display dimensions.
      if(orientationConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
         height = Math.min(metrics.widthPixels, metrics.heightPixels);
      } else {
         height = Math.max(metrics.widthPixels, metrics.heightPixels);
      }

      this.screenHeight = height;
      this.deleteIcon = ResourceHelper.getDrawable(R.drawable.doodle_sticker_delete);
      this.transform = new Transform();
      Paint paint = new Paint();
      this.borderPaint = paint;
      this.borderPaint.setStrokeWidth(2.0F);
      this.borderPaint.setColor(-13244);
   }

   public final void draw(Canvas canvas) {
      if(this.visible) {
         canvas.save();
         // The casts truncate, so for example minX 10.7 becomes a left edge of 10.
         Rect bounds = new Rect((int)this.minX, (int)this.minY, (int)this.maxX, (int)this.maxY);
         this.snapshotDrawable.setBounds(bounds);
         this.snapshotDrawable.draw(canvas);
         // Exactly one restore runs for the single save: before the selection decoration below API
         // 11, and after it otherwise.
         if(!GoogleServices.isApi11OrLater()) {
            canvas.restore();
         }

         if(this.selected) {
            // The border is pushed out by SELECTION_MARGIN on each side, and each line is then
            // drawn one pixel further outside that.
            int left = bounds.left - SELECTION_MARGIN;
            bounds.left = left;
            int right = bounds.right + SELECTION_MARGIN;
            bounds.right = right;
            int top = bounds.top - SELECTION_MARGIN;
            bounds.top = top;
            int bottom = bounds.bottom + SELECTION_MARGIN;
            bounds.bottom = bottom;
            int leftLineX = bounds.left;
            int leftLineTop = bounds.top;
            int leftLineX2 = bounds.left;
            int leftLineBottom = bounds.bottom;
            Paint leftLinePaint = this.borderPaint;
            canvas.drawLine((float)(leftLineX - 1), (float)leftLineTop, (float)(leftLineX2 - 1), (float)leftLineBottom, leftLinePaint);
            int topLineLeft = bounds.left;
            int topLineY = bounds.top;
            int topLineRight = bounds.right;
            int topLineY2 = bounds.top;
            Paint topLinePaint = this.borderPaint;
            canvas.drawLine((float)topLineLeft, (float)(topLineY - 1), (float)topLineRight, (float)(topLineY2 - 1), topLinePaint);
            int rightLineX = bounds.right;
            int rightLineTop = bounds.top;
            int rightLineX2 = bounds.right;
            int rightLineBottom = bounds.bottom;
            Paint rightLinePaint = this.borderPaint;
            canvas.drawLine((float)(rightLineX + 1), (float)rightLineTop, (float)(rightLineX2 + 1), (float)rightLineBottom, rightLinePaint);
            int bottomLineLeft = bounds.left;
            int bottomLineY = bounds.bottom;
            int bottomLineRight = bounds.right;
            int bottomLineY2 = bounds.bottom;
            Paint bottomLinePaint = this.borderPaint;
            canvas.drawLine((float)bottomLineLeft, (float)(bottomLineY + 1), (float)bottomLineRight, (float)(bottomLineY2 + 1), bottomLinePaint);
            // The delete handle is centred on the top-left corner of the border.
            Rect handle = new Rect(bounds);
            this.handleBounds = handle;
            this.handleBounds.left = this.handleBounds.left - this.deleteIcon.getIntrinsicHeight() / 2;
            this.handleBounds.top = this.handleBounds.top - this.deleteIcon.getIntrinsicHeight() / 2;
            // Right and bottom are computed from the already-shifted left and top, so the rect
            // always matches the icon's intrinsic size.
            this.handleBounds.right = this.handleBounds.left + this.deleteIcon.getIntrinsicWidth();
            this.handleBounds.bottom = this.handleBounds.top + this.deleteIcon.getIntrinsicHeight();
            Rect iconBounds = this.handleBounds;
            this.deleteIcon.setBounds(iconBounds);
            this.deleteIcon.draw(canvas);
         }

         if(GoogleServices.isApi11OrLater()) {
            canvas.restore();
         }
      }

   }

   public final void applyTransform(Transform position) {
      float x = position.x;
      float y = position.y;
      float scaleX = position.scaleX;
      float scaleY = position.scaleY;
      float rotation = position.rotation;
      this.updateTransform(x, y, scaleX, scaleY, rotation);
   }

   /**
    * For example, snapWidth 101, scaleX 2 and x 200 give 101/2 = 50, a half width of 100, and a
    * box from 100 to 300. It always returns true, and applyState passes that on.
    */
   private boolean updateTransform(float x, float y, float scaleX, float scaleY, float rotation) {
      float halfWidth = (float)(this.snapWidth / 2) * scaleX;
      float halfHeight = (float)(this.snapHeight / 2) * scaleY;
      this.transform.x = x;
      this.transform.y = y;
      this.transform.scaleX = scaleX;
      this.transform.scaleY = scaleY;
      this.transform.rotation = rotation;
      this.minX = x - halfWidth;
      this.minY = y - halfHeight;
      this.maxX = x + halfWidth;
      this.maxY = y + halfHeight;
      return true;
   }

   @Override
   public final boolean containsPoint(float x, float y) {
      boolean inside;
      // Inclusive on every edge, so a point exactly on maxX or maxY still counts as inside.
      if(x >= this.minX && x <= this.maxX && y >= this.minY && y <= this.maxY) {
         inside = true;
      } else {
         inside = false;
      }

      return inside;
   }

   @Override
   public final boolean hitsDeleteHandle(float x, float y) {
      boolean hit;
      // Stays null until the first selected draw, so no point hits the handle before then.
      if(this.handleBounds != null) {
         // Coordinates are truncated to ints, and Rect.contains treats the right and bottom edges
         // as outside.
         hit = this.handleBounds.contains((int)x, (int)y);
      } else {
         hit = false;
      }

      return hit;
   }

   @Override
   public final Transform getTransform() {
      return this.transform;
   }

   /**
    * This sticker type always reports a null key and index 0.
    */
   @Override
   public final String getKey() {
      return null;
   }

   @Override
   public final int getIndex() {
      return 0;
   }

   @Override
   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   @Override
   public final boolean isSelected() {
      return this.selected;
   }

   @Override
   public final float getX() {
      return this.transform.x;
   }

   @Override
   public final float getY() {
      return this.transform.y;
   }

   @Override
   public final float getScaleX() {
      return this.transform.scaleX;
   }

   @Override
   public final float getScaleY() {
      return this.transform.scaleY;
   }

   @Override
   public final float getRotation() {
      return this.transform.rotation;
   }

   // Flag bit 2 selects separate X/Y scaling; otherwise the uniform scale is used for both axes.
   @Override
   public final boolean applyState(TransformCallback callback, int flags) {
      float x = callback.getX();
      float y = callback.getY();
      float scaleX;
      if((flags & 2) != 0) {
         scaleX = callback.getScaleX();
      } else {
         scaleX = callback.getScale();
      }

      float scaleY;
      if((flags & 2) != 0) {
         scaleY = callback.getScaleY();
      } else {
         scaleY = callback.getScale();
      }

      float rotation = callback.getRotation();
      return this.updateTransform(x, y, scaleX, scaleY, rotation);
   }

   /**
    * Empty text leaves the snapshot, size, position and visibility unchanged.
    */
   public final void captureText(EditText editText) {
      if(editText.getText().length() > 0) {
         editText.setEnabled(false);
         int width = editText.getWidth();
         this.snapWidth = width;
         int height = editText.getHeight();
         this.snapHeight = height;
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         int bitmapWidth = this.snapWidth;
         int bitmapHeight = this.snapHeight;
         // The EditText must already be laid out, because Bitmap.createBitmap rejects a zero width
         // or height.
         Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
         Canvas canvas = new Canvas(bitmap);
         editText.draw(canvas);
         float halfWidth = (float)(this.snapWidth / 2);
         float centerX = PADDING + halfWidth;
         float halfHeight = (float)(this.snapHeight / 2);
         // At scale 1 this puts the box's top-left corner at (PADDING, PADDING); for example, a
         // 200x60 snapshot is centred at (PADDING+100, PADDING+30).
         this.updateTransform(centerX, PADDING + halfHeight, 1.0F, 1.0F, 0.0F);
         BitmapDrawable drawable = new BitmapDrawable(this.context.getResources(), bitmap);
         this.snapshotDrawable = drawable;
         editText.setEnabled(true);
         this.visible = true;
      }

   }

   /**
    * Needs an earlier captureText or setSnapshot, because snapshotDrawable is null until one of
    * them runs.
    */
   public final Bitmap getSnapshot() {
      BitmapDrawable drawable = this.snapshotDrawable;
      return drawable.getBitmap();
   }

   /**
    * Only hides the sticker; the snapshot, box and selection state are kept.
    */
   public final void hide() {
      this.visible = false;
   }

   public static void reset() {
   }

   /**
    * Unlike captureText, this takes the position from the caller. A null snapshot or position is
    * logged and leaves every field unchanged.
    */
   public final void setSnapshot(Bitmap snapshot, Transform position) {
      if(snapshot != null && position != null) {
         BitmapDrawable drawable = new BitmapDrawable(this.context.getResources(), snapshot);
         this.snapshotDrawable = drawable;
         int width = snapshot.getWidth();
         this.snapWidth = width;
         int height = snapshot.getHeight();
         this.snapHeight = height;
         float x = position.x;
         float y = position.y;
         float scaleX = position.scaleX;
         float scaleY = position.scaleY;
         float rotation = position.rotation;
         this.updateTransform(x, y, scaleX, scaleY, rotation);
         this.visible = true;
      } else {
         AppLog.error("snapShot and position info can not be null");
      }
   }
}
