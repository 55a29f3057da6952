/*
 * Holds the child views of one notification row, looked up once in createUI and stored as the
 * row's tag so each bind skips the lookups.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.veltenex.ui.control.BBUserAvatarControl;
import com.veltenex.ui.control.BTEmojiTextView;

final class ViewHolder
{
    TextView userName;
    BTEmojiTextView title;
    TextView time;
    BBUserAvatarControl avatar;
    BBBuzzTimeLineImageView photo;
    ImageView likeIcon;
    BTEmojiTextView message;
}
