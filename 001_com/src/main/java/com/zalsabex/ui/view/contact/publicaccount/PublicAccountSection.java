/*
 * Rebuilds the public account cells on reset. It fetches the service buddies from BuddyCache and
 * sorts them alphabetically. It then inserts an index header before each new letter and records
 * that header's list position in ContactIndexManager. Finally, it turns each item into a cell
 * through ContactCellRegistry.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import com.zalsabex.ui.view.contact.ContactCellRegistry;
import com.zalsabex.ui.view.contact.ContactIndexManager;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.IndexItem;
import com.zalsabex.ui.view.contact.item.UserItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public final class PublicAccountSection extends BaseListAdapter<ContactCell> {

    @Override
    public final void reset() {
        // After onDestroy, m_hostList is null, so a later reset does nothing.
        if (m_hostList != null) {
            m_hostList.clear();

            List<BBBuddyIdInfo>      list = new ArrayList<BBBuddyIdInfo>();
            BuddyCache.getInstance().fillServices(list);
            BuddyCache.getInstance().sortByAlphabet(list);
            
            List<ContactItem>       itemList = new ArrayList<ContactItem>();
            
            ContactIndexManager.getInstance().resetCounts();
            String mLetter = "";
            // Tracks the index the next item will take in itemList, starting at 0.
            int position = itemList.size();
            
            for (final BBBuddyIdInfo buddy : list) {
                final String letter = buddy.getAlphabet();
                // Example: buddies Alice, Amy and Bob with letters A, A and B give the items [A,
                // Alice, Amy, B, Bob]. setCount records A at position 0 and B at position 3.
                if (!letter.equals(mLetter)) {
                    mLetter = letter;
                    itemList.add(new IndexItem(mLetter));
                    ContactIndexManager.getInstance().setCount(mLetter, position);
                    position++;
                }
                final UserItem userItem = new UserItem(buddy.getUserInfo());
                itemList.add(userItem);
                position++;
            }
            // Entries are rebuilt only after every letter's count is set, so the adapter's section
            // lookups see the new positions.
            ContactIndexManager.getInstance().rebuildEntries();
           
            for (final ContactItem data : itemList) {
                final ContactCell cell = ContactCellRegistry.getInstance().createByTag(data.getType());
                // An item whose type has no registered cell is logged and left out of the list.
                if (cell == null) {
                    AppLog.error("can not create the host by tag:%s", data.getType());
                    continue;
                }

                cell.setData(data);
                m_hostList.add(cell);
            }
        }
    }

    @Override
    public final void onDestroy() {
        m_hostList.clear();
        m_hostList = null;
    }
}
