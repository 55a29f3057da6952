/*
 * Hosts the look-around screen in a BTBuddyLookAroundView. On destroy it clears the nearby cache
 * and forwards onDestroy to the view, which cancels its timeout task and removes its location and
 * geo listeners.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.os.Bundle;

import com.veltenex.media.NearbyCache;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddyLookAroundActivity extends BBBaseActionActivity {

	private BTBuddyLookAroundView lookAroundView;
	
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {

        super._onUIBuild(savedInstanceState);
        lookAroundView = new BTBuddyLookAroundView(this);
        setContentView(lookAroundView);
    }
    
    @Override
    protected void onDestroy(){
    	super.onDestroy();
    	
    	NearbyCache.getInstance().clearCache();
    	if(lookAroundView!=null){
    		lookAroundView.onDestroy();
    		lookAroundView = null;
    	}
    }
}
