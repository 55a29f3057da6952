/*
 * Maps like levels 1 to 3 to the unhappy, smile and heart drawables.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.zalsabex.buzz.DrawableResources;

public final class LikeIconSet {

	public static final int[] icons = new int[]{
		DrawableResources.unhappy_icon,
		DrawableResources.smile_icon,
		DrawableResources.heart_icon
	};
	private static LikeIconSet instance = new LikeIconSet();
	public static LikeIconSet getInstance(){
		return instance;
	}
	
	private LikeIconSet(){
		
	}
	
	/**
	 * The method is static, so calling it through getInstance, as BBLikeImageView does, works the
	 * same as calling it on the class.
	 */
	public static Drawable getIcon(Context context, int id){
		Resources resource = context.getResources();
		// out-of-range levels fall back to the second icon
		if(id<=0||id>icons.length){
			id = 2;
		}
		// Levels are 1-based, so level 3 reads icons[2], the heart icon.
		return resource.getDrawable(icons[id-1]);

	}
}
