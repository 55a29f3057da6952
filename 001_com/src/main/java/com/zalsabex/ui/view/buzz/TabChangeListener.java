/*
 * On a tab switch, shows progress if the new tab still waits for data and hides it otherwise. The
 * platformType tab checks nearbyDirty and the environment tab checks friendDirty. Any other index
 * leaves progress alone, and page scroll states are ignored.
 */
package com.zalsabex.ui.view.buzz;

import com.ixtefen.android.uikit.tab.OnTabChangeListener;

final class TabChangeListener
implements OnTabChangeListener
{
	TabChangeListener(BTBuzzView btBuzzView) {
		buzzView = btBuzzView;
	}
	

	@Override
    public final void onTabChanged(int oldTabIndex, int newTabIndex) {
	    if(newTabIndex == BuzzConfig.getInstance().platformType) {
	        if (buzzView.nearbyDirty) {
	        	buzzView._displayOp("", true);
	        } else {
	        	buzzView._hideOp();
	        }
	    } else if(newTabIndex == BuzzConfig.getInstance().environment) {
	        if (buzzView.friendDirty) {
	        	buzzView._displayOp("", true);
			} else {
			    buzzView._hideOp();
			}
	    }
    }


	@Override
    public final void onPageScrollStateChanged(int state) {
    }

	final BTBuzzView buzzView;
}
