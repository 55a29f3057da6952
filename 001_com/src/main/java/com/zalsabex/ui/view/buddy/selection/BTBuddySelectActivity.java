/*
 * Hosts a contact picker screen that a caller opens for a result. start puts a title into the
 * intent extras, and _onUIBuild builds a BTBuddySelectionView captioned with that title. The
 * chosen user id comes back under uidKey with RESULT_OK, while Back returns RESULT_CANCELED. The
 * view is torn down in onDestroy.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuddySelectActivity extends BBBaseActionActivity
{
    public static String optionNumKey = "option.num";
    public static String optionTitleKey = "option.title";
    public static String uidKey = "uid";
    /**
     * Request code the caller must match in its onActivityResult to recognise this picker's
     * answer.
     */
    public static int requestCode = 1;
    private BTBuddySelectionView selectionView;
    
    public static void start(Activity activity, String title, int num)
    {
        Intent intent = new Intent();
        intent.setClass(activity, BTBuddySelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(optionNumKey, 1);
        bundle.putString(optionTitleKey, title);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
    
    @Override
    protected void _onUIBuild(Bundle savedInstanceStateBundle)
    {
        super._onUIBuild(savedInstanceStateBundle);
        
        selectionView = new BTBuddySelectionView(this);
        // Reads back the title that start stored under optionTitleKey.
        String title = (String) this._getParamFromIntent(optionTitleKey);
        selectionView.setCaption(title);
        setContentView(selectionView);
    }
    
    @Override
    public void onBackPressed()
    {
        // An empty intent is still passed, so the caller receives RESULT_CANCELED together with a
        // non-null data intent.
        setResult(Activity.RESULT_CANCELED,new Intent());
        this.finish();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if(selectionView != null)
        {
        	// Releases the view's list data; the field is nulled afterwards so a repeated call
        	// skips this step.
        	selectionView.onDestroy();
        }
        selectionView = null;
    }
}
