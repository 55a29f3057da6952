/*
 * Turns the fetched Facebook friend list into local contact records, reconciles them against
 * stored contacts, writes the outcome to the user database and then queues the changes for upload.
 * filterDuplicated splits the work into delete, update and insert lists. The database writes come
 * first, then the refresh event, then the upload queue, so listeners and the uploader are reached
 * only after the data is saved.
 */
package com.zalsabex.facebook2;

import com.zalsabex.contact.ContactSendingQueue;
import com.zalsabex.facebook.FacebookUser;
import com.zalsabex.fbfriends.FriendsCallback;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class FacebookContactImportTask extends FriendsCallback
{
    @Override
    public final void run()
    {
        try
        {
            ArrayList<BBLocalContactInfo> importList = new ArrayList<BBLocalContactInfo>();
           
            // One timestamp is shared by every record in this batch, and the same value is passed
            // to getOutdatedContacts below.
            long version = TimeUtils.getCurrentMillis();
            
            for (FacebookUser friendInfo : friends)
            {
                BBLocalContactInfo contactInfo = new BBLocalContactInfo();
                contactInfo.setNumber(friendInfo.getId());
                contactInfo.setDisplayname(friendInfo.getName());
                contactInfo.setVersion(version);
                contactInfo.setState(0);
                // The friend's Facebook id goes into the number field; type 1 is the same value
                // later passed to getOutdatedContacts.
                contactInfo.setType(1);
                
                importList.add(contactInfo);
                AppLog.d("Importing Contacts: name "+ friendInfo.getName() + " with id : "+ friendInfo.getId());
            }

            // Delete the duplicated contacts:
            ArrayList<BBLocalContactInfo> deleteList = new ArrayList<BBLocalContactInfo>();
            ArrayList<BBLocalContactInfo> updateList = new ArrayList<BBLocalContactInfo>();
            List<BBLocalContactInfo> insertList = new ArrayList<BBLocalContactInfo>();
            
            BBLocalContactInfo.filterDuplicated(importList,
                    UserDatabase.getInstance().contactOps.getOutdatedContacts(version, 1),
                    updateList, deleteList, insertList);
            
            UserDatabase.getInstance().contactOps.deleteContacts(deleteList);
            
            // Handle the update-list:
            UserDatabase.getInstance().contactOps.deleteContacts(updateList);
            // Update entries are deleted above and then written again with state false, while
            // inserts are written with state true; empty lists skip the save.
            if (updateList.size() != 0)
                UserDatabase.getInstance().contactOps.saveContactsWithState(updateList, false);
            
            // Handle the insert-list:
            if (insertList.size() != 0)
                UserDatabase.getInstance().contactOps.saveContactsWithState(insertList, true);
            
            //refresh contact list
            EventBus2.getInstance().post("facebook_friend_get", new BusEvent());
          
            // Send out the sync event to the server through the contact-uploader:
            if (insertList.size() != 0)
                ContactSendingQueue.getInstance().registerQueue(insertList, "1", "facebook");
            
            // Inserts and updates are queued separately, tagged 1 and 2 respectively, and an empty
            // list is never queued.
            if (updateList.size() != 0)
                ContactSendingQueue.getInstance().registerQueue(updateList, "2", "facebook");
        }
        catch (Exception e)
        {
            // Any exception is only logged: writes done before it stay in the database, and the
            // later steps, including the refresh event and the upload queue, are skipped.
            AppLog.logException(e);
        }
    }
}
