/*
 * Shows a club post invitation inside a chat bubble: a panel with a title, description and user
 * text, plus either an image thumbnail or a web link preview. Callers pick one of the three thumb
 * setters first. That choice sets or clears linkUrl, which setDescription then reads to decide
 * what the description shows. setPostId wires the panel's click to the post.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.ui.post.BBBuzzTimeLineImageView;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.media.ImageCache;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.UrlUtils;

public class BBClubBuzzItemUIView extends BBBaseItemUIView
{
	private BBBuzzTimeLineImageView  thumbView;
	private LinearLayout invitationPanel;
	private TextView titleView;
	private TextView descriptionView;
	private TextView userInputView;
    private NetworkImageView urlPreview;

    private String linkUrl;
    
	public BBClubBuzzItemUIView(Context context) 
	{
		super(context);
	}
	
	/**
	 * Always builds a LEFT row, whatever alignment is passed.
	 */
	public BBClubBuzzItemUIView(Context context, int alignment) 
	{
		super(context, Gravity.LEFT);
	}
	
	public BBClubBuzzItemUIView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	@Override
	protected final View createRowView(Context context)
	{
		// Inflating with a null root leaves the views without layout params, so buildLayout gives
		// the returned panel fresh RelativeLayout params.
		View rootView = inflate(context, R.layout.bt_club_buzz_chat_item, null);
		thumbView = (BBBuzzTimeLineImageView)rootView.findViewById(R.id.groupIcon);
        urlPreview = (NetworkImageView)rootView.findViewById(R.id.web_img_preview);
        // The same placeholder shows while the image loads and when it fails.
        urlPreview.setDefaultImageResId(R.drawable.web_thumbnail);
        urlPreview.setErrorImageResId(R.drawable.web_thumbnail);
        
		titleView = (TextView)rootView.findViewById(R.id.title_text);
		
		descriptionView = (TextView)rootView.findViewById(R.id.description_text);

        userInputView = (TextView)rootView.findViewById(R.id.user_input_text);
		
		invitationPanel = (LinearLayout)rootView.findViewById(R.id.group_invitation_panel);

        View seperatorView = rootView.findViewById(R.id.invite_seperator);

        // RIGHT rows get the white panel and a grey separator; other rows get the blue panel.
        if (this.alignment == Gravity.RIGHT)
        {
            this.invitationPanel.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_club_invite_bg_white));
            seperatorView.setBackgroundColor(Color.parseColor("#bbbbbb"));
        }
        else
        {
            this.invitationPanel.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.bt_club_invite_bg_blue));
            seperatorView.setBackgroundColor(Color.parseColor("#8fbcd4"));

        }
		// The panel is added to the bubble, which throws if it already has a parent, so it must be
		// the inflated layout's root.
		return invitationPanel;
	}
	
	public void setTitle(String title) 
	{
		titleView.setText(title);
	}
	
	/**
	 * Depends on linkUrl, which setItemUrlThumbUrl assigns and the other thumb setters clear, so
	 * call one of those first. With a link, the description shows "[label] url" and the passed text
	 * moves to userInputView. Without one, the text goes to the description and userInputView is
	 * hidden.
	 */
	public void  setDescription(String description)
	{
        if (!TextUtils.isEmpty(this.linkUrl)) {
            String nPrefix = "[" + ResourceHelper.getString(R.string.bt_link) + "] ";
            this.descriptionView.setText(nPrefix + linkUrl);
            userInputView.setVisibility(View.VISIBLE);
            userInputView.setText(description);
        } else {
            this.descriptionView.setText(description);
            userInputView.setVisibility(View.GONE);
        }

    }
	
	public void setItemThumbResId(int resId)
	{
		thumbView.setVisibility(View.VISIBLE);
		urlPreview.setVisibility(View.GONE);
		linkUrl = null;

        thumbView.setBackgroundLoading(false);
		// Resource images need no loading background, unlike setItemThumbInfo.
		thumbView.setImageResource(resId);
	}
	
	public void setItemThumbInfo(BBDailyMediaInfo thumbInfo)
	{
		thumbView.setVisibility(View.VISIBLE);
		urlPreview.setVisibility(View.GONE);

        linkUrl = null;
        thumbView.setBackgroundLoading(true);
		thumbView.setPhotoInfo(thumbInfo);
	}

    public void setItemUrlThumbUrl(BBDailyMediaInfo thumbInfo) {
        // INVISIBLE keeps the thumbnail's space in the layout while the link preview shows; the
        // other setters hide the preview with GONE.
        thumbView.setVisibility(View.INVISIBLE);
        urlPreview.setVisibility(View.VISIBLE);

        LinkItem linkItem = new LinkItem();
        // The media memo carries the link as a transfer string; thumbInfo must not be null.
        linkItem.fromTransferString(thumbInfo.getMemo());

        // The title becomes linkUrl when UrlUtils accepts it; otherwise the plain URL is used.
        if (UrlUtils.isValidTitle(linkItem.getTitle())) {
            linkUrl = linkItem.getTitle();
        } else {
            linkUrl = linkItem.getUrl();
        }

        // Loads the link thumbnail through the shared image loader, falling back to the
        // placeholders set in createRowView.
        urlPreview.setImageUrl(linkItem.getThumbUrl(), ImageCache.getInstance().getImageLoader());
    }
	
	/**
	 * Long clicks are forwarded to the panel.
	 */
	@Override
	public View getClickableView() { 
		return invitationPanel; 
	}

	public void setPostId(String postId) {
        // Each call replaces the previous click listener with one for the new post.
        invitationPanel.setOnClickListener(new ClubBuzzClickListener(this, postId));
	}
}
