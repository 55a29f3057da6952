/*
 * Builds the flat row list for the contacts screen from ContactManager's contacts, filtered by the
 * owner's filterType and sorted by alphabet. rebuild puts contacts marked canInvite first under a
 * "recommended" header, then groups the rest under alphabet headers and records each header's row
 * position in ContactIndexManager for the fast-scroll index. filterByQuery instead produces a flat
 * list of name matches, or a single no-result row. Both methods clear items first, so each call
 * replaces the whole list.
 */
package com.zalsabex.ui.view.buddy.add.contacts;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.ContactManager;
import com.zalsabex.ui.view.buddy.add.contacts.adapter.ContactIndexItem;
import com.zalsabex.ui.view.buddy.add.contacts.adapter.ContactItem;
import com.zalsabex.ui.view.buddy.add.contacts.adapter.MobileContactItem;
import com.zalsabex.ui.view.buddy.add.contacts.adapter.NoResultItem;
import com.zalsabex.ui.view.contact.ContactIndexManager;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.ui.base.Section;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public final class ContactsListData implements Section {

	private List<ContactItem> items;
	final ContactsListView owner;
	
	public ContactsListData(ContactsListView view)
    {
		this.owner = view;
        this.items = new ArrayList<ContactItem>();
    }

	@Override
	public final Object getItem(int index) {
		return this.getItemAt(index);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	public final ContactItem getItemAt(int index) {
		return this.items.get(index);
	}

    public final void rebuild()
    {

    	this.items.clear();

    	List<BBLocalContactInfo> temp = ContactManager.filterByType(ContactManager.getInstance().getAllContacts(), this.owner.filterType);
    	List<MobileContactItem> othersList = new ArrayList<MobileContactItem>();
    	
    	// Counts the invitable contacts so the recommended header is added only when at least one
    	// exists.
    	int recommendedCount = 0;
    	ContactsListView.sortByAlphabet(temp);
        for (BBLocalContactInfo contact : temp)
        {
            MobileContactItem item = new MobileContactItem();
            item.setAccountType(this.owner.filterType);
            item.bindContact(contact);
            // Invitable contacts are added straight to items in sorted order; the others are held
            // back for the alphabet sections.
            if (item.canInvite) {
                this.items.add(item);
                recommendedCount++;
            } else {
            	othersList.add(item);
            }
        }

        if (recommendedCount > 0) {
            ContactIndexItem indexItem = new ContactIndexItem();
            indexItem.setTitle(ResourceHelper.getString(R.string.label_recommended));
            // The header is inserted at index 0 after the loop, so it sits above the recommended
            // rows.
            this.items.add(0, indexItem);
        }
        
        
        // Clears old header positions before new ones are recorded.
        ContactIndexManager.getInstance().resetCounts();
        // " " acts as the previous letter, so the first contact normally opens a section. With two
        // recommended rows and others "A","A","B": header at 0, rows 1–2, header "A" at 3, rows
        // 4–5, header "B" at 6, row 7.
        String comparing = " ";
        for (MobileContactItem item : othersList) {
        	String alphabet = item.getContactInfo().getAlphabet();
        	AppLog.debug("Inserting compare" + comparing.compareTo(alphabet));
        	if (comparing.compareTo(alphabet) != 0) {
        		comparing = alphabet;
        		ContactIndexItem indexItem = new ContactIndexItem();
                indexItem.setTitle(alphabet);
                this.items.add(indexItem);
                // The recorded position counts the recommended rows too, so it is the header's
                // real index in items.
                ContactIndexManager.getInstance().setCount(alphabet, this.items.indexOf(indexItem));
        	}
        	this.items.add(item);
        }
    	
        // Must run after every setCount, because the adapter's section lookups read these entries.
        ContactIndexManager.getInstance().rebuildEntries();
    }
	
    public final void filterByQuery(String query)
    {

    	this.items.clear();

    	List<BBLocalContactInfo> temp = ContactManager.filterByType(ContactManager.getInstance().getAllContacts(), this.owner.filterType);

    	ContactsListView.sortByAlphabet(temp);
        for (BBLocalContactInfo contact : temp)
        {
        	// Only the display name is lowercased, so the query must already be lowercase to
        	// match: "ann" matches "Anna", but "Ann" does not.
        	if (!contact.getDisplayname().toLowerCase().contains(query))
        		continue;
        	
            MobileContactItem item = new MobileContactItem();
            item.setAccountType(this.owner.filterType);
            item.bindContact(contact);
            this.items.add(item);
        }
        
        // A placeholder row keeps the list from being empty when nothing matches.
        if (this.items.size() == 0) {
        	this.items.add(new NoResultItem());
        }
    }
}
