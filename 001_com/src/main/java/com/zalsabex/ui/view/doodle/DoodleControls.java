package com.zalsabex.ui.view.doodle;

/**
 * Controls of the doodle view
 */
public interface DoodleControls {

	/**
	 * Clear all doodled items
	 */
	void clearAll();

	/**
	 * Enable or disable touch to draw/move objects in doodle view
	 * 
	 * @param enabled Do enable if and only if touch is expected to take effect
	 */
	void setCanvasEnabled(boolean enabled);

	/**
	 * Enable or disable touch to zoom doodle image
	 * 
	 * @param enabled Enabled if and only if touch is expected to zoom the doodle image
	 */
	void setZoomEnabled(boolean enabled);

	/**
	 * Undo last drawing action
	 */
	void undo();

	/**
	 * Redo aborted drawing action
	 */
	void redo();
	
}
