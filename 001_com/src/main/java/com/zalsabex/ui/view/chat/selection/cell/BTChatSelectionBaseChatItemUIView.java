/*
 * Abstract chat row that adds a fixed layout on top of the base item: an avatar on the left,
 * supplied by each subclass through createAvatarView, and a single-line title centred vertically
 * to its right. The base constructor calls createContentView, which calls createAvatarView, so a
 * subclass builds its avatar before its own constructor body runs. setTitle then fills the title
 * at bind time.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.chat3.DisplayUtil;

public abstract class BTChatSelectionBaseChatItemUIView extends BTChatSelectionBaseItemUIView
{
	/**
	 * Assigned inside createContentView while the base constructor runs; it must keep no
	 * initializer, because field initializers here run after super(context) returns and would
	 * reset it to null.
	 */
	private TextView titleView;
	
	public BTChatSelectionBaseChatItemUIView(Context context)
    {
        super(context);
    }
	
	@Override
	protected final View createContentView(Context context)
	{
		RelativeLayout contentView = new RelativeLayout(context);
		LinearLayout.LayoutParams contentPars = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		contentPars.setMargins(spacingLarge, spacingMedium, spacingLarge, spacingMedium);
		contentView.setLayoutParams(contentPars);

		ImageView avatarView = createAvatarView();
		// The title's RIGHT_OF rule looks up this id, so it has to be set before the views are
		// laid out.
		avatarView.setId(R.id.avatarID);
		
		DisplayUtil.getInstance();
		int avatarSize = DisplayUtil.dpToPx(50);
		RelativeLayout.LayoutParams avatarParams = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
		avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		avatarParams.rightMargin = spacingLarge;
		contentView.addView(avatarView, avatarParams);

		titleView = new TextView(context);
		titleView.setSingleLine();
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		RelativeLayout.LayoutParams titlePars = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titlePars.addRule(RelativeLayout.RIGHT_OF, R.id.avatarID);
		titlePars.addRule(RelativeLayout.CENTER_VERTICAL);
		titleView.setTextAppearance(context, R.style.buddyitem_title);
		contentView.addView(titleView, titlePars);
		return contentView;
	}
	
	/**
	 * Usable only after construction, once createContentView has created titleView.
	 */
	protected final void setTitle(String title)
	{
		titleView.setText(title);
	}
	
	protected abstract ImageView createAvatarView();

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();    
        // Removes any inline menu content and hides the host again, which is the state the base
        // constructor leaves it in.
        getMenuHost().removeAllViews();
        getMenuHost().setVisibility(View.GONE);
    }   
}
