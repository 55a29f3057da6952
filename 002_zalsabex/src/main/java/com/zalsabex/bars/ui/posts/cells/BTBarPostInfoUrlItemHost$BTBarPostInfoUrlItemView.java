/*
 * Post cell that adds a url preview card under the base content. initView inflates the card once
 * into the base mAttachments container and caches its child views. Each setData call reuses those
 * views: it hides the card when the post has no url attachment, and otherwise fills in the
 * thumbnail, title and host and sets a click that opens the url. setData assumes initView has
 * already set the cached fields.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import com.zalsabex.bars.ui.widgets.BTBarPostImageUrlThumbView;
import com.zalsabex.bars.util.ActivityLauncher;

class BTBarPostInfoUrlItemHost$BTBarPostInfoUrlItemView extends BTBarPostInfoBaseItemView {
   TextView mDescriptionTextView;
   BTBarPostImageUrlThumbView mPostImageThumbView;
   TextView mTitleTextView;
   View mUrlAttachmentView;

   public BTBarPostInfoUrlItemHost$BTBarPostInfoUrlItemView(Context context) {
      super(context);
   }

   public BTBarPostInfoUrlItemHost$BTBarPostInfoUrlItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   protected void initView(Context context) {
      super.initView(context);
      // Passing false for attachToRoot takes layout params from mAttachments without attaching the
      // card; the card is added explicitly at the end of initView.
      this.mUrlAttachmentView = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_content_url_attachment_item, this.mAttachments, false);
      this.mPostImageThumbView = (BTBarPostImageUrlThumbView)this.mUrlAttachmentView.findViewById(R.id.bar_url_image);
      this.mPostImageThumbView.setVisibility(View.VISIBLE);
      this.mTitleTextView = (TextView)this.mUrlAttachmentView.findViewById(R.id.bar_url_title);
      this.mDescriptionTextView = (TextView)this.mUrlAttachmentView.findViewById(R.id.bar_url_content);
      this.mAttachments.addView(this.mUrlAttachmentView);
   }

   @Override
   public void setData(BTBarPostInfo info) {
      super.setData(info);
      final BTBarPostInfo$UrlAttachment urlAttachment = info.getUrlAttachment();
      if(urlAttachment == null) {
         this.mUrlAttachmentView.setVisibility(View.GONE);
      } else {
         this.mUrlAttachmentView.setVisibility(View.VISIBLE);
         // With a thumbnail the title is limited to one line; without one the thumbnail is GONE
         // and the title may wrap to two lines. Both branches set visibility because the same view
         // can be bound again to a different post.
         if(!TextUtils.isEmpty(urlAttachment.getThumbUrl())) {
            this.mPostImageThumbView.setVisibility(View.VISIBLE);
            this.mPostImageThumbView.setImageUrl(urlAttachment.getThumbUrl());
            this.mTitleTextView.setMaxLines(1);
         } else {
            this.mPostImageThumbView.setVisibility(View.GONE);
            this.mTitleTextView.setMaxLines(2);
         }

         String text = urlAttachment.getTitle();
         if(!TextUtils.isEmpty(text)) {
            // Newlines become spaces so that a multi-line title still respects the line limit set
            // above.
            text = text.replaceAll("\n", " ");
            this.mTitleTextView.setText(text);
            this.mTitleTextView.setVisibility(View.VISIBLE);
         } else {
            // INVISIBLE rather than GONE keeps the row height, so the card layout stays the
            // same when the title is missing.
            this.mTitleTextView.setVisibility(View.INVISIBLE);
         }

         // Show only the host part of the url.
         text = urlAttachment.getUrl();
         if(!TextUtils.isEmpty(text)) {
            text = text.replace("http://", "").replace("https://", "").split("/")[0];
            this.mDescriptionTextView.setText(text);
            this.mDescriptionTextView.setVisibility(View.VISIBLE);
         } else {
            this.mDescriptionTextView.setVisibility(View.INVISIBLE);
         }

         // The listener captures this bind's attachment and is replaced on every bind that has
         // one.
         this.mUrlAttachmentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ActivityLauncher.browser(view.getContext(), urlAttachment.getUrl(), urlAttachment.getTitle());
            }
         });
      }

   }
}
