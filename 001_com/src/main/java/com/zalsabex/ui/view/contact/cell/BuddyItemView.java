/*
 * Row view for a buddy cell. It inflates its content layout and keeps references to the views that
 * BuddyContactCell.bindView fills. On detach it empties and hides its inline menu host, so a
 * reattached row starts without a menu.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.BBTrimmedTextView;

final class BuddyItemView extends BTContactBaseItemUIView {

    final BuddyContactCell owner;

    TextView signatureView;
    TextView nameView;
    TextView distanceView;
    TextView genderView;
    ImageView clubView;
    ImageView forumStatusView;
    private ImageView likeStatusView;
    ImageView publicBuzzView;
    BBAvatarControl2 avatarView;

    BuddyItemView(BuddyContactCell owner, Context context) {
        // The base constructor calls createContentView, so the view fields are set before owner;
        // owner is still null inside createContentView.
        super(context);

        this.owner = owner;
    }

    @Override
    protected final View createContentView(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; the base constructor then adds it as this row's first child.
        View convertView = inflater.inflate(R.layout.bt_look_around_item, null);

        avatarView = (BBAvatarControl2) convertView.findViewById(R.id.userAvatar);
        signatureView = (TextView) convertView.findViewById(R.id.userSignature);
        nameView = (BBTrimmedTextView) convertView.findViewById(R.id.username);
        distanceView = (TextView) convertView.findViewById(R.id.distance);
        genderView = (TextView) convertView.findViewById(R.id.gender);
        clubView = (ImageView) convertView.findViewById(R.id.club);
        forumStatusView = (ImageView) convertView.findViewById(R.id.bt_forum_status);
        likeStatusView = (ImageView) convertView.findViewById(R.id.like_status);
        publicBuzzView = (ImageView) convertView.findViewById(R.id.public_buzz_status);
        return convertView;
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs after the base detach logic and clears any menu that showMenu left open.
        getMenuHost().removeAllViews();
        getMenuHost().setVisibility(View.GONE);
    }

}
