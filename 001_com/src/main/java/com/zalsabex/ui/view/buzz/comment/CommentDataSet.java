/*
 * Turns a post's comment records into the ordered cells the comment section shows: one like cell
 * at index 0 holding every like record, then comment cells, then an optional more cell counting
 * hidden comments. setComments builds the list from new data. toggleExpanded rebuilds it from the
 * same stored records with the other limit, so setComments must run first.
 */
package com.zalsabex.ui.view.buzz.comment;

import com.zalsabex.ui.view.buzz.comment.cell.BBLikeCellItem;
import com.zalsabex.ui.view.buzz.comment.cell.CommentCell;
import com.zalsabex.ui.view.buzz.comment.cell.LikeCellData;
import com.zalsabex.ui.view.buzz.comment.cell.MoreCommentCell;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.ui.base.ListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CommentDataSet {
	private List<ListItem> cells = new ArrayList<ListItem>();

	// how many comment items are showing
	private int shownCount = 0;
	// how many like items there are
	private int likeCount = 0;
	// how many comment items are hidden
	private int hiddenCount = 0;

	// is collapsed due to a long list
	// true: only show up to 5 comments
	// false:show all comments
	private boolean collapsed = false;
	// flipped by the "more" cell
	// true: only show up to 5 comments
	// false: show all comments
	private boolean expanded = true;

	private Collection<BBDailyCommentInfo> comments;

	public CommentDataSet(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public final int getCount() {
		// Number of cells after the like cell, meaning comment cells plus any more cell. Example:
		// collapsed, with 2 likes and 7 comments, the cells are [like, 5 comments, more(2)], so
		// the result is 7 - 1 = 6.
		return cells.size() - (likeCount > 0 ? 1 : 0);
	}
	public final int getLikeCount() {
		return likeCount;
	}
	public final ListItem getCell(int index) {
		return cells.get(index);
	}

	public final void setComments(Collection<BBDailyCommentInfo> comments) {
		this.comments = comments;
		cells.clear();
		List<BBDailyCommentInfo> likers = new ArrayList<BBDailyCommentInfo>();

		shownCount = 0;
		likeCount = 0;
		hiddenCount = 0;

		// Like records never count toward the five-comment limit; when collapsed, comments past
		// the fifth are only counted as hidden.
		for( BBDailyCommentInfo c : comments ) {
			if( "like".equals(c.getAction()) ) {
				likers.add(c); likeCount++;
			}
			else if( shownCount < 5 || !collapsed ){
				CommentCell cell = new CommentCell();
				cell.setData(c);
				cell.setLimited(collapsed);
				cells.add(cell);
				shownCount++;
			}
			else hiddenCount++;
		}

		if( likers.size() > 0 ) {
			BBLikeCellItem like = new BBLikeCellItem();
			like.setData(new LikeCellData(likers));
			// Inserted at the front after the loop, so the like cell is index 0, which
			// CommentLikeAdapter and CommentTextAdapter's position offset rely on.
			cells.add(0, like);
		}

		if( hiddenCount > 0 ) {
			MoreCommentCell more = new MoreCommentCell();
			more.setData(hiddenCount);
			cells.add(more);
		}
	}

	public final void toggleExpanded() {
		expanded = !expanded;
		cells.clear();
		List<BBDailyCommentInfo> likers = new ArrayList<BBDailyCommentInfo>();

		shownCount = 0;
		likeCount = 0;
		hiddenCount = 0;

		for( BBDailyCommentInfo c : comments ) {
			if( "like".equals(c.getAction()) ) {
				likers.add(c); likeCount++;
			}
			else if( shownCount < 5 || !expanded ){
				CommentCell cell = new CommentCell();
				cell.setData(c);
				cell.setLimited(collapsed);
				cells.add(cell);
				shownCount++;
			}
			else hiddenCount++;
		}

		if( likers.size() > 0 ) {
			BBLikeCellItem like = new BBLikeCellItem();
			like.setData(new LikeCellData(likers));
			cells.add(0, like);
		}

		// Added even when nothing is hidden; MoreCommentCell then shows a collapse icon instead of
		// a count, which leaves a row to tap to toggle back.
		MoreCommentCell more = new MoreCommentCell();
		more.setData(hiddenCount);
		cells.add(more);
	}
}
