/*
 * Builds the picker's rows from the buddy cache. reset and performFilter both fetch all buddies
 * and sort them by alphabet. They put a letter header before each run of names sharing a letter,
 * record each header's position in ContactIndexManager, and turn every item into a cell through
 * ContactCellRegistry by its type tag. reset also puts a public-accounts entry at the top when the
 * cache holds any services, while performFilter keeps only buddies whose lowercased display name
 * contains the query.
 */
package com.zalsabex.ui.view.buddy.selection;

import com.zalsabex.ui.view.contact.ContactCellRegistry;
import com.zalsabex.ui.view.contact.ContactIndexManager;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.IndexItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.chat3.AlphabetIndexer;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public final class BuddySelectDataSource extends BaseListAdapter<ContactCell>
{
    @Override
    public final void reset()
    {
        // Does nothing once onDestroy has nulled the list.
        if(m_hostList != null)
        {
            m_hostList.clear();
            
            List<BBBuddyIdInfo> buddyList = new ArrayList<BBBuddyIdInfo>();
            BuddyCache.getInstance().fillBuddies(buddyList);
            // Sorting is what makes the header grouping work: buddies with the same letter must be
            // adjacent, or that letter would get several headers.
            BuddyCache.getInstance().sortByAlphabet(buddyList);
            
            List<BBBuddyIdInfo> serviceList = new ArrayList<BBBuddyIdInfo>();
            BuddyCache.getInstance().fillServices(serviceList);
            
            // The services list only decides whether the public-accounts entry appears; its
            // entries are not added as rows.
            if(serviceList.size() != 0)
            {
            	m_hostList.add(new PublicAccountCell(this));
            }
            
            List<ContactItem> itemList = new ArrayList<ContactItem>();
            
            // Starts as an empty string, so the first buddy always opens a header.
            String lastLetter = "";
            // index is the position the next item takes in itemList, starting at zero. For Amy,
            // Ann, Bob: header A at 0, Amy 1, Ann 2, header B at 3, Bob 4, so setCount receives
            // (A, 0) and (B, 3).
            int index = itemList.size();
            for(BBBuddyIdInfo itemObj : buddyList)
            {
                    String letter = AlphabetIndexer.getInstance().getLetter(itemObj.getDisplayName());
                    if(!letter.equals(lastLetter))
                    {
                        lastLetter = letter;
                        itemList.add(new IndexItem(letter));
                        ContactIndexManager.getInstance().setCount(letter,index++);
                    }
                    
                    ContactItem contactItem = new BuddyItem(itemObj);
                    itemList.add(contactItem);
                    index++;
            }
            
            // Runs only after every header position has been recorded.
            ContactIndexManager.getInstance().rebuildEntries();
            
            for(ContactItem itemObj : itemList)
            {
                ContactCell cell = ContactCellRegistry.getInstance().createByTag(itemObj.getType());
                
                // Items whose tag the registry cannot map are logged and left out of the list.
                if(cell != null) 
                {
                    cell.setData(itemObj);
                    m_hostList.add(cell);
                } else 
                {
                    AppLog.error("can not create the host by tag:%s", itemObj.getType());
                }
                
            }
        }
    }
    
    @Override
    public final void onDestroy()
    {
    	this.m_hostList.clear();
        this.m_hostList = null;
    }
    
    /**
     * 根据字符过滤
     */
    @Override
    public final void performFilter(String source)
    {
        super.performFilter(source);
        // Fetches and sorts again from the cache instead of filtering the rows already built, so
        // header positions are recomputed for the matching subset only.
        List<BBBuddyIdInfo> buddyList = new ArrayList<BBBuddyIdInfo>();
        BuddyCache.getInstance().fillBuddies(buddyList);
        BuddyCache.getInstance().sortByAlphabet(buddyList);
        List<ContactItem> itemList = new ArrayList<ContactItem>();
        
        String lastLetter = "";
        int index = itemList.size();
        for(BBBuddyIdInfo itemObj : buddyList)
        {
            // Only the display name is lowercased: the search view hands the query over in lower
            // case. The public-accounts entry is not re-added here.
            if(!itemObj.getDisplayName().toLowerCase().contains(source))
            {
                continue;
            }
            
            String letter = AlphabetIndexer.getInstance().getLetter(itemObj.getDisplayName());
            // Headers appear only for letters that have at least one matching buddy.
            if(!letter.equals(lastLetter))
            {
                lastLetter = letter;
                itemList.add(new IndexItem(letter));
                ContactIndexManager.getInstance().setCount(letter,index++);
            }
            
            ContactItem contactItem = new BuddyItem(itemObj);
            itemList.add(contactItem);
            index++;
        }
        
        ContactIndexManager.getInstance().rebuildEntries();
        
        for(ContactItem itemObj : itemList)
        {
            ContactCell cell = ContactCellRegistry.getInstance().createByTag(itemObj.getType());
            
            if(cell != null) 
            {
                cell.setData(itemObj);
                m_hostList.add(cell);
            } else 
            {
                AppLog.error("can not create the host by tag:%s", itemObj.getType());
            }
            
        }
    }
}
