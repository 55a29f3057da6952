/*
 * Caches the child views of a nearby-user cell; createUI fills it once, and bindContent reads it
 * back from the view's TAG_LIST_ITEM_A tag.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import android.widget.ImageView;
import android.widget.TextView;

import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;

final class UserViewHolder {
    BBAvatarControl2 avatar;
    TextView signature;
    ImageView clubIcon;
    ImageView forumStatus;
    TextView gender;
    BBTrimmedTextView username;
    TextView distance;
    ImageView likeStatus;
    ImageView publicBuzzStatus;
}
