package com.veltenex.image;

/**
 * This interface is for supporting image loading.
 * Controls which need to load image must implement this interface.
 */
public interface ImageTarget {
	
	/**
	 * This function will be called if the image load is cancelled or finished.
	 */
	void hideProgress ();
	
	/**
	 * This function will be called when the image is loaded successfully.
	 * 
	 * @param filePath
	 */
	void setImageBitmapFile(String filePath);

}
