/*
 * Singleton registry that maps item type tags to the ContactCell subclass that draws them. The map
 * is filled once in the private constructor, and GroupContactView builds its cells with
 * createByTag using the GroupItem tag.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.ui.view.contact.cell.BuddyContactCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.ContactHeaderCell;
import com.zalsabex.ui.view.contact.cell.GroupChatCell;
import com.zalsabex.ui.view.contact.cell.SectionHeaderCell;
import com.zalsabex.ui.view.contact.cell.UserContactCell;
import com.zalsabex.ui.view.contact.item.GroupItem;
import com.zalsabex.ui.view.contact.item.IndexItem;
import com.zalsabex.ui.view.contact.item.SeparatorItem;
import com.zalsabex.ui.view.contact.item.UserItem;
import com.veltenex.ui.base.ClassRegistry;

public final class ContactCellRegistry extends ClassRegistry<ContactCell>
{
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static ContactCellRegistry instance = new ContactCellRegistry();

    public static ContactCellRegistry getInstance() {
        return instance;
    }

    private ContactCellRegistry() {
        // Three literal tags map to BuddyContactCell, so buddy, online-buddy and new-buddy rows
        // share one cell class.
        HOST_MAPPING.put("buddy_i", BuddyContactCell.class);
        HOST_MAPPING.put("online_buddy_i", BuddyContactCell.class);
        HOST_MAPPING.put(GroupItem.typeName, GroupChatCell.class);
        HOST_MAPPING.put(SeparatorItem.typeName, ContactHeaderCell.class);
        HOST_MAPPING.put(IndexItem.typeName, SectionHeaderCell.class);
        HOST_MAPPING.put(UserItem.typeName, UserContactCell.class);
        HOST_MAPPING.put("newBuddy_i", BuddyContactCell.class);
    }
}
