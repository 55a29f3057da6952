/*
 * Builds the shared content of a recent multi-select row: an avatar placed right of the checkbox
 * and a name beside it, in a RelativeLayout that createContentView returns to the base selection
 * item view. Subclasses choose the avatar widget through createAvatarView and decide in setAvatar
 * how a long id is shown. setName writes straight to the text view.
 */
package com.zalsabex.ui.view.recent.selection.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.selection.view.BTBaseMultipleSelectionItemView;
import com.veltenex.chat3.DisplayUtil;

public abstract class BBRecentMultiSelectBaseView extends BTBaseMultipleSelectionItemView {
    protected ImageView avatarView;
    private TextView nameView;

    public BBRecentMultiSelectBaseView(Context context) {
        super(context);
    }

    @Override
    protected final View createContentView(Context context) {
        RelativeLayout rlLayout = new RelativeLayout(getContext());
        this.avatarView = createAvatarView(context);
        this.avatarView.setId(R.id.avatarID);
        DisplayUtil.getInstance();
        // 50 dp is converted to pixels for the current screen and used for both width and height,
        // so the avatar is square.
        int avatarSize = DisplayUtil.dpToPx(50);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
        // The avatar sits to the right of the checkbox, so the checkbox must carry that id.
        lp.addRule(RelativeLayout.RIGHT_OF, R.id.checkboxID);
        lp.rightMargin = this.MEDIUM_MARGIN;
        rlLayout.addView(this.avatarView, lp);
        this.nameView = new TextView(context);
        this.nameView.setId(R.id.nameID);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Name sits right of the avatar and left of the time label, and is centred vertically.
        lp2.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
        lp2.addRule(RelativeLayout.LEFT_OF, R.id.timeLabelID);
        this.nameView.setTextAppearance(context, R.style.buddyitem_title);
        // Long names wrap to at most two lines and are cut with an ellipsis at the end.
        this.nameView.setMaxLines(2);
        this.nameView.setEllipsize(TextUtils.TruncateAt.END);
        lp2.addRule(RelativeLayout.CENTER_VERTICAL);
        rlLayout.addView(this.nameView, lp2);
        return rlLayout;
    }

    protected abstract ImageView createAvatarView(Context context);

    /**
     * Works only after createContentView has run, because nameView is null until then.
     */
    public void setName(String name) {
        this.nameView.setText(name);
    }

    /**
     * Each subclass casts avatarView to the control it created, so the control type and this
     * method must match.
     */
    public abstract void setAvatar(long avatarId);
}
