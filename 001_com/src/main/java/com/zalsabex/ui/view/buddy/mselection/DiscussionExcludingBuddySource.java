/*
 * Narrows the buddies that the parent host loads to those not already in a given discussion.
 * Member ids are gathered into a set, and each loaded buddy is kept only if its user id is not in
 * that set.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.discussion.DiscussionHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DiscussionExcludingBuddySource extends MultiSelectBuddyHost
{

    private DiscussionHolder source;

    public DiscussionExcludingBuddySource(DiscussionHolder source)
    {
	this.source = source;
    }

    @Override
    protected final List<BBBuddyIdInfo> loadBuddies()
    {
        List<BBBuddyIdInfo> buddiesAvailable = super.loadBuddies();
        // Retrieve Discussion Members in an exclusion set
        Collection<BBDiscussionMemberInfo> exclusionSet = source.getMembers();
        // A HashSet gives constant-time lookups and collapses duplicate member ids.
        Set<Integer> exclusionSetIds = new HashSet<Integer>();
        for (BBDiscussionMemberInfo memberin : exclusionSet)
        {
            exclusionSetIds.add(memberin.getMemberid());
        }
        // Keep only the buddies that are not discussion members
        List<BBBuddyIdInfo> availableSet = new ArrayList<BBBuddyIdInfo>();
        // The parent's order is kept: buddies 1, 2, 3 with member 2 give 1, 3. A discussion with
        // no members returns every loaded buddy.
        for (BBBuddyIdInfo availableIds : buddiesAvailable)
        {
            if (!exclusionSetIds.contains(availableIds.getUserId()))
            {
                availableSet.add(availableIds);
            }
        }
        return availableSet;
    }
}
