/*
 * Receives a comment's id and its author's user id on click.
 */
package com.zalsabex.buzz.ui.comment;

public interface CommentActionListener{
	public void onClick(long commentId, int buddyId);


}
