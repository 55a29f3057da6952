/*
 * Holds profile cell items split into header, content and footer lists. reset clears all three
 * lists, asks the subclass for a fresh item list through getSectionData, and sorts each item into
 * a list by its header or content flag; items with neither flag go to the footer. Each getter
 * returns null for an index past the end of its list instead of throwing.
 */
package com.veltenex.ui.control.profile;

import com.veltenex.ui.control.profile.cell.item.ProfileCellItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a profile section;
 * subclass to define the concrete profile data you need
 */
public abstract class ProfileSection {

    // for header, content or footer
    List<ProfileCellItem> mHeaderList = new ArrayList<ProfileCellItem>();
    List<ProfileCellItem> mContentList = new ArrayList<ProfileCellItem>();
    List<ProfileCellItem> mFooterList = new ArrayList<ProfileCellItem>();

    public int getHeaderItemCount() {
        return mHeaderList.size();
    }

    public ProfileCellItem getHeaderItem(int index) {
        // Only indexes past the end are caught; a negative index still reaches List.get and
        // throws.
        return index < mHeaderList.size() ? mHeaderList.get(index) : null;
    }

    public int getContentItemCount() {
        return mContentList.size();
    }

    public ProfileCellItem getContentItem(int index) {
        return index < mContentList.size() ? mContentList.get(index) : null;
    }

    public int getFooterItemCount() {
        return mFooterList.size();
    }

    public ProfileCellItem getFooterItem(int index) {
        return index < mFooterList.size() ? mFooterList.get(index) : null;
    }

    protected abstract void getSectionData(List<ProfileCellItem> dataSource);

    public void reset() {
        mHeaderList.clear();
        mContentList.clear();
        mFooterList.clear();
        // The subclass fills a new list, so items from the previous reset come back only if
        // getSectionData adds them again.
        List<ProfileCellItem> items = new ArrayList<ProfileCellItem>();
        getSectionData(items);
        processSectionList(items);
    }

    private void processSectionList(List<ProfileCellItem> items) {
        for (ProfileCellItem item : items) {
            // The header check comes first, so an item flagged as both header and content goes
            // only to the header list.
            if (item.isHeaderItem()) {
                mHeaderList.add(item);
            } else if (item.isContentItem()) {
                mContentList.add(item);
            } else {
                mFooterList.add(item);
            }
        }
    }
}
