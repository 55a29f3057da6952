/*
 * Holds the position, size and fall speed of one flake in a BBFlakeAnimationView. updateBounds
 * moves the flake down by its speed. Once its bottom passes screenHeight, the flake reappears
 * above the top at a random spot in its column with a fresh type. updateSwing bounces a sway
 * value.
 */
package com.veltenex.ui.control;

import android.graphics.Rect;

final class Snowflake {
	int x;
	int y;
	int column;
	int speed;
	int type;
	int width;
	int height;
	private int swing;
	private int swingDirection;
	BBFlakeAnimationView view;
	Rect bounds;
	
	Snowflake() {
		
	}
	
	Rect updateBounds() {
		y += speed;
		
		if(y + height > BBFlakeAnimationView.screenHeight) {
			x = column * BBFlakeAnimationView.columnWidth + view.random.nextInt(BBFlakeAnimationView.flakeWidth) + BBFlakeAnimationView.horizontalMargin;

			int nextType = view.random.nextInt(100) % 3;
			
			// A repeated type gets one more draw, which may match again; types stay within 0 to 2.
			type = (type == nextType) ? 
					(view.random.nextInt(100) % 3) :
					nextType;
			
			width = BBFlakeAnimationView.sizeRanges[type][0];
			height = BBFlakeAnimationView.sizeRanges[type][1];
			speed = BBFlakeAnimationView.sizeRanges[type][2];
			// Placed above the top by its speed plus the first row offset.
			y = -speed - BBFlakeAnimationView.rowOffsets[0];
		}
		
		bounds.set(x, y, x + width, y + height);
		
		return bounds;
	}
	
	/**
	 * Direction flips above 220 and below 40. Each step moves by speed, so with speed 5, a swing
	 * of 221 becomes 216.
	 */
	public final int updateSwing() {
		if(swing > 220)
			swingDirection = -1;
		if(swing < 40)
			swingDirection = 1;
		swing += swingDirection * speed;
		
		return swing;
	}
	
}
