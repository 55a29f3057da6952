/*
 * Reacts to taps on the picker list and owns its adapter and its BuddySelectDataSource section. A
 * tapped buddy row finishes the activity with RESULT_OK and that buddy's user id under uidKey. The
 * public-accounts row opens the public-account picker and leaves the answer to
 * SelectionResultCallback.
 */
package com.zalsabex.ui.view.buddy.selection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.contact.cell.BadgeCell;
import com.zalsabex.ui.view.contact.cell.BuddyContactCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.publicaccount.BTContactPublicAccountActivity;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.ListViewPresenter;
import com.veltenex.util.ResourceHelper;

public final class BuddySelectListController extends ListViewPresenter
{
    
    /**
     * Created with the field, so the same callback instance is registered every time the
     * public-accounts row is tapped.
     */
    private ActivityResultCallback resultCallback = new SelectionResultCallback(this);
    
    public BuddySelectListController()
    {
        m_adapter = new BuddySelectAdapter(this);
        m_section = new BuddySelectDataSource();
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes the section directly, so it must match the order in which the data
        // source built its cells.
        ContactCell cell = (ContactCell) m_section.getItem(position);
        
        if(cell instanceof BuddyContactCell)
        {
            Activity activity = _getHostView().getActivity();
            Intent intent = new Intent();
            intent.putExtra(BTBuddySelectActivity.uidKey, ((BuddyItem)cell.getData()).getBuddyInfo().getUserId());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        if(cell instanceof BadgeCell)
        {
            // The row is recognised by its title text, which matches because PublicAccountCell
            // returns the same string resource.
            if(((BadgeCell)cell).getTitle().equals(ResourceHelper.getString(R.string.label_public_accounts)))
            {
                // The callback is registered under request code 1 before the activity is started
                // with that same code, so its result is routed back to it.
                _getHostView().registerActivityForResultCallback(1, resultCallback);
                BTContactPublicAccountActivity.startForSelection(_getHostView().getActivity(), 1);
            }
        }
    }
}
