/*
 * A selection model that overrides createHost to return a DiscussionExcludingBuddySource over the
 * discussion holder given to its constructor.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.veltenex.discussion.DiscussionHolder;

public final class DiscussionBuddyListModel extends MultiSelectBuddyList
{
    private DiscussionHolder source;

    public DiscussionBuddyListModel(DiscussionHolder source)
    {
	this.source = source;
    }

    @Override
    protected final MultiSelectBuddyHost createHost()
    {
	return new DiscussionExcludingBuddySource(source);
    }
}
