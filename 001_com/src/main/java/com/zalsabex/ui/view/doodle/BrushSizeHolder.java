/*
 * Brush size popup wrapper that owns the size seek bar and dismisses itself on outside touches
 * away from the anchor.
 */
package com.zalsabex.ui.view.doodle;

import android.view.View;
import android.widget.SeekBar;

import com.zalsabex.app.mm.R;

/**
 * Wrapper class for brush size control
 * 
 */
public final class BrushSizeHolder extends IndicatorPopup {
	
	public BrushSizeHolder(View view) {
		super(view);
		seekBar = (SeekBar) view.findViewById(R.id.seekbar_size);
		
		popupWindow.setTouchInterceptor(new SizePopupTouchListener(this));
	}
	
	public void setSeekListener(SeekBar.OnSeekBarChangeListener listener) {
		seekBar.setOnSeekBarChangeListener(listener);
	}
	
	public void setSize(int size) {
		// Seek bar progress is the brush size minus 4, so size 10 sets progress 6.
		seekBar.setProgress(size - 4);
	}
	
	private SeekBar seekBar;
	
}
