/*
 * Builds the rows of the contact tab as ContactCells. reload collects everything into the staging
 * list cells, which reset then swaps into the shown list m_hostList; performFilter instead
 * rebuilds m_hostList at once from the buddies whose names match a search. Both turn ContactItems
 * into cells through ContactCellRegistry and hand each letter section's first row to
 * ContactIndexManager before rebuilding its entries, so the side index points at the rows as
 * shown. onDestroy drops the shown list.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.club.ClubAPI;
import com.zalsabex.ui.view.contact.cell.BuddyContactCell;
import com.zalsabex.ui.view.contact.cell.ContactCell;
import com.zalsabex.ui.view.contact.cell.ContactsCountCell;
import com.zalsabex.ui.view.contact.cell.InviteFriendCell;
import com.zalsabex.ui.view.contact.cell.NoResultCell;
import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.zalsabex.ui.view.contact.item.ContactItem;
import com.zalsabex.ui.view.contact.item.IndexItem;
import com.zalsabex.ui.view.contact.item.NewBuddyItem;
import com.zalsabex.ui.view.contact.item.OnlineBuddyItem;
import com.zalsabex.ui.view.contact.item.SeparatorItem;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ContactList extends BaseListAdapter<ContactCell> {
   /**
    * Staging list filled by reload; it stays hidden until reset moves it into m_hostList.
    */
   List<ContactCell> cells = new ArrayList();

   @Override
   public final void reset() {
      // Nothing is swapped while cells is empty, so a reset without a prior reload leaves the
      // shown rows alone; reload always ends with an invite cell, so after it the swap does
      // happen.
      if(this.m_hostList != null && this.cells != null && this.cells.size() > 0) {
         this.m_hostList.clear();
         this.m_hostList.addAll(this.cells);
         this.cells.clear();
      }

   }

   /**
    * Returns null rather than throwing when the index is past the end of the shown list.
    */
   public final ContactCell getCell(int index) {
      ContactCell cell = null;
      if(this.m_hostList.size() > index) {
         cell = this.m_hostList.get(index);
      }

      return cell;
   }

   public final synchronized void reload() {
      // Row order built here: pinned entry cells (friend requests, recommended, public accounts,
      // clubs, groups, each only when it has content), then the online header with its buddies,
      // the new contacts separator with pending buddies, letter headers with every buddy, and last
      // the invite cell plus a count cell for large lists.
      this.cells.clear();
      List<BBBuddyIdInfo> buddyList = new ArrayList();
      BuddyCache.getInstance().fillBuddies(buddyList);
      BuddyCache.getInstance().sortByAlphabet(buddyList);
      List<ContactItem> hostList = new ArrayList();
      ContactIndexManager.getInstance().resetCounts();
      // An empty starting letter makes the first buddy always open a section.
      String currentLetter = "";
      boolean hasSection = false;
      IndexItem onlineItem = new IndexItem(ResourceHelper.getString(R.string.label_online));
      hostList.add(onlineItem);

      for(BBBuddyIdInfo buddy : buddyList) {
         // Only buddies that are online and have last seen enabled go into the online section.
         if(buddy.isOnline() && buddy.isLastSeenEnabled()) {
            OnlineBuddyItem onlineBuddy = new OnlineBuddyItem(buddy);
            hostList.add(onlineBuddy);
            if(!hasSection) {
               hasSection = true;
            }
         }
      }

      // drop the "online" header when nobody is online
      if(!hasSection) {
         hostList.remove(hostList.size() - 1);
      }

      List<Integer> listNewBuddy = BuddyManager.getInstance().getPendingUserIds();
      if(!listNewBuddy.isEmpty()) {
         SeparatorItem separator = new SeparatorItem(ResourceHelper.getString(R.string.label_new_contacts));
         hostList.add(separator);

         for(Integer buddyId : listNewBuddy) {
            // Pending ids missing from the buddy cache are skipped, but the separator added above
            // stays.
            BBBuddyIdInfo entity = BuddyCache.getInstance().getBuddy(buddyId.intValue());
            if(entity != null) {
               NewBuddyItem newItem = new NewBuddyItem(entity);
               hostList.add(newItem);
            }
         }
      }

      // Pinned cells go straight into cells, ahead of every item from hostList, which is only
      // converted further down.
      int extraBuddies = BuddyManager.getInstance().getExtraBuddyList().size();
      if(extraBuddies != 0) {
         FriendRequestsItem friendRequests = new FriendRequestsItem(this);
         this.cells.add(friendRequests);
      }

      BuddyManager.getInstance();
      // The recommended row shows when the general recommendation count plus the count for type 5
      // is above zero.
      boolean suggest = UserDatabase.getInstance().recommendDao.getCount() + UserDatabase.getInstance().recommendDao.getCountByType(5) > 0L;
      if(suggest) {
         RecommendedFriendsItem recommended = new RecommendedFriendsItem(this);
         this.cells.add(recommended);
      }

      List<BBBuddyIdInfo> services = new ArrayList();
      BuddyCache.getInstance().fillServices(services);
      if(services.size() != 0) {
         PublicAccountsItem publicAccounts = new PublicAccountsItem(this);
         this.cells.add(publicAccounts);
      }

      AppUpdateManager updateManager = AppUpdateManager.getInstance();
      MyUserInfoManager userMgr = MyUserInfoManager.getInstance();
      // The clubs row appears only when AppUpdateManager enables clubs for the region derived from
      // the user's account.
      if(updateManager.isClubEnabled(PhoneNumberHelper.regionForCode(userMgr.getAccount(), "ALL"))) {
         ClubAPI clubApi = new ClubAPI();
         List clubIds = clubApi.getAllClubIds();
         ClubsItem clubs = new ClubsItem(this, clubIds);
         this.cells.add(clubs);
      }

      Collection<DiscussionHolder> discussions = DiscussionInfoManager.getInstance().getDiscussions();
      if(discussions != null && !discussions.isEmpty()) {
         // Only discussions with hasOptionBit4 set are counted, and the groups row is added only
         // for a count of at least one.
         int groupCount = 0;
         Iterator<DiscussionHolder> holders = discussions.iterator();

         while(holders.hasNext()) {
            DiscussionHolder holder = holders.next();
            if(holder.hasOptionBit4()) {
               ++groupCount;
            }
         }

         if(groupCount > 0) {
            GroupsItem groups = new GroupsItem(this, groupCount);
            this.cells.add(groups);
         }
      }

      // Position counts the pinned entry cells already in cells plus the items in hostList, so
      // the index positions match the rows as shown.
      int position = this.cells.size() + hostList.size();

      // Example: with two pinned cells, the online header and one online buddy, position starts at
      // 4; a first buddy under A puts the A header at 4 and the buddy at 5.
      for(BBBuddyIdInfo buddy : buddyList) {
         String letter = buddy.getAlphabet();
         if(!letter.equals(currentLetter)) {
            currentLetter = letter;
            IndexItem indexItem = new IndexItem(letter);
            hostList.add(indexItem);
            // The stored value is the header's row, which the index bar later scrolls to.
            ContactIndexManager.getInstance().setCount(letter, position);
            ++position;
         }

         BuddyItem buddyItem = new BuddyItem(buddy);
         hostList.add(buddyItem);
         ++position;
      }

      // Has to follow every setCount call so the entries pick up this pass's rows.
      ContactIndexManager.getInstance().rebuildEntries();

      Iterator<ContactItem> items = hostList.iterator();

      while(items.hasNext()) {
         ContactItem item = items.next();
         // Tags without a registered cell are logged and skipped; the casts below throw unless the
         // buddy tags produce BuddyContactCell instances.
         ContactCell cell = ContactCellRegistry.getInstance().createByTag(item.getType());
         if(cell != null) {
            if(item.getType().equals("newBuddy_i")) {
               ((BuddyContactCell)cell).newBuddy = true;
            }

            if(item.getType().equals("buddy_i")) {
               ((BuddyContactCell)cell).newBuddy = false;
            }

            String type = item.getType();
            // Display modes: newBuddy_i uses 1, buddy_i uses 0, online_buddy_i uses 2; any other
            // tag keeps the cell's own mode.
            switch(type) {
            case "newBuddy_i":
               ((BuddyContactCell)cell).setDisplayMode(1);
               break;
            case "buddy_i":
               ((BuddyContactCell)cell).setDisplayMode(0);
               break;
            case "online_buddy_i":
               ((BuddyContactCell)cell).setDisplayMode(2);
            }

            cell.setData(item);
            this.cells.add(cell);
         } else {
            AppLog.error("can not create the host by tag:%s", new Object[]{item.getType()});
         }
      }

      InviteFriendCell inviteCell = new InviteFriendCell();
      this.cells.add(inviteCell);
      // The count cell appears only from 30 buddies up: 30 adds it, 29 does not.
      if(buddyList.size() >= 30) {
         ContactsCountCell countCell = new ContactsCountCell(buddyList.size());
         this.cells.add(countCell);
      }

   }

   @Override
   public final void onDestroy() {
      // Afterwards reset and performFilter do nothing, since both check for a null list.
      this.m_hostList.clear();
      this.m_hostList = null;
   }

   /**
    * Every space-separated word of the filter must appear in the lowercased input, in any order.
    * Example: "an li" matches "Anna Lim". The filter itself is not lowercased: the search view
    * hands it over in lower case.
    */
   private static boolean matchesFilter(String input, String filter) {
      boolean isMatch = true;
      String[] parts = filter.split(" ");
      if(parts.length == 0) {
         isMatch = true;
      } else {
         // With a single word the first check decides alone; an empty filter yields one empty
         // word, which every name contains, so everything matches.
         isMatch = input.toLowerCase().contains(parts[0]);
         if(!isMatch) {
            isMatch = false;
         } else {
            // Once a word misses, isMatch stays false for the rest of the loop.
            for(int i = 1; i < parts.length; ++i) {
               if(isMatch && input.toLowerCase().contains(parts[i])) {
                  isMatch = true;
               } else {
                  isMatch = false;
               }
            }
         }
      }

      return isMatch;
   }

   @Override
   public final void performFilter(String filter) {
      // Works on m_hostList directly and leaves cells alone; filtered results carry no pinned
      // cells, online section, invite cell or count cell.
      if(this.m_hostList != null) {
         this.m_hostList.clear();
         List<BBBuddyIdInfo> buddyList = new ArrayList();
         BuddyCache.getInstance().fillBuddies(buddyList);
         BuddyCache.getInstance().sortByAlphabet(buddyList);
         List<ContactItem> hostList = new ArrayList();
         // hostList was just created, so this is always 0 and the separator lands at the top.
         int newBuddyCount = hostList.size();
         List<Integer> listNewBuddy = BuddyManager.getInstance().getPendingUserIds();
         if(!listNewBuddy.isEmpty()) {
            for(Integer buddyId : listNewBuddy) {
               BBBuddyIdInfo entity = BuddyCache.getInstance().getBuddy(buddyId.intValue());
               if(entity != null && matchesFilter(entity.getDisplayName(), filter)) {
                  NewBuddyItem newItem = new NewBuddyItem(entity);
                  hostList.add(newItem);
               }
            }
         }

         // The separator is added only when at least one pending buddy matched.
         if(hostList.size() > newBuddyCount) {
            SeparatorItem separator = new SeparatorItem(ResourceHelper.getString(R.string.label_new_contacts));
            hostList.add(newBuddyCount, separator);
         }

         ContactIndexManager.getInstance().resetCounts();
         String currentLetter = "";
         // Positions start right after the new-contact rows, since nothing else comes before them
         // in this list.
         int counter = hostList.size();

         for(BBBuddyIdInfo buddy : buddyList) {
            if(matchesFilter(buddy.getDisplayName(), filter)) {
               String letter = buddy.getAlphabet();
               if(!letter.equals(currentLetter)) {
                  currentLetter = letter;
                  IndexItem indexItem = new IndexItem(letter);
                  hostList.add(indexItem);
                  ContactIndexManager.getInstance().setCount(letter, counter);
                  ++counter;
               }

               BuddyItem buddyItem = new BuddyItem(buddy);
               hostList.add(buddyItem);
               ++counter;
            }
         }

         ContactIndexManager.getInstance().rebuildEntries();
         Iterator<ContactItem> items = hostList.iterator();

         while(items.hasNext()) {
            ContactItem item = items.next();
            ContactCell cell = ContactCellRegistry.getInstance().createByTag(item.getType());
            if(cell != null) {
               if(item.getType().equals("newBuddy_i")) {
                  ((BuddyContactCell)cell).newBuddy = true;
               }

               if(item.getType().equals("buddy_i")) {
                  ((BuddyContactCell)cell).newBuddy = false;
               }

               String type = item.getType();
               switch(type) {
               case "newBuddy_i":
                  ((BuddyContactCell)cell).setDisplayMode(1);
                  break;
               case "buddy_i":
                  ((BuddyContactCell)cell).setDisplayMode(0);
                  break;
               case "online_buddy_i":
                  ((BuddyContactCell)cell).setDisplayMode(2);
               }

               cell.setData(item);
               this.m_hostList.add(cell);
            } else {
               AppLog.error("can not create the host by tag:%s", new Object[]{item.getType()});
            }
         }

         // An empty result gets a single no-result row, so the list is not left empty.
         if(this.m_hostList.size() == 0) {
            NoResultCell noResult = new NoResultCell();
            this.m_hostList.add(noResult);
         }
      }

   }

   /**
    * Counts the cells before the header whose letter is the online label (all cells when there is
    * none) and reports whether firstVisibleItem lies past that index; a header at index 3 gives
    * true for 4 and false for 3.
    */
   public final boolean isBeforeOnlineSection(int firstVisibleItem) {
      int count = 0;
      Iterator<ContactCell> iterator = this.m_hostList.iterator();

      while(iterator.hasNext()) {
         ContactCell cell = iterator.next();
         if(cell.getData() instanceof IndexItem && ((IndexItem)cell.getData()).getLetter().equals(ResourceHelper.getString(R.string.label_online))) {
            break;
         }

         ++count;
      }

      return count < firstVisibleItem;
   }
}
