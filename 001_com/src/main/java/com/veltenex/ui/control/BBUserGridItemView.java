/*
 * A grid cell that shows a user's avatar at the top, centred, with the user's name on one line
 * below it, and can lay a delete button over the avatar. The name view and the delete button are
 * placed relative to the avatar's id. showDeleteButton and hideDeleteButton add and remove that
 * button by its id. The delete listener is read only when showDeleteButton builds the button, so
 * setDeleteMemberCallback must be called before it.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.ResourceIds;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;

public class BBUserGridItemView extends RelativeLayout {

    /**
     * Side length in pixels of the square avatar and of the delete button, four times sizeFifteen.
     */
    public static final int itemSize = DimensionConstants.sizeFifteen * 4;

    /**
     * Held through a WeakReference so this view does not keep the listener alive; the referent may
     * be cleared, so it is checked before each use.
     */
    private WeakReference<View.OnClickListener> deleteMemberCallback;

    private BBUserAvatarBasicControl avatar;
    private TextView nameView;

    public BBUserGridItemView(Context context) {
        super(context);

        this.avatar = new BBUserAvatarControl(context);
        LayoutParams avatarLp = new LayoutParams(itemSize, itemSize);
        avatarLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        avatarLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The id is needed because the name view (BELOW) and the delete button (ALIGN_BOTTOM) are
        // positioned by rules that refer to the avatar.
        avatar.setId(ResourceIds.avatarID);
        this.addView(avatar, avatarLp);

        this.nameView = new TextView(context);
        this.nameView.setSingleLine();
        this.nameView.setEllipsize(TextUtils.TruncateAt.END);
        this.nameView.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams m_nameParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        m_nameParam.addRule(RelativeLayout.BELOW, ResourceIds.avatarID);
        this.addView(nameView, m_nameParam);
    }

    /**
     * Overlays a delete button on the avatar and disables avatar clicks.
     */
    public final void showDeleteButton() {
        ImageButton btn = new ImageButton(this.getContext());
        btn.setId(ResourceIds.deleteBtnID);
        btn.setBackgroundColor(Color.TRANSPARENT);
        btn.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.zalsabex_delete_btn_small));

        this.avatar.setClickable(false);

        // The listener is taken at this moment, so a callback set after the button is shown does
        // not reach that button; if the referent was collected, the button gets no listener.
        if (deleteMemberCallback != null && deleteMemberCallback.get() != null) {
            btn.setOnClickListener(deleteMemberCallback.get());
        }

        // Same size as the avatar and aligned to its bottom and horizontal centre, so the button
        // covers the avatar exactly.
        LayoutParams btnParams = new LayoutParams(itemSize, itemSize);
        btnParams.addRule(RelativeLayout.ALIGN_BOTTOM, ResourceIds.avatarID);
        btnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.addView(btn, btnParams);
    }

    /**
     * Removes the delete button and makes the avatar clickable again.
     */
    public final void hideDeleteButton() {
        // The button is found by its id rather than kept in a field, so hide works only on a
        // button that showDeleteButton added.
        View btn = this.findViewById(ResourceIds.deleteBtnID);

        this.avatar.setClickable(true);

        this.removeView(btn);
    }

    public void setUserInfo(BBUserInfo info) {
        // The avatar is given only the user id, and the name view shows the display name; info
        // must not be null.
        this.avatar.setUserId(info.getUserId());
        this.nameView.setText(info.getDisplayName());
    }

    public void setDeleteMemberCallback(View.OnClickListener callback) {
        this.deleteMemberCallback = new WeakReference<View.OnClickListener>(callback);
    }

}
