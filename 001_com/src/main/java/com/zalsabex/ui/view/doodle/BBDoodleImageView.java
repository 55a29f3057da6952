/*
 * A drawing view that stacks a fitted background image, a bitmap of finger strokes, a list of
 * stickers and at most one text item, and records each edit as a coded action so it can be undone
 * and redone. While drawing is true, touches build a Path that is committed into doodleBitmap
 * through drawCanvas. Otherwise touches go to gestureTracker, and drags of the selected sticker or
 * text are recorded as move actions on release. findItemAt, bringToFront, applyItemTransform and
 * transformItem serve item selection and movement for DoodleItemHost. undo moves the last action
 * to redoStack and, for strokes, rebuilds doodleBitmap by replaying the remaining strokes, while
 * redo re-applies one action through replayAction.
 */
package com.zalsabex.ui.view.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bolts.Task;

public class BBDoodleImageView extends View implements DoodleItemHost {
   /**
    * Draws the live stroke and commits finished strokes, using the colour and width chosen through
    * setColor and setBrushSize.
    */
   private      Paint       strokePaint;
   /**
    * Clears pixels in doodleBitmap with DST_OUT rather than painting a colour.
    */
   private      Paint       eraserPaint;
   /**
    * Reconfigured for each replayed stroke from the colour, width and mode stored in that action.
    */
   private      Paint       redrawPaint;
   private      Paint       layerPaint;
   private      Paint       borderPaint;
   /**
    * Path of the stroke in progress; it is replaced rather than reset after each stroke because
    * the finished Path object is kept inside its recorded action.
    */
   private      Path        currentPath;
   /**
    * Canvas over doodleBitmap, created together with it in setWidthHeight; every committed or
    * replayed stroke is drawn through it.
    */
   private      Canvas      drawCanvas;
   /**
    * View-sized transparent layer holding committed strokes; it is created only once, so later
    * size changes keep its first dimensions.
    */
   Bitmap             doodleBitmap;
   Bitmap             backgroundBitmap;
   /**
    * Fit-and-centre transform for backgroundBitmap; null when there is no background or either
    * size is zero.
    */
   Matrix               backgroundMatrix;
   int                  viewWidth;
   int                  viewHeight;
   /**
    * Left and top letterbox margins and the scaled image size in view pixels, all set by
    * updateBackgroundMatrix and read by onDraw for the black bars.
    */
   int                  offsetX;
   int                  offsetY;
   int                  scaledWidth;
   int                  scaledHeight;
   private      float     lastX;
   private      float     lastY;
   private      int           brushSize;
   /**
    * Copy of doodleBitmap taken during an undo replay; its loadCount is a position in
    * strokeIndices, and the bitmap holds every stroke up to and including that position.
    */
   private      BitmapHolder  snapshot;
   private      boolean       erasing = false;
   /**
    * True while a finger stroke may be drawn; false makes onTouchEvent hand events to
    * gestureTracker for sticker and text handling first.
    */
   boolean       drawing = true;
   /**
    * Undo history in order, each entry tagged by value: 1 stroke, 2 erase, 3 sticker added, 4
    * sticker moved, 5 sticker deleted, 6 and 7 background, 20 to 22 text.
    */
   List<ConstructorBridge>     actions = new ArrayList<ConstructorBridge>();
   /**
    * Undone actions, most recent last; any new action clears it.
    */
   private      List<ConstructorBridge> redoStack = new ArrayList<ConstructorBridge>();
   /**
    * Positions in actions of each stroke or erase, in ascending order, so undo can replay strokes
    * alone; for actions [stroke, sticker added, erase] it holds [0, 2].
    */
   private      List<Integer>           strokeIndices = new ArrayList<Integer>();
   ArrayList<DoodleSticker>  stickers = new ArrayList<DoodleSticker>();
   TextSticker         doodleText;
   private      TouchTracker  gestureTracker = new TouchTracker(this);
   private      DoodlePathItem   currentStroke;
   /**
    * Sticker move opened on a touch-down over the selected sticker and pushed to actions on
    * release.
    */
   private      DoodleTextItem   pendingMove;
   /**
    * Same as pendingMove but for the text item, recorded with code 22.
    */
   private      DoodleBitmapItem pendingTextAction;
   /**
    * Bit set passed to applyItemTransform and applyState; the initial value has only bit 1 set.
    */
   private      int                 flags = 0x01;
   private      DoodleControls    actionListener;
   DoodleItem        selectedSticker = null;
   private      DoodleItem        focusedText = null;
   /**
    * Time and position of the last touch-down, used to tell a tap from a stroke.
    */
   private      long              downTime = 0;
   private      float             downX = 0;
   private      float             downY = 0;
   /**
    * While true, onTouchEvent consumes every event without acting on it.
    */
   private      boolean         frozen;

   // When only text was added, the text's own snapshot is exported instead of the whole view.
   static Bitmap renderToBitmap(BBDoodleImageView view, View target) {
      // Scans doodleBitmap column by column and stops at the first pixel whose value is not 0;
      // with no strokes it reads every pixel, so a 1080 by 1920 layer means about two million
      // getPixel calls.
      boolean hasStrokes = false;
      int stickerCount = view.stickers != null ? view.stickers.size() : 0;
      if (view.doodleText != null && stickerCount == 0 && view.backgroundBitmap == null) {
         int width = view.doodleBitmap.getWidth();
         int height = view.doodleBitmap.getHeight();
         scan:
         for (int px = 0; px < width; px++) {
            for (int py = 0; py < height; py++) {
               if (view.doodleBitmap.getPixel(px, py) != 0) {
                  hasStrokes = true;
                  break scan;
               }
            }
         }
         if (!hasStrokes) {
            return view.doodleText.getSnapshot();
         }
      }
      // Otherwise the target view is drawn into a new view-sized bitmap, so background, bars,
      // strokes, stickers and text all end up in the result.
      Bitmap bitmap = Bitmap.createBitmap(view.viewWidth, view.viewHeight, Bitmap.Config.ARGB_8888);
      target.draw(new Canvas(bitmap));
      return bitmap;
   }
   
   public final void refresh() {
      // Hides the text item before the redraw.
      if (doodleText != null)
         doodleText.hide();
      this.invalidate();
   }
   
   public final void freeze() {
      this.frozen = true;
   }
   
   public final void unfreeze() {
      this.frozen = false;
   }
   
   public void setActionListener(DoodleControls listener) {
      actionListener = listener;
   }

   /**
    * Builds the five paints and the working path; doodleBitmap and drawCanvas are not made here
    * but wait for the first positive size in setWidthHeight.
    */
   public BBDoodleImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
         // The view is drawn in software from API 11 on.
         this.setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint)null);
      }

      // All three stroke paints use round joins and caps so the quadratic segments meet smoothly;
      // only eraserPaint gets DST_OUT, so its white colour matters only for its alpha.
      this.strokePaint = new Paint();
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setDither(true);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
      this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
      this.eraserPaint = new Paint();
      this.eraserPaint.setColor(Color.WHITE);
      this.eraserPaint.setAntiAlias(true);
      this.eraserPaint.setDither(true);
      this.eraserPaint.setStyle(Paint.Style.STROKE);
      this.eraserPaint.setStrokeJoin(Paint.Join.ROUND);
      this.eraserPaint.setStrokeCap(Paint.Cap.ROUND);
      this.eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      // No transfer mode is set here because replayAction sets or clears it for each action.
      this.redrawPaint = new Paint();
      this.redrawPaint.setAntiAlias(true);
      this.redrawPaint.setDither(true);
      this.redrawPaint.setStyle(Paint.Style.STROKE);
      this.redrawPaint.setStrokeJoin(Paint.Join.ROUND);
      this.redrawPaint.setStrokeCap(Paint.Cap.ROUND);
      this.layerPaint = new Paint();
      this.layerPaint.setAntiAlias(true);
      this.layerPaint.setDither(true);
      // SRC_OVER composites the background and doodle layers normally over what is below.
      this.layerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
      this.borderPaint = new Paint();
      this.borderPaint.setStyle(Paint.Style.FILL);
      // Opaque black, used for the letterbox bars around a scaled background.
      this.borderPaint.setColor(Color.BLACK);
      this.currentPath = new Path();
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // Passing the new size on creates the doodle layer on first layout and refits the
      // background.
      setWidthHeight(width, height);
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // Layers are drawn bottom to top: background or white fill, committed strokes, live stroke,
      // stickers in list order, text, then the letterbox bars.
      if(this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
         if(this.backgroundMatrix != null) {
            canvas.drawBitmap(this.backgroundBitmap, this.backgroundMatrix, this.layerPaint);
         } else {
            // Without a matrix the image is aligned to the bottom-right corner; a 1080-wide view
            // with an 800-wide image gives left 280.
            int left = this.viewWidth - this.backgroundBitmap.getWidth();
            int top = this.viewHeight - this.backgroundBitmap.getHeight();
            canvas.drawBitmap(this.backgroundBitmap, (float)left, (float)top, this.layerPaint);
            AppLog.error("backgroundMatrix is null, this should not happen ");
         }
      } else {
         canvas.drawColor(Color.WHITE);
      }

      canvas.drawBitmap(this.doodleBitmap, 0.0F, 0.0F, this.layerPaint);
      // The live path is shown only for paint strokes; erase strokes are already drawn into
      // doodleBitmap on every move.
      if(!this.erasing) {
         canvas.drawPath(this.currentPath, this.strokePaint);
      }

      Iterator<DoodleSticker> stickerIterator = this.stickers.iterator();

      while(stickerIterator.hasNext()) {
         DoodleSticker sticker = stickerIterator.next();
         sticker.draw(canvas);
      }

      if(this.doodleText != null) {
         this.doodleText.draw(canvas);
      }

      // A left bar is drawn when offsetX is positive, otherwise a top bar when offsetY is
      // positive; then a right bar if the image ends short of viewWidth, otherwise a bottom bar
      // from offsetY plus scaledHeight. The bars come after stickers and text, so those are
      // covered where they pass outside the image.
      if(this.backgroundMatrix != null) {
         if(this.offsetX > 0) {
            canvas.drawRect(0.0F, 0.0F, (float)this.offsetX, (float)this.viewHeight, this.borderPaint);
         } else if(this.offsetY > 0) {
            canvas.drawRect(0.0F, 0.0F, (float)this.viewWidth, (float)this.offsetY, this.borderPaint);
         }

         if(this.offsetX + this.scaledWidth < this.viewWidth) {
            canvas.drawRect((float)(this.offsetX + this.scaledWidth), 0.0F, (float)this.viewWidth, (float)this.viewHeight, this.borderPaint);
         } else {
            canvas.drawRect(0.0F, (float)(this.offsetY + this.scaledHeight), (float)this.viewWidth, (float)this.viewHeight, this.borderPaint);
         }
      }

   }

   /**
    * Scales the background by the smaller of the two view-to-image ratios so it fits inside, then
    * centres it; a 1080 by 1920 view with a 2000 by 1000 image gives scale 0.54, scaled size 1080
    * by 540, offsetX 0 and offsetY 690.
    */
   private void updateBackgroundMatrix() {
      if(this.backgroundBitmap != null) {
         int width = this.backgroundBitmap.getWidth();
         int height = this.backgroundBitmap.getHeight();
         if(height > 0 && width > 0 && this.viewWidth > 0 && this.viewHeight > 0) {
            this.backgroundMatrix = new Matrix();
            float scaleY = (float)this.viewHeight / (float)height;
            float scale = (float)this.viewWidth / (float)width;
            if(scaleY < scale) {
               scale = scaleY;
            }

            this.backgroundMatrix.postScale(scale, scale);
            this.scaledHeight = (int)(scale * (float)height);
            this.scaledWidth = (int)((float)width * scale);
            // The cast applies to the difference before integer division by two, so an odd margin
            // loses half a pixel.
            this.offsetX = (int)(this.viewWidth - (float)width * scale) / 2;
            this.offsetY = (int)(this.viewHeight - scale * (float)height) / 2;
            this.backgroundMatrix.postTranslate((float)this.offsetX, (float)this.offsetY);
         } else {
            // With a zero size the earlier offsets and scaled sizes stay as they were; only the
            // matrix is dropped.
            this.backgroundMatrix = null;
         }
      } else {
         this.backgroundMatrix = null;
         this.offsetX = 0;
         this.offsetY = 0;
         this.scaledHeight = 0;
         this.scaledWidth = 0;
      }

   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      boolean skipInvalidate = false;
      if(!this.frozen) {
         // The action listener is called with redo on down and move and with undo on up and
         // cancel, before any drawing logic.
         if(event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
               this.actionListener.undo();
            }
         } else {
            this.actionListener.redo();
         }

         if(!this.drawing) {
            // While track reports true, a touch-down on a selected sticker opens a move action
            // holding its index, key and start transform; when track reports false on up or
            // cancel, the end transform is added and the action is recorded.
            if(this.gestureTracker.track(event)) {
               if(event.getAction() == MotionEvent.ACTION_DOWN && this.selectedSticker != null && this.pendingMove == null) {
                  this.pendingMove = new DoodleTextItem(4);
                  this.pendingMove.index = this.selectedSticker.getIndex();
                  this.pendingMove.text = this.selectedSticker.getKey();
                  this.pendingMove.from = new Transform(this.selectedSticker.getTransform());
               }
            } else if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && this.selectedSticker != null && this.pendingMove != null) {
               this.pendingMove.to = new Transform(this.selectedSticker.getTransform());
               this.actions.add(this.pendingMove);
               this.pendingMove = null;
               // Recording a new action makes the redo history invalid, so it is dropped and the
               // listener told through setZoomEnabled(false).
               if(!this.redoStack.isEmpty()) {
                  this.redoStack.clear();
                  this.actionListener.setZoomEnabled(false);
               }
            }

            // Any selected sticker or focused text consumes the event here, so no stroke is drawn
            // over it.
            if(this.selectedSticker != null) {
               return true;
            }

            // The tracker is consulted a second time for the text item, recording code 22 moves
            // the same way.
            if(this.gestureTracker.track(event)) {
               if(event.getAction() == MotionEvent.ACTION_DOWN && this.focusedText != null && this.pendingTextAction == null) {
                  this.pendingTextAction = new DoodleBitmapItem(22);
                  this.pendingTextAction.startPos = new Transform(this.focusedText.getTransform());
               }
            } else if((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && this.focusedText != null && this.pendingTextAction != null) {
               this.pendingTextAction.endPos = new Transform(this.focusedText.getTransform());
               this.actions.add(this.pendingTextAction);
               this.pendingTextAction = null;
               this.pendingMove = null;
               if(!this.redoStack.isEmpty()) {
                  this.redoStack.clear();
                  this.actionListener.setZoomEnabled(false);
               }
            }

            if(this.focusedText != null) {
               return true;
            }
         }

         float x = event.getX();
         float y = event.getY();
         switch(event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // A touch-down always starts a new stroke and sets drawing back to true, which is how
            // the view leaves item mode once nothing is selected.
            this.drawing = true;
            this.currentStroke = null;
            this.currentPath.moveTo(x, y);
            this.lastX = x;
            this.lastY = y;
            this.downTime = System.currentTimeMillis();
            this.downX = x;
            this.downY = y;
            break;
         case MotionEvent.ACTION_UP:
            if(!this.drawing) {
               skipInvalidate = true;
            } else {
               // Under 200 ms and within 5 pixels on each axis counts as a tap; down at (100, 100)
               // and up at (103, 98) after 150 ms is dropped with nothing recorded.
               if (System.currentTimeMillis() - downTime < 200 && Math.abs(x - downX) < 5 && Math.abs(y - downY) < 5) {
                  // we think this is a click, filter out
                  currentPath = new Path();
                  drawing = false;
                  skipInvalidate = true;
                  break;
               }
               // The final segment is added, the whole path is drawn into doodleBitmap, and the
               // path object itself is stored in the action for later replay.
               this.currentPath.lineTo(x, y);
               if(this.erasing) {
                  this.drawCanvas.drawPath(this.currentPath, this.eraserPaint);
                  this.currentStroke = new DoodlePathItem(2);
                  this.currentStroke.color = this.eraserPaint.getColor();
                  this.currentStroke.strokeWidth = this.eraserPaint.getStrokeWidth();
                  this.currentStroke.path = this.currentPath;
                  this.actions.add(this.currentStroke);
               } else {
                  this.drawCanvas.drawPath(this.currentPath, this.strokePaint);
                  this.currentStroke = new DoodlePathItem(1);
                  this.currentStroke.color = this.strokePaint.getColor();
                  this.currentStroke.strokeWidth = this.strokePaint.getStrokeWidth();
                  this.currentStroke.path = this.currentPath;
                  this.actions.add(this.currentStroke);
               }

               // The new action is last in actions, so its index is size minus one.
               int actionCount = this.actions.size();
               this.strokeIndices.add(Integer.valueOf(actionCount - 1));
               this.updateUndoState();
               if(!this.redoStack.isEmpty()) {
                  this.redoStack.clear();
                  this.actionListener.setZoomEnabled(false);
               }

               // A fresh Path keeps the one now held by the action from being changed by the next
               // stroke.
               this.currentPath = new Path();
               this.drawing = false;
            }
            break;
         case MotionEvent.ACTION_MOVE:
            if(!this.drawing) {
               skipInvalidate = true;
            } else {
               float deltaX = Math.abs(x - this.lastX);
               float deltaY = Math.abs(y - this.lastY);
               // A segment is added only after a move of at least 4 pixels on either axis; it
               // curves through the previous point to the midpoint, so from (10, 10) to (20, 14)
               // it ends at (15, 12).
               if(deltaX >= 4.0F || deltaY >= 4.0F) {
                  this.currentPath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0F, (y + this.lastY) / 2.0F);
                  this.lastX = x;
                  this.lastY = y;
               }

               if(this.erasing) {
                  // Erasing redraws the growing path into the bitmap on each move so the cleared
                  // area shows at once.
                  this.drawCanvas.drawPath(this.currentPath, this.eraserPaint);
               }
            }
            break;
         default:
            break;
         }

         // Events that changed nothing skip the redraw; all events are consumed by returning true.
         if(!skipInvalidate) {
            this.invalidate();
         }
      }

      return true;
   }

   public void setWidthHeight(int width, int height) {
      // Non-positive sizes are ignored, so a zero-size layout never creates a zero-size bitmap.
      if (width <= 0 || height <= 0) {
         return;
      }

      viewWidth = width;
      viewHeight = height;
      if (doodleBitmap == null) {
         doodleBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
         drawCanvas = new Canvas(this.doodleBitmap);
      }
      updateBackgroundMatrix();
   }

   /**
    * When the sticker bitmap is not ready, a loading toast is shown and StickerLoadTask is posted
    * to the main thread with the key and sticker; nothing is recorded yet. Otherwise the new
    * sticker becomes the only selected item, the view leaves drawing mode and a code 3 action
    * records its index and key.
    */
   public final void addSticker(String key) {
      DoodleSticker newSticker = new DoodleSticker(this.getContext(), key);
      if(!newSticker.hasBitmap()) {
         ToastManager.getInstance().showToastRes(R.string.hud_loading_sticker);
         MainThread.getInstance().post(new StickerLoadTask(this, key, newSticker));
      } else {
         newSticker.setSelected(true);
         if(this.doodleText != null) {
            this.doodleText.setSelected(false);
         }

         this.drawing = false;
         Iterator<DoodleSticker> stickerIterator = this.stickers.iterator();

         while(stickerIterator.hasNext()) {
            DoodleSticker sticker = stickerIterator.next();
            sticker.setSelected(false);
         }

         this.stickers.add(newSticker);
         this.selectedSticker = newSticker;
         DoodleTextItem item = new DoodleTextItem(3);
         item.index = newSticker.getIndex();
         item.text = key;
         this.actions.add(item);
         this.updateUndoState();
         this.invalidate();
      }
      // The redo history is dropped on both branches, even when the sticker is still loading.
      if (!this.redoStack.isEmpty()) {
         this.redoStack.clear();
         this.actionListener.setZoomEnabled(false);
      }

   }

   /**
    * Re-creates a sticker under its recorded index so later move and delete actions, which match
    * on getIndex, still find it; it records no action and leaves redoStack alone.
    */
   private void addStickerWithId(String key, int id) {
      DoodleSticker newSticker = new DoodleSticker(this.getContext(), key, id);
      if(!newSticker.hasBitmap()) {
         ToastManager.getInstance().showToastRes(R.string.hud_loading_sticker);
         MainThread.getInstance().post(new StickerRestoreTask(this, key, newSticker));
      } else {
         newSticker.setSelected(true);
         this.drawing = false;
         Iterator<DoodleSticker> stickerIterator = this.stickers.iterator();

         while(stickerIterator.hasNext()) {
            DoodleSticker sticker = stickerIterator.next();
            sticker.setSelected(false);
         }

         this.stickers.add(newSticker);
         this.selectedSticker = newSticker;
      }

   }

   /**
    * Tests the text item before stickers, and a hit on the text returns without testing any
    * sticker.
    */
   @Override
   public final DoodleItem findItemAt(TouchEvent touch) {
      float x = touch.getX();
      float y = touch.getY();
      this.selectedSticker = null;
      this.focusedText = null;
      if(this.doodleText != null) {
         if(this.doodleText.hitsDeleteHandle(x, y)) {
            AppLog.debug("should delete the doodle text");
            if(this.focusedText != null) {
               this.focusedText = null;
            }

            // Deleting the text records code 21 with its snapshot and transform, so undo can
            // rebuild it without the original text.
            DoodleBitmapItem deleteAction = new DoodleBitmapItem(21);
            deleteAction.bitmap = this.doodleText.getSnapshot();
            deleteAction.endPos = this.doodleText.getTransform();
            this.actions.add(deleteAction);
            TextSticker.reset();
            this.doodleText = null;
            actionListener.clearAll();
            this.invalidate();
         } else {
            if(this.doodleText.containsPoint(x, y)) {
               AppLog.debug("should get focused!");
               if(!this.doodleText.isSelected()) {
                  this.doodleText.setSelected(true);
               }

               this.focusedText = this.doodleText;
               this.deselectStickers();
               return this.focusedText;
            }

            this.doodleText.setSelected(false);
         }
      }

      boolean found = false;

      // Stickers are walked from the end of the list, which is drawn last and so lies on top; the
      // first sticker containing the point is selected and later hits are deselected.
      for(int position = this.stickers.size() - 1; position >= 0; --position) {
         DoodleItem item = this.stickers.get(position);
         if(item.hitsDeleteHandle(x, y)) {
            if(this.selectedSticker == item) {
               this.selectedSticker = null;
            }

            // A delete-handle hit removes the sticker and records code 5 with its index and key
            // for undo.
            this.stickers.remove(item);
            DoodleTextItem deleteAction = new DoodleTextItem(5);
            deleteAction.index = item.getIndex();
            deleteAction.text = item.getKey();
            this.actions.add(deleteAction);
            this.invalidate();
         } else if(item.containsPoint(x, y)) {
            if(!found) {
               this.selectedSticker = item;
               item.setSelected(true);
               found = true;
            } else {
               item.setSelected(false);
            }

            // The selected sticker is moved to the end of the list so it is drawn above the
            // others.
            this.stickers.remove(this.selectedSticker);
            this.stickers.add((DoodleSticker)this.selectedSticker);
         } else {
            item.setSelected(false);
         }
      }

      // Null when the touch hit no sticker.
      return this.selectedSticker;
   }

   @Override
   public final void bringToFront(DoodleItem item) {
      // Only stickers are reordered; the text item is drawn after all stickers regardless.
      if(item != null && item instanceof DoodleSticker) {
         stickers.remove(item);
         stickers.add((DoodleSticker)item);
      }

      this.invalidate();
   }

   @Override
   public final void applyItemTransform(DoodleItem item, TransformCallback callback) {
      // Passes position, average scale, per-axis scales and rotation with three booleans taken
      // from flags; with the initial value 1, the boolean before the average scale is true, the
      // one before the per-axis scales false and the one before rotation true.
      callback.apply(item.getX(), item.getY(), (this.flags & 2) == 0, (item.getScaleX() + item.getScaleY()) / 2.0F, (this.flags & 2) != 0, item.getScaleX(), item.getScaleY(), (this.flags & 1) != 0, item.getRotation());
   }

   @Override
   public final boolean transformItem(DoodleItem item, TransformCallback callback) {
      // applyState decides from flags what to change, and the view redraws only when it reports a
      // change.
      boolean changed = item.applyState(callback, this.flags);
      if(changed) {
         this.invalidate();
      }

      return changed;
   }

   public void setColor(int color) {
      strokePaint.setColor(color);
   }

   public int getColor() {
      return strokePaint.getColor();
   }

   public void setBrushSize(int size) {
      // Both paints share the size; replay uses the width stored in each action, so changing it
      // later leaves recorded strokes unchanged.
      brushSize = size;
      strokePaint.setStrokeWidth(brushSize);
      eraserPaint.setStrokeWidth(brushSize);
   }

   public void setErase(boolean mode) {
      // Applies from the next touch-down; the stroke type is chosen when the stroke is committed.
      erasing = mode;
   }

   public boolean getErase() {
      return erasing;
   }

   public final void clear() {
      // Erasing to transparent clears every pixel, so the background shows through again.
      doodleBitmap.eraseColor(Color.TRANSPARENT);
      // The background is recycled and stickers released, so none of them may be drawn after
      // clear.
      if(backgroundBitmap != null) {
         if(!backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
         }
         backgroundBitmap = null;
      }
      currentPath.reset();
      for (DoodleSticker sticker : stickers) {
         sticker.release();
      }
      stickers.clear();
      if (doodleText != null) {
         TextSticker.reset();
         doodleText = null;
      }

      // Clearing also drops all history and the snapshot, so nothing cleared can be undone.
      this.resetHistory();
      this.invalidate();
   }

   public final void undo() {
      if(!actions.isEmpty()) {
         // The action moves to redoStack; when it is the first one there, the listener gets
         // setZoomEnabled(true).
         ConstructorBridge action = this.actions.remove(this.actions.size() - 1);
         this.redoStack.add(action);
         this.updateUndoState();
         if(this.redoStack.size() == 1) {
            this.actionListener.setZoomEnabled(true);
         }

         switch(action.value) {
         case 1:
         case 2: {
            // A drawn path cannot be taken back out of a bitmap, so the layer is cleared and the
            // strokes still in strokeIndices are replayed.
            this.strokeIndices.remove(this.strokeIndices.size() - 1);
            int strokeCount = this.strokeIndices.size();
            this.doodleBitmap.eraseColor(Color.TRANSPARENT);
            int replayFrom;
            // start from the saved snapshot when it still covers the remaining strokes
            if(this.snapshot != null) {
               // The snapshot is usable only if it predates the undone stroke; replay then starts
               // just after its position, since the snapshot already holds that stroke and all
               // before it.
               if(this.snapshot.loadCount < strokeCount) {
                  this.drawCanvas.drawBitmap(this.snapshot.bitmap, 0.0F, 0.0F, this.layerPaint);
                  replayFrom = this.snapshot.loadCount + 1;
               } else {
                  // Otherwise the snapshot contains the undone stroke, so it is dropped and replay
                  // starts from the first stroke.
                  if(this.snapshot.bitmap != null && !this.snapshot.bitmap.isRecycled()) {
                     this.snapshot.bitmap.recycle();
                     this.snapshot.bitmap = null;
                     this.snapshot = null;
                  }

                  replayFrom = 0;
               }
            } else {
               replayFrom = 0;
            }

            List<Integer> strokes = this.strokeIndices.subList(replayFrom, strokeCount);
            if(strokes != null && strokes.size() > 0) {
               // a new snapshot is taken ten strokes before the end
               int snapshotPosition = this.strokeIndices.size() - 10;
               int snapshotAction;
               if(snapshotPosition > 0) {
                  snapshotAction = this.strokeIndices.get(snapshotPosition).intValue();
               } else {
                  snapshotAction = -1;
               }

               Iterator<Integer> strokeIterator = strokes.iterator();

               while(strokeIterator.hasNext()) {
                  int actionIndex = strokeIterator.next().intValue();
                  this.replayAction(this.actions.get(actionIndex));
                  if(actionIndex == snapshotAction) {
                     if(this.snapshot == null) {
                        this.snapshot = new BitmapHolder((byte)0);
                     } else if(this.snapshot.bitmap != null && !this.snapshot.bitmap.isRecycled()) {
                        this.snapshot.bitmap.recycle();
                     }

                     this.snapshot.loadCount = snapshotPosition;
                     // A mutable ARGB copy, recycled when replaced or when history is reset.
                     this.snapshot.bitmap = this.doodleBitmap.copy(Bitmap.Config.ARGB_8888, true);
                     AppLog.warn("Save snapshot:%d", new Object[]{Integer.valueOf(snapshotAction)});
                  }
               }
            }
            break;
         }
         // Undoing an add removes the sticker with the recorded index; the break stops the loop
         // right after removal, before the iterator could fail on the changed list.
         case 3: {
            DoodleTextItem insertAction = (DoodleTextItem)action;
            for (DoodleSticker sticker : this.stickers) {
               if (sticker.getIndex() == insertAction.index) {
                  this.stickers.remove(sticker);
                  break;
               }
            }
            break;
         }
         // Undoing a move restores the start transform on each sticker with that index.
         case 4: {
            DoodleTextItem moveAction = (DoodleTextItem)action;
            for (DoodleSticker sticker : this.stickers) {
               if (sticker.getIndex() == moveAction.index) {
                  sticker.restoreTransform(moveAction.from);
               }
            }
            break;
         }
         case 5: {
            DoodleTextItem deleteAction = (DoodleTextItem)action;
            // Undoing a delete re-creates the sticker under its old index.
            this.addStickerWithId(deleteAction.text, deleteAction.index);
            break;
         }
         case 6:
            // Code 6 is undone by dropping the background and code 7 by reloading it from the
            // stored uri; replayAction does the reverse for each.
            if(this.backgroundBitmap != null) {
               if(!this.backgroundBitmap.isRecycled()) {
                  this.backgroundBitmap.recycle();
               }

               this.backgroundBitmap = null;
            }
            break;
         case 7:
            this.loadBackground(((DoodleUriItem)action).uri);
            break;
         // undo add text
         case 20:
            if (this.doodleText != null) {
               TextSticker.reset();
               this.doodleText = null;
            }
            break;
         // undo delete text
         case 21:
            // The text is rebuilt from the stored snapshot bitmap and transform.
            this.restoreText((DoodleBitmapItem)action);
            break;
         // undo move text
         case 22:
            if (this.doodleText != null) {
               this.doodleText.applyTransform(((DoodleBitmapItem)action).startPos);
               this.drawing = false;
            }
            break;
         default:
            break;
         }

         this.invalidate();
      }

   }

   public final void redo() {
      if(!this.redoStack.isEmpty()) {
         ConstructorBridge bridge = this.redoStack.remove(this.redoStack.size() - 1);
         this.actions.add(bridge);
         // A redone stroke is registered at its new index, the end of actions, so strokeIndices
         // stays ascending.
         if(bridge.value == 1 || bridge.value == 2) {
            this.strokeIndices.add(Integer.valueOf(this.actions.size() - 1));
         }

         // Only this one action is applied on top of the current state, which already matches
         // every earlier action.
         this.replayAction(bridge);
         if(this.redoStack.isEmpty()) {
            // Emptying redoStack reverses the setZoomEnabled(true) sent by the first undo.
            this.actionListener.setZoomEnabled(false);
         }

         this.updateUndoState();
         this.invalidate();
      }

   }

   /**
    * Applies one action forward; redo uses it for any action, and undo uses it to repaint strokes
    * into the cleared layer.
    */
   private void replayAction(ConstructorBridge item) {
      switch(item.value) {
      case 1: {
         DoodlePathItem scribble = (DoodlePathItem)item;
         this.redrawPaint.setColor(scribble.color);
         this.redrawPaint.setStrokeWidth(scribble.strokeWidth);
         // The transfer mode is cleared because a previous erase replay may have left DST_OUT on
         // this shared paint.
         this.redrawPaint.setXfermode(null);
         this.drawCanvas.drawPath(scribble.path, this.redrawPaint);
         break;
      }
      case 2: {
         DoodlePathItem erase = (DoodlePathItem)item;
         this.redrawPaint.setColor(erase.color);
         this.redrawPaint.setStrokeWidth(erase.strokeWidth);
         this.redrawPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
         this.drawCanvas.drawPath(erase.path, this.redrawPaint);
         break;
      }
      case 3: {
         DoodleTextItem insertSticker = (DoodleTextItem)item;
         this.addStickerWithId(insertSticker.text, insertSticker.index);
         break;
      }
      case 4: {
         DoodleTextItem moveSticker = (DoodleTextItem)item;
         for (DoodleSticker sticker : this.stickers) {
            if(sticker.getIndex() == moveSticker.index) {
               sticker.restoreTransform(moveSticker.to);
            }
         }
         break;
      }
      case 5: {
         DoodleTextItem deleteItem = (DoodleTextItem)item;
         for (DoodleSticker sticker : this.stickers) {
            if(sticker.getIndex() == deleteItem.index) {
               this.stickers.remove(sticker);
               break;
            }
         }
         break;
      }
      case 6:
         this.loadBackground(((DoodleUriItem)item).uri);
         break;
      case 7:
         if(this.backgroundBitmap != null) {
            if(!this.backgroundBitmap.isRecycled()) {
               this.backgroundBitmap.recycle();
            }

            this.backgroundBitmap = null;
         }
         break;
      // redo add text
      case 20:
         // Redoing an added text rebuilds it from the snapshot stored when it was added.
         this.restoreText((DoodleBitmapItem)item);
         break;
      case 21:
         if (this.doodleText != null) {
            TextSticker.reset();
            this.doodleText = null;
         }
         break;
      case 22:
         if (this.doodleText != null) {
            this.doodleText.applyTransform(((DoodleBitmapItem)item).endPos);
            this.drawing = false;
         }
         break;
      default:
         break;
      }

   }

   private void resetHistory() {
      actions.clear();
      redoStack.clear();
      strokeIndices.clear();
      if(this.snapshot != null) {
         if(this.snapshot.bitmap != null && !this.snapshot.bitmap.isRecycled()) {
            this.snapshot.bitmap.recycle();
         }

         this.snapshot = null;
      }

      // Recomputing the fit after history is gone zeroes the offsets when the background has also
      // been removed.
      this.updateBackgroundMatrix();
   }

   /**
    * Frees history and both bitmaps; doodleBitmap stays null until setWidthHeight runs again with
    * a positive size and recreates it.
    */
   public final void release() {
      this.resetHistory();
      if(this.backgroundBitmap != null) {
         this.backgroundBitmap.recycle();
         this.backgroundBitmap = null;
      }

      if(this.doodleBitmap != null) {
         this.doodleBitmap.recycle();
         this.doodleBitmap = null;
      }

   }

   public void setBackgroundUri(Uri background) {
      // Loads the image through DiskCache on the calling thread and refits it; no history action
      // is recorded here.
      backgroundBitmap = DiskCache.getInstance().loadBitmap(background);
      updateBackgroundMatrix();
      invalidate();
   }

   private void loadBackground(Uri background) {
      // Same load and refit as setBackgroundUri, used by undo and redo for background actions.
      backgroundBitmap = DiskCache.getInstance().loadBitmap(background);
      updateBackgroundMatrix();
      invalidate();
   }

   public final void exportDoodle(ActivityResultCallback callback) {
      // Selection is cleared first so selection marks are not drawn into the exported image.
      if (selectedSticker != null && selectedSticker.isSelected()) {
         selectedSticker.setSelected(false);
         invalidate();
      }
      if (doodleText != null && doodleText.isSelected()) {
         doodleText.setSelected(false);
         invalidate();
      }
      // BitmapSaveCallable produces the image from this view, and TextFetchContinuation then runs
      // on the UI thread with the caller's callback.
      Task.call(new BitmapSaveCallable(this))
       .continueWith(new TextFetchContinuation(this, callback), Task.UI_THREAD_EXECUTOR);
   }

   public final boolean hasContent() {
      // Text counts through its code 20 action; a non-empty history alone is enough, even if every
      // stroke was erased.
      return !this.actions.isEmpty() || !this.stickers.isEmpty() || this.backgroundBitmap != null;
   }

   public final void addText(EditText editText) {
      // Empty text is ignored; otherwise an existing TextSticker is reused and re-rendered from
      // the EditText.
      if(editText.getText().length() > 0) {
         try {
            if(this.doodleText == null) {
               this.doodleText = new TextSticker(this.getContext());
            }

            this.doodleText.captureText(editText);
            this.doodleText.setSelected(true);
            Transform transform = this.doodleText.getTransform();
            // The text is centred horizontally and moved down by DoodleItem.OFFSET, plus the top
            // letterbox margin when a background is shown.
            transform.x = (float)(this.viewWidth / 2);
            transform.y = transform.y + (float)DoodleItem.OFFSET;
            if(this.backgroundBitmap != null) {
               transform.y += (float)this.offsetY;
            }

            this.doodleText.applyTransform(transform);
            this.deselectStickers();
            this.invalidate();
            // Leaving drawing mode lets the next touches move the new text rather than draw.
            this.drawing = false;
            // The code 20 action keeps a snapshot of the rendered text and its transform, from
            // which undo and redo rebuild it.
            DoodleBitmapItem item = new DoodleBitmapItem(20);
            item.bitmap = this.doodleText.getSnapshot();
            item.endPos = this.doodleText.getTransform();
            this.actions.add(item);
            this.updateUndoState();
         } catch (Error e) {
            AppLog.error("mostly out of memory error");
            ToastManager.getInstance().showToastWithLogRes(R.string.alert_doodle_error);
         }
      }

   }

   /**
    * Rebuilds the text from a stored bitmap rather than from text, selects it and deselects
    * stickers.
    */
   private void restoreText(DoodleBitmapItem item) {
      try {
         TextSticker text = new TextSticker(this.getContext());
         text.setSnapshot(item.bitmap, item.endPos);
         this.doodleText = text;
         this.drawing = false;
         this.doodleText.setSelected(true);
         this.deselectStickers();
         this.invalidate();
      } catch (Error e) {
         AppLog.error("mostly out of memory error");
         ToastManager.getInstance().showToastWithLogRes(R.string.alert_doodle_error);
      }

   }

   private void deselectStickers() {
      if(this.stickers != null) {
         Iterator<DoodleSticker> stickerIterator = this.stickers.iterator();

         while(stickerIterator.hasNext()) {
            DoodleSticker sticker = stickerIterator.next();
            sticker.setSelected(false);
         }
      }

   }

   /**
    * The listener hears only at the empty and single-action states; going from two actions to one
    * through undo also sends true again, while larger counts send nothing.
    */
   final void updateUndoState() {
      if (actions.isEmpty()) {
         actionListener.setCanvasEnabled(false);
      } else if (actions.size() == 1) {
         actionListener.setCanvasEnabled(true);
      }
   }
}
