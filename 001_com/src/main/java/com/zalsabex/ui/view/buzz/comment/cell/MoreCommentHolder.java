/*
 * Caches the more row's title and collapse icon, set as the view tag by MoreCommentCell.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.widget.ImageView;
import android.widget.TextView;

final class MoreCommentHolder {
	TextView title;
	ImageView collapseIcon;    
}
