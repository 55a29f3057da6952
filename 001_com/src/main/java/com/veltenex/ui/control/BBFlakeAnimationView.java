/*
 * Draws each snowflake bitmap with an alpha taken from its swing state, then requests another draw
 * after every frame so the animation keeps running. The static fields split the screen into five
 * columns and three rows for placing flakes.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Random;

public class BBFlakeAnimationView extends View{
	Random random;
	static int[][] sizeRanges = new int[][] {
			{30, 35, 7},
			{36, 42, 5},
			{48, 56, 3}
	};
	
	private static int usableWidth = ResourceHelper.getScreenWidth() - sizeRanges[2][0];
	static int screenHeight = ResourceHelper.getScreenHeight();
	static int[] rowOffsets =  new int[] {
		0,
		screenHeight / 3,
		(screenHeight / 3) * 2
	};
	
	private static int columnCount = 5;
	/**
	 * For a 1080 pixel wide screen: usable width 1080-48 = 1032, column 206, flake 147, margin
	 * (206-147)/2 = 29, which centres each flake in its column.
	 */
	static int columnWidth = usableWidth / columnCount;
	static int flakeWidth = usableWidth / 7;
	static int horizontalMargin = (columnWidth - flakeWidth) / 2;
	
	private Paint paint;
	private ArrayList<Snowflake> flakes;
	private Bitmap flakeBitmap;
	
	public BBFlakeAnimationView(Context context) {
		super(context);
		random = new Random();
		paint = new Paint();
		flakes = new ArrayList<Snowflake>();
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for(Snowflake p: flakes) {
			paint.setAlpha(p.updateSwing());
			canvas.drawBitmap(flakeBitmap, null, Snowflake.getBounds(p), paint);
		}
		postInvalidate();
	};
}
