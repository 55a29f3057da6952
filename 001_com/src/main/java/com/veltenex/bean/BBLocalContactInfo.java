/*
 * ORMLite entity for a local contact in bb_local_contact_info, keyed by its number string, with a
 * display name, a type (mobile, FB or GA), a sync state and a version. Each STATE_* value exists
 * as an int and as a matching string. filterDuplicated sorts an old and a new contact list by
 * number and then name, and walks both together like a merge, placing contacts into new, unchanged
 * or old result lists.
 */
package com.veltenex.bean;

import com.veltenex.chat3.AlphabetIndexer;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collections;
import java.util.List;

@DatabaseTable(tableName = "bb_local_contact_info")
public class BBLocalContactInfo {

    public final static int TYPE_MOBILE = 0;
    public final static int TYPE_FB = 1; 
    public final static int TYPE_GA = 2;
    
    public final static String TYPE_FIELD_NAME = "type";
    public final static String NUMBER_FIELD_NAME = "number";
    public final static String STATE_FIELD_NAME = "state";
    public final static String VERSION_FIELD_NAME = "version";
    

    public final static int STATE_OK_VAL = 0;
    public final static String STATE_OK = "0";
    
    public final static int STATE_TO_DELETE_VAL = 1;
    public final static String STATE_TO_DELETE = "1";

    public final static int STATE_TO_ADD_VAL = 2;
    public final static String STATE_TO_ADD = "2";

    @DatabaseField(defaultValue = "0")
    private int type = 0;

    /**
     * The number is the primary key, so two contacts with the same number share one row.
     */
    @DatabaseField(id = true)
    String number;

    @DatabaseField(index = true)
    String displayname;

    @DatabaseField(defaultValue = "0")
    private int state;

    @DatabaseField(defaultValue = "0")
    private long version;
    
    /**
     * Not a column. It is computed from the display name on first use and cached, and
     * setDisplayname does not clear it.
     */
    private String alphabet;

    /////////////////////////////////////////////////////////////////////

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }
    
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * Built by AlphabetIndexer from the display name the first time it is asked for; later calls
     * return the cached value.
     */
    public String getAlphabet() {
        if(alphabet == null) {
            alphabet = AlphabetIndexer.getInstance().getAlphabet(this.getDisplayname());
        }
        return alphabet;
    }

    /**
     * 得到没有对应显示名字相同的联系人
     * @param newContacts
     * @param oldContacts
     * @param retNew
     * @param retBoth
     * @param retOld
     */
    public static void filterDuplicated(List<BBLocalContactInfo> newContacts,
                                        List<BBLocalContactInfo> oldContacts,
                                        List<BBLocalContactInfo> retNew,
                                        List<BBLocalContactInfo> retBoth,
                                        List<BBLocalContactInfo> retOld) {
        // Both input lists are sorted in place, so callers see their order changed. Both must use
        // the same number-then-name order for the merge below to pair entries.
        Collections.sort(oldContacts, new BBLocalContactInfo$BBLocalContactInfoNumberComparable());
        Collections.sort(newContacts, new BBLocalContactInfo$BBLocalContactInfoNumberComparable());

        int oldCount = oldContacts.size();
        int newCount = newContacts.size();

        // Traced example: old [("1","A"),("3","C")] and new [("1","A"),("2","B")] put ("1","A")
        // into retBoth, ("2","B") into retNew and ("3","C") into retOld.
        int i = 0;
        int j = 0;
        for (; (i < oldCount) && (j < newCount);) {
            BBLocalContactInfo oldItem = oldContacts.get(i);
            // Jumps to the last entry of a run with the same number. The earlier entries of that
            // run go into no result list; for old ("5","A"),("5","B") only ("5","B") is compared.
            while ((i + 1 < oldCount) && (oldContacts.get(i + 1).getNumber()).equals(oldItem.getNumber())) {
                i++;
            }
            BBLocalContactInfo oldLast = oldContacts.get(i);

            BBLocalContactInfo newItem = newContacts.get(j);
            while ((j + 1 < newCount) && (newContacts.get(j + 1).getNumber()).equals(newItem.getNumber())) {
                j++;
            }
            BBLocalContactInfo newLast = newContacts.get(j);

            // Same number: if the names are identical the old entry goes to retBoth, otherwise the
            // new entry goes to retNew. In both cases the old one is not added to retOld.
            if (oldLast.getNumber().equals(newLast.getNumber())) {
                if ((oldLast.getDisplayname()).equals(newLast.getDisplayname())) {
                    retBoth.add(oldLast);
                } else {
                    retNew.add(newLast);
                }
                i++;
                j++;

            } else if (oldLast.getNumber().compareTo(newLast.getNumber()) > 0) {
                // Numbers are compared as strings, so "10" comes before "9"; both lists use that
                // order, so a larger old number means this new number has no match in the old
                // list.
                retNew.add(newLast);
                j++;

            } else {
                // The old number is smaller, so the new list has no such number and the old entry
                // is reported as removed.
                retOld.add(oldLast);
                i++;
            }
        }

        // Tails are copied entry by entry without collapsing runs, so duplicate numbers left here
        // all appear in the results.
        for (; i < oldCount; i++) {
            retOld.add(oldContacts.get(i));
        }
        for (; j < newCount; j++) {
            retNew.add(newContacts.get(j));
        }

    }
}
