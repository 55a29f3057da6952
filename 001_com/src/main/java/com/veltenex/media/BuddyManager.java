/*
 * Keeps buddy data in step with the local database and the server. It aliases buddies with stored
 * or phonebook display names, records extra (non-buddy) contacts and pending requests, and sends
 * add-buddy and contact-list requests through RequestSender. Many methods are static wrappers
 * around UserDatabase's extraBuddyDao; the instance itself holds only the list of pending user
 * ids. The singleton registers with LogoutController when constructed, and logout drops both that
 * list and the static instance. Unread counts in UnreadCounter are raised for recommendations and
 * requests, and a BuddySyncTask posted to the main thread tells the UI they changed.
 */
package com.veltenex.media;

import AccountBinding.Buddy;

import android.text.TextUtils;

import com.zalsabex.StringResources;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.loop.MainThread;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.imageloader.buddy.BuddyUtil;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class BuddyManager implements LogoutListener
{
    /**
     * User ids recorded by addExtraBuddy, kept free of duplicates; removeBuddies takes ids out
     * again.
     */
    private ArrayList<Integer> pendingUserIds;

    /*
     * singleton for buddy list
     */
    private static BuddyManager instance     = null;

    /**
     * Creates the instance on first use; after logout has cleared it, the next call builds and
     * registers a new one.
     */
    public static BuddyManager getInstance()
    {
        if (instance == null)
        {
            instance = new BuddyManager();
        }
        return instance;
    }

    public BuddyManager()
    {
        pendingUserIds = new ArrayList<Integer>();
        // Registering here is what lets logout reset the singleton; each new instance registers
        // again.
        LogoutController.getInstance().addListener(this);

    }

    /**
     * For each buddy, either queues its user id for a remote user-info request, when
     * ContactManager reports its version unset, or, if the database holds a non-empty display name
     * for its account, saves that name as the alias. A null account is looked up as the empty
     * account name. After the loop every contact gets the new state and time, and a single
     * user-info request carries the queued ids, even when none were queued.
     */
    public static void updateContactStates(List<Buddy> contacts, int last_state, int last_state_time)
    {
        // A null list returns before any state update or request is made.
        if (contacts == null)
        {
            return;
        }

        AppLog.debug("update contact state %s %d", last_state, contacts.size());

        List<Integer> userIdList = new ArrayList<Integer>();
        for (Buddy contact : contacts)
        {
            String account_name = "";
            if (contact.account != null)
            {
                account_name = contact.account;
            }

            AppLog.debug("update contact account %s uid %s state %s", account_name, contact.userId, last_state);
            if (ContactManager.getInstance().isVersionUnset(contact.userId))
            {
                // by default retrieve remote user data
                AppLog.debug("update contact account %s uid %s state %s retrieve remote user data", account_name, contact.userId,
                        last_state);
                userIdList.add(contact.userId);
            }
            else
            {
                String display_name = UserDatabase.getInstance().getDisplayName(account_name);
                // alias the buddy with the stored display name
                if (!TextUtils.isEmpty(display_name))
                {
                    BuddyCache.getInstance().saveAlias(contact.userId, display_name, 1);
                }
            }
        }
        // The state update covers every contact, including those whose data is being fetched
        // remotely.
        UserDatabase.getInstance().extraBuddyDao.updateStates(contacts, last_state, last_state_time);
        ContactManager.getInstance().sendUserInfoRequest(new RequestId(), userIdList);
    }

    /**
     * A buddy counts as a new recommendation only when it has no extra-buddy record and no unread
     * session under buddyRecommendKey plus its id, and each such buddy gets one increment.
     * Example: three buddies, one already recorded and one already counted, give one increment and
     * one post. The UI notification is posted at most once per call, and only if something
     * changed.
     */
    public final void addPendingBuddies(List<Buddy> buddies)
    {
        boolean isUpdated = false;
        for (Buddy buddy : buddies)
        {
            BBExtraBuddyInfo info = BuddyManager.getInstance().getExtraBuddyInfo(buddy.userId);
            if (info == null && !UnreadCounter.getInstance().hasSession(UnreadCounter.buddyRecommendKey + buddy.userId))
            {
                UnreadCounter.getInstance().incrementCount(UnreadCounter.buddyRecommendKey + buddy.userId);
                isUpdated = true;
            }
        }

        if (isUpdated)
        {
            MainThread.getInstance().post(new BuddySyncTask(this));
        }
    }

    /**
     * Binary-searches localList for the account name, so the list must be sorted by number in
     * String order. On a hit it scans outward over neighbours with the same number and keeps the
     * longest display name; with no hit it returns the empty string. Example: numbers [a, b, b, c]
     * with names for the two b's of "Bo" and "Bobby", account "b": mid 1 gives "Bo", the next
     * neighbour also matches and gives "Bobby", then both neighbours differ and "Bobby" is
     * returned.
     */
    private static String findDisplayName(BBAccountInfo account, List<BBLocalContactInfo> localList)
    {
        String displayName = "";
        // Binary search: find the index of an account in localList
        int left = 0;
        int right = localList.size() - 1;
        int size = localList.size();
        while (left <= right)
        {
            int mid = (left + right) / 2;
            if (account.getAccountName().compareTo(localList.get(mid).getNumber()) < 0)
            {
                right = mid - 1;
            }
            else if (account.getAccountName().compareTo(localList.get(mid).getNumber()) > 0)
            {
                left = mid + 1;
            }
            else
            {
                // Get the longest display name
                displayName = localList.get(mid).getDisplayname();
                int index = mid;
                // Each pass looks at one neighbour on each side and needs both a previous and a
                // next element to exist.
                while (mid > 0 && index < size - 1)
                {
                    BBLocalContactInfo previousContact = localList.get(mid - 1);
                    BBLocalContactInfo nextContact = localList.get(index + 1);
                    if (previousContact.getNumber().equals(account.getAccountName()))
                    {
                        mid--;
                        if (previousContact.getDisplayname().length() > displayName.length())
                        {
                            displayName = previousContact.getDisplayname();
                        }
                    }
                    if (nextContact.getNumber().equals(account.getAccountName()))
                    {
                        index++;
                        if (nextContact.getDisplayname().length() > displayName.length())
                        {
                            displayName = nextContact.getDisplayname();
                        }
                    }
                    // Once neither neighbour carries the number, no further duplicates can lie
                    // outside them in a sorted list.
                    if (!previousContact.getNumber().equals(account.getAccountName())
                            && !nextContact.getNumber().equals(account.getAccountName()))
                    {
                        return displayName;
                    }
                }
                break;
            }
        }
        return displayName;
    }

    /**
     * Reads the start time for "facebook" or "mobile" from the database integers kept under keys
     * 11 and 10; any other source sends 0. It then asks the server for that source's contact list.
     * The result says whether RequestSender accepted the request, not that any data has arrived.
     */
    public static boolean isAccountSourceSynced(String source)
    {
        int lastTime = 0;
        if (source.equals("facebook"))
        {
            lastTime = UserDatabase.getInstance().getInt(11);
        }
        else if (source.equals("mobile"))
        {
            lastTime = UserDatabase.getInstance().getInt(10);
        }

        {
            if (RequestSender.getInstance().requestContactList(lastTime, source))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Merge-joins buddies sorted by user id with the mobile accounts from accountDao. The server
     * index only moves forward, so getByAccountType must return the accounts in ascending user id
     * order. Each buddy whose id equals an account's user id gets as alias the longest phonebook
     * name that findDisplayName finds for that account.
     */
    public final void updateContactNames(List<Buddy> buddies)
    {
        if (buddies == null)
        {
            return;
        }

        AppLog.warn("Updating %d buddies", buddies.size());
        BuddyUtil.getInstance();

        List<BBAccountInfo> accountInfoList = UserDatabase.getInstance().accountDao
                .getByAccountType(BBAccountInfo.ACCOUNT_TYPE_MOBILE);
        List<BBLocalContactInfo> localList = UserDatabase.getInstance().getLocalContacts();

        // Sorting a copy leaves the caller's list in its original order.
        List<Buddy> clonedList = new ArrayList<Buddy>(buddies);
        try
        {
            // A failed sort is only logged, and the merge then runs on the copy as it stands.
            Collections.sort(clonedList, new BuddyUserIdComparator(this));
        }
        catch (Exception e)
        {
            AppLog.logException(e);
        }

        int clientIndex = 0, serverIndex = 0;
        int localSize = clonedList.size();
        int serverSize = accountInfoList.size();

        while (clientIndex < localSize)
        {
            // Pick the next buddy
            int nextUserId = clonedList.get(clientIndex).userId;

            // There are two cases where we quit
            // a) we run out of server accounts
            // b) the current server account is not less than nextUserId, we
            // should stop
            while (serverIndex < serverSize)
            {
                BBAccountInfo currentAccountInfo = accountInfoList.get(serverIndex);
                if (currentAccountInfo.getUserId() >= nextUserId)
                {
                    break;
                }
                serverIndex++;
            }

            // Case 1: we are at the end, we can stop
            if (serverIndex == serverSize)
            {
                break;
            }

            // Check matching, if we find a match, let's save it
            BBAccountInfo accountInfo = accountInfoList.get(serverIndex);
            // Example: buddy ids [3, 5, 9] and account ids [2, 5, 7]. For 3 the index stops at 5
            // with no match, 5 matches, and for 9 the index runs past 7 to the end, so the outer
            // loop breaks.
            if (nextUserId == accountInfo.getUserId())
            { // match
                String displayName = findDisplayName(accountInfo, localList);
                try
                {
                    // A failure while aliasing one buddy is logged and the loop goes on with the
                    // next.
                    BuddyCache.getInstance().saveAlias(nextUserId, displayName, 1);
                }
                catch (Exception e)
                {
                    AppLog.error(Arrays.toString(e.getStackTrace()));
                }
            }
            clientIndex++;
        }
    }

    /**
     * Deletes the extra-buddy rows and drops the ids from the pending list, so a later
     * addExtraBuddy can add them again; removeAll matches Integer values.
     */
    public final void removeBuddies(List<Integer> userIds)
    {
        UserDatabase.getInstance().extraBuddyDao.deleteByUserIds(userIds);
        pendingUserIds.removeAll(userIds);
    }

    /**
     * Makes sure an unread session exists under nonBuddyMsgPrefix and under buddyReqKey for the
     * user, incrementing each only when it is missing, so repeated calls add nothing once the
     * sessions exist. Then it stores the alias in the extra-buddy table.
     */
    public static void updateBuddyAlias(int userId, String display_name)
    {

        if (!UnreadCounter.getInstance().hasSession(UnreadCounter.nonBuddyMsgPrefix + userId))
        {
            UnreadCounter.getInstance().incrementCount(UnreadCounter.nonBuddyMsgPrefix + userId);
        }
        if (!UnreadCounter.getInstance().hasSession(UnreadCounter.buddyReqKey + userId))
        {
            UnreadCounter.getInstance().incrementCount(UnreadCounter.buddyReqKey + userId);
        }
        UserDatabase.getInstance().extraBuddyDao.updateAlias(userId, display_name);
    }

    /**
     * Writes through saveExtraBuddy with 0 as its third argument and returns whatever that call
     * returns.
     */
    public static BBExtraBuddyInfo getExtraBuddy(int userId, int type, int source)
    {
        return UserDatabase.getInstance().extraBuddyDao.saveExtraBuddy(userId, source, 0, type);
    }

    /**
     * Saves the row, then records the id once; contains boxes the int, so the check compares by
     * value.
     */
    public final void addExtraBuddy(int userId, int type, int source)
    {
        UserDatabase.getInstance().extraBuddyDao.saveExtraBuddy(userId, 1, source, type);

        if (!pendingUserIds.contains(userId))
        {
            pendingUserIds.add(userId);
        }
    }

    /**
     * Returns the live list rather than a copy, so callers that change it change the manager's
     * state.
     */
    public final List<Integer> getPendingUserIds()
    {
        return this.pendingUserIds;
    }

    /**
     * Puts type 5 rows first, then type 3 and type 1 rows with any row also present in the type 5
     * list removed by equals, and sorts all of these newest first. Type 4 rows are appended after
     * the sort without ordering, so they come after every other row.
     */
    public final List<BBExtraBuddyInfo> getExtraBuddyList()
    {
        List<BBExtraBuddyInfo> resultList = new ArrayList<BBExtraBuddyInfo>();
        List<BBExtraBuddyInfo> phonebookList = UserDatabase.getInstance().extraBuddyDao.getByType(3);
        List<BBExtraBuddyInfo> facebookList = UserDatabase.getInstance().extraBuddyDao.getByType(1);
        List<BBExtraBuddyInfo> mobileList = UserDatabase.getInstance().extraBuddyDao.getByType(4);
        List<BBExtraBuddyInfo> shareList = UserDatabase.getInstance().extraBuddyDao.findByType(5);
        if (shareList != null)
        {
            resultList.addAll(shareList);
        }

        /*
         * remove duplicate items
         */
        if (phonebookList != null && shareList != null)
        {
            phonebookList.removeAll(shareList);
        }
        resultList.addAll(phonebookList);

        if (facebookList != null)
        {
            if (shareList != null)
            {
                facebookList.removeAll(shareList);
            }
            resultList.addAll(facebookList);
        }

        // desc time order
        Collections.sort(resultList, new ExtraInfoTimeDescComparator(this));

        if (mobileList != null)
        {
            resultList.addAll(mobileList);
        }
        return resultList;
    }

    /**
     * Concatenates all rows with the type 5 rows and sorts the result oldest first; no duplicates
     * are removed.
     */
    public static List<BBExtraBuddyInfo> getSortedExtraBuddies()
    {
        List<BBExtraBuddyInfo> resultList = new ArrayList<BBExtraBuddyInfo>();
        List<BBExtraBuddyInfo> reqList = UserDatabase.getInstance().extraBuddyDao.getAll();
        List<BBExtraBuddyInfo> shareList = UserDatabase.getInstance().extraBuddyDao.getByType(5);
        if (reqList != null)
        {
            resultList.addAll(reqList);
        }
        if (shareList != null)
        {
            resultList.addAll(shareList);
        }
        // asc time order
        Collections.sort(resultList, new ExtraInfoTimeAscComparator());
        return resultList;
    }

    /**
     * A source of -1 means take it from the stored record, falling back to 8 when there is no
     * record or the stored source is itself -1. Example: -1 with a stored source of 2 sends 2. The
     * record is marked as accepting before the result is sent.
     */
    public final boolean acceptInvitation(int userId, boolean deny, int source, RequestId requestId)
    {
        BBExtraBuddyInfo info = getExtraBuddyInfo(userId);
        if (source == -1)
        {
            source = info != null ? info.getSource() : 8;
        }
        if (source == -1)
        {
            source = 8;
        }
        if (info != null)
        {
            info.acceptingInvitation = true;
        }
        return RequestSender.getInstance().sendAddBuddyResult(userId, source, requestId);
    }

    /*-----------------------------------------------------------------------------/
    /								Public Methods
    /-----------------------------------------------------------------------------*/
    public static boolean sendInvitation(int userId, String display_name, int type, boolean isMobile)
    {
        // Saves the pending row with 3 for mobile and 2 otherwise as saveExtraBuddy's second
        // argument. The row is written even when the request then returns false.
        if (isMobile)
        {
            UserDatabase.getInstance().extraBuddyDao.saveExtraBuddy(userId, 3, 0, type);
        }
        else
        {
            UserDatabase.getInstance().extraBuddyDao.saveExtraBuddy(userId, 2, 0, type);
        }
        return RequestSender.getInstance().requestAddBuddy(userId, display_name, type, null);
    }

    public static void fetchBuddyInfo(int userId, RequestId requestId)
    {
        RequestSender.getInstance().addService(userId, requestId);
    }

    public static void resetRequestState()
    {
        RequestSender.getInstance().requestMyServices(null);
    }

    public static BBExtraBuddyInfo getExtraBuddyInfo(int userId)
    {
        return UserDatabase.getInstance().extraBuddyDao.getByUserId(userId);
    }

    /**
     * Clearing the static reference makes getInstance build a fresh manager; this instance's
     * pending list is discarded.
     */
    @Override
    public final void logout()
    {
        this.pendingUserIds = null;
        instance = null;
    }

    /**
     * Maps source codes to string resource ids. Codes 9 and 10 share a label, and 8 and any
     * unlisted code fall through to label_source_others.
     */
    public static int getSourceLabel(int source)
    {
        switch (source)
        {
        case 0:
            return StringResources.label_source_mobile_import;
        case 1:
            return StringResources.label_source_facebook_import;
        case 2:
            return StringResources.label_source_look_around;
        case 3:
            return StringResources.label_source_share_contact;
        case 4:
            return StringResources.label_source_search;
        case 5:
            return StringResources.label_source_qr_code;
        case 6:
            return StringResources.title_shake;
        case 7:
            return StringResources.label_source_mobile_request;
        case 9:
            return StringResources.label_source_like;
        case 10:
            return StringResources.label_source_like;
        case 11:
            return StringResources.title_radar;
        case 12:
            return StringResources.label_source_forum;
        default:
            return StringResources.label_source_others;
        }
    }

    // The names under which the buddy reload, the add-buddy result and the buzz items call the
    // buddy list.

    /** Asks the server again for the contact list of the source ("mobile" or "facebook"). */
    public final boolean updateBuddyList(String source)
    {
        return isAccountSourceSynced(source);
    }

    /** Stores the extra buddy's remote state (BBExtraBuddyInfo.R_STATE_*), its local state kept. */
    public final BBExtraBuddyInfo updateExtraBuddyState(int userId, int source, int remoteState)
    {
        return UserDatabase.getInstance().extraBuddyDao.saveExtraBuddy(userId, 0, remoteState, source);
    }

    public final boolean isMyBuddy(int userId)
    {
        return isBuddy(userId);
    }

    /**
     * Answers from BuddyCache alone, without reading the database.
     */
    public final boolean isBuddy(int userId)
    {
        return BuddyCache.getInstance().isBuddy(userId);
    }
}
