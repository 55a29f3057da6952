/*
 * Hosts one of four compose screens, chosen by an intent extra that the static navigate helpers
 * set along with the bar, thread or post id. _onUIBuild builds the matching view into
 * mContentView, and that view receives every later event: picked pictures, a location result and
 * back presses. The gallery callback is attached in onCreate, attached again in onResume, and
 * cleared in onDestroy. The result handler for request 1041 turns a returned location string into
 * a GeoPoint for the view.
 */
package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.BTBarBaseImageActivity;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.geo.GeoPoint;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.base.LocationUpdateListener;

import java.util.ArrayList;

public class BTBarComposeActivity extends BTBarBaseImageActivity {
	/**
	 * View type codes carried under INTENT_KEY_VIEW_TYPE; _onUIBuild maps each one to a compose
	 * view, and any other value closes the activity.
	 */
	public static final int VIEW_TYPE_NEW_THREAD = 1;
	public static final int VIEW_TYPE_NEW_POST = 2;
	public static final int VIEW_TYPE_EDIT_THREAD = 3;
	public static final int VIEW_TYPE_EDIT_POST = 4;
	
	/**
	 * New-post intents carry the thread being replied to under INTENT_KEY_THREAD_ID, while the
	 * edit intents carry their target under INTENT_KEY_POST_ID.
	 */
	public static final String INTENT_KEY_BAR_ID = "bar_id";
	public static final String INTENT_KEY_POST_ID = "post_id";
	public static final String INTENT_KEY_THREAD_ID = "thread_id";
	public static final String INTENT_KEY_VIEW_TYPE = "create_type";
	public static final String INTENT_KEY_IMAGE_URI = "image_uri";
	
	static String BUNDLE_KEY_BUDDIES = "buddies";
	
	/**
	 * navigate to new thread
	 * @param context
	 * @param barId
	 */
	public static void navigateToNewThread(Context context, int barId){
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_NEW_THREAD);
		context.startActivity(intent);
	}
	
	public static void navigateToNewPost(Context context, int barId, long mainPostId){
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_THREAD_ID, mainPostId);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_NEW_POST);
		context.startActivity(intent);
	}
	
	/**
	 * Same as the three-argument version, but it also passes a picture path that the new-post view
	 * loads instead of restoring a draft.
	 */
	public static void navigateToNewPost(Context context, int barId, long mainPostId, String imageUri){
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_THREAD_ID, mainPostId);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_NEW_POST);
		intent.putExtra(INTENT_KEY_IMAGE_URI, imageUri);
		context.startActivity(intent);
	}
	
	public static void navigateToEditThread(Context context, int barId, long threadPostId){
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_POST_ID, threadPostId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_EDIT_THREAD);
		context.startActivity(intent);
	}
	
	public static void navigateToEditPost(Context context, int barId, long postId){
		Intent intent = new Intent(context, BTBarComposeActivity.class);
		intent.putExtra(INTENT_KEY_BAR_ID, barId);
		intent.putExtra(INTENT_KEY_POST_ID, postId);
		intent.putExtra(INTENT_KEY_VIEW_TYPE, VIEW_TYPE_EDIT_POST);
		context.startActivity(intent);
	}
	
	/**
	 * The single compose view built in _onUIBuild; it stays null when the view type is unknown,
	 * which is why the callbacks check it before forwarding.
	 */
	BTBarComposeBaseView mContentView;

	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
		Intent intent = getIntent();
		// getIntExtra returns 0 when the extra is absent, and 0 matches no case, so it falls
		// through to finish().
		switch(intent.getIntExtra(INTENT_KEY_VIEW_TYPE, 0)){
		case VIEW_TYPE_NEW_THREAD:
			mContentView = new BTBarCreateThreadView(this); 
			setContentView(mContentView);
			break;
		case VIEW_TYPE_NEW_POST:
			mContentView = new BTBarCreatePostView(this);
			setContentView(mContentView);
			break;
		case VIEW_TYPE_EDIT_THREAD:
			mContentView = new BTBarEditThreadView(this);
			setContentView(mContentView);
			break;
		case VIEW_TYPE_EDIT_POST:
			mContentView = new BTBarEditPostView(this);
			setContentView(mContentView);
			break;
		default:
			finish();
			break;
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
	    /*
	     *  register callback for picked images.
	     */
	    GalleryPicker.getInstance().attach(this, mediaCallback);
	    // The result for request 1041 arrives as an Intent whose "location" extra is a transfer
	    // string; it is parsed into a GeoPoint and handed to the current view, and results other
	    // than RESULT_OK are ignored.
	    registerActivityForResultCallback(1041, new LocationUpdateListener() {
			@Override
			public void run(int code, Object obj) {
				if(code == RESULT_OK){
	                Intent data = (Intent)obj;
	                GeoPoint locationInfo=new GeoPoint();
	                locationInfo.fromTransferString(data.getStringExtra("location"));
					if(mContentView!=null){
						mContentView.takeLocation(locationInfo);
					}
				}
			}
		});
	    
	    // Results for request 119 are received, but the handler does nothing with them.
	    registerActivityForResultCallback(119, new LocationUpdateListener() {
			@Override
			public void run(int code, Object obj) {
			}
		});
    }

    @Override
    protected void onDestroy() {
    	super.onDestroy();
        // Clears the same callback instance that onCreate and onResume attached.
        GalleryPicker.getInstance().clearCallback(mediaCallback);
    }
    
    /**
     * The field initializer runs before onCreate, so the callback already exists when attach is
     * first called. Every result shows a loading indicator on the view before the pictures are
     * forwarded.
     */
    private LocationUpdateListener mediaCallback = new LocationUpdateListener() {

    	@Override
    	public void run(int code, Object obj) {
    		// multiple pictures arrive as a list of uri strings
    		if (code == 290 || code == 291) {
                ArrayList<String> paths = null;
                try {
                	// The cast checks only that obj is an ArrayList, not the types of its
                	// elements. A null obj casts to null and, like a failed cast, leaves paths
                	// null, so nothing is forwarded.
                	paths = (ArrayList<String>) obj;
                }
                catch (ClassCastException e) {
                	Logger.log(e);
                }

                // An empty list is ignored as well; otherwise each string is parsed into a Uri in
                // order, so three paths give a three-element list passed in one call.
                if (mContentView != null && paths != null && paths.size() > 0) {
                	mContentView._displayOp(ResourceHelper.getString(R.string.loading), false);
                	ArrayList<Uri> uris = new ArrayList<Uri>(paths.size());
                	for (int i=0; i<paths.size(); i++) {
                		uris.add(Uri.parse(paths.get(i)));
                	}
                	mContentView.__onGetPictureCollection(uris);
                }
            }
    		else {
                // a single picture arrives as a uri string
                if (obj instanceof String) {
					// Payloads that are not strings are dropped by the instanceof check above,
					// with no loading indicator shown.
					Uri uri = Uri.parse((String) obj);
					if (mContentView != null) {
						mContentView._displayOp(ResourceHelper.getString(R.string.loading), false);
						mContentView.__onGetPicture(uri);
					}
                }
            }
    	}
    };
    
    @Override
    protected void onResume(){
    	super.onResume();
    	/*
	     *  register callback for picked images.
	     */
	    GalleryPicker.getInstance().attach(this, mediaCallback);
    }
    
    @Override
    public void onBackPressed() {
    	// Back is not passed to super, so leaving the screen is decided by the view's confirmExit.
    	mContentView.confirmExit();
    }

}
