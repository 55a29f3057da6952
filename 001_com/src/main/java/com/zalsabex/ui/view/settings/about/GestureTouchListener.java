/*
 * Recognises three touch gestures on a view and passes each one to every registered
 * GestureListener in the order they were added. Down events record each pointer's position in a
 * map keyed by pointer id. When a third pointer lands, a delayed LongPressRunnable is posted. Up
 * and cancel events count taps, cancel that runnable and remove the pointer. The threeFingerDown
 * and tapConsumed flags are shared with LongPressRunnable, which reads the first and sets the
 * second.
 */
package com.zalsabex.ui.view.settings.about;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class GestureTouchListener implements View.OnTouchListener{
	
	/**
	 * Distance in pixels that a point may stray outside the view's bounds and still count as
	 * inside.
	 */
	private final int touchSlop;
	private int longPressTimeout;
	
	/**
	 * Until setTapConfig is called, requiredTaps and tapWindow are zero. Then every lift
	 * dispatches SINGLE_FINGER_TAPS and every down starts a new tap window.
	 */
	private int requiredTaps;
	private int tapWindow;
	private int tapCount;
	/**
	 * Start of the current tap window, in seconds from TimeUtils.getCurrentSeconds().
	 */
	private int lastTapWindowStart;

	
	/**
	 * Last known position of each pointer that is down, keyed by pointer id; its size is the
	 * number of fingers on the view.
	 */
	private HashMap<Integer, PointF> pointers = new HashMap<Integer, PointF>();
	private ArrayList<GestureListener> gestureListeners = new ArrayList<GestureListener>();
	
	private long lastTapTime = 0;
	
	View touchView;
	
	// the argument is ignored; the timeout is fixed at two seconds
	public void setLongPressTimeout(int milliseconds) {
		longPressTimeout = 2000;
	}
	
	// the arguments are ignored; fixed values are used
	public void setTapConfig(int requiredTaps, int tapWindow){
		this.requiredTaps = 4;
		this.tapWindow = 6;
	}
	
	public GestureTouchListener(View view) {
		this.touchView = view;
		this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
		this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
	}
	
	boolean tapConsumed;

	@Override
	public final boolean onTouch(View v, MotionEvent ev) {		
		// The view passed with each event replaces the one from the constructor, so bounds checks
		// and posted callbacks use the view actually touched.
		touchView = v;
		final int pointerIndex = ev.getActionIndex();
		final int pointerId = ev.getPointerId(pointerIndex);
		
		switch (ev.getActionMasked()){
		
			case (MotionEvent.ACTION_DOWN):
			case (MotionEvent.ACTION_POINTER_DOWN):
				{
					lastTapTime = TimeUtils.getCurrentMillis();
					
					tapConsumed = false;
					final PointF startPointF = new PointF();
					startPointF.x = ev.getX(pointerIndex);
					startPointF.y = ev.getY(pointerIndex);
					pointers.put(pointerId, startPointF);
					
					int style = 0;
					// The long-press timer is posted only when the map reaches exactly three
					// pointers; a fourth finger makes the size 4 and posts nothing.
					if (pointers.size() == 3){
						
						tapConsumed = false;
						if (longPressRunnable == null) {
							longPressRunnable = new LongPressRunnable(this);
						}
						touchView.postDelayed(longPressRunnable, style + longPressTimeout);
					}
					
					// This flag is recomputed on every down, so a fourth finger clears it and an
					// already posted runnable then dispatches nothing.
					threeFingerDown = pointers.size() == 3;
					
					int currentTapTime = TimeUtils.getCurrentSeconds();
					// Example with tapWindow 6: a window started at second 100 keeps counting
					// downs at seconds 101 to 105. A down at second 106 starts a new window and
					// zeroes the count.
					if (currentTapTime - lastTapWindowStart >= tapWindow){
						lastTapWindowStart = TimeUtils.getCurrentSeconds();
						tapCount = 0;
					}
				}
				
				break;
				
			case (MotionEvent.ACTION_UP):
			case (MotionEvent.ACTION_POINTER_UP):
			case (MotionEvent.ACTION_CANCEL):
				{
					threeFingerDown = false;
					// The lifted pointer is still in the map at this point, so a size of 2 means a
					// two-finger contact is ending. A completed three-finger long press sets
					// tapConsumed and suppresses this tap.
					if (pointers.size() == 2 && !tapConsumed){
						dispatchGesture(GestureType.TWO_FINGER_TAP);
					}
					// Every lift of any pointer counts as a tap. With requiredTaps 4, either four
					// single taps or two two-finger taps inside one window dispatch
					// SINGLE_FINGER_TAPS.
					tapCount++;
					if (tapCount >= requiredTaps){
						tapCount = 0;
						dispatchGesture(GestureType.SINGLE_FINGER_TAPS);
					}
					
					// Any lift cancels a pending long press, even when the lifted finger was not
					// one of the three.
					touchView.removeCallbacks(longPressRunnable);
					pointers.remove(pointerId);
				}
				
				break;
				
			case (MotionEvent.ACTION_MOVE):
				{
					int moveCount = ev.getPointerCount();
					
					for (int i = 0; i < moveCount; i++) {
						int pointerIdAgain = ev.getPointerId(i);
						
						// Moves only update pointers recorded on down. A point more than touchSlop
						// outside the view cancels the pending long press.
						PointF start = pointers.get(pointerIdAgain);
						if (start != null) {
							start.x = ev.getX(i);
							start.y = ev.getY(i);
							
							if (!isPointInsideOfView(start.x, start.y)) {
								touchView.removeCallbacks(longPressRunnable);
							}
						}
					}
				}
				
				break;
				
			default:
				break;
		}
		
		// Returning true keeps the rest of the gesture's events coming here and bypasses the
		// view's own touch handling.
		return true;
		
	}
	
	private boolean isPointInsideOfView(float x, float y) {
		// Coordinates are relative to the view. With a width of 200 and a touchSlop of 8, x counts
		// as inside from -8 up to, but not including, 208.
		if ((x >= -touchSlop)
			&& (y >= -touchSlop)
			&& (x < touchView.getRight() - touchView.getLeft() + touchSlop)
			&& (y < touchView.getBottom() - touchView.getTop() + touchSlop)) {
			return true;
		}
		
		return false;
	}
	
	private LongPressRunnable longPressRunnable;
	boolean threeFingerDown;
	
	public void addGestureListener(GestureListener listener) {
		gestureListeners.add(listener);
	}
	
	/**
	 * Returns true whatever the listeners do.
	 */
	boolean dispatchGesture(GestureType gestureType) {
		for (GestureListener listener : gestureListeners) {
			listener.onGesture(gestureType);
		}
		return true;
	}
}
