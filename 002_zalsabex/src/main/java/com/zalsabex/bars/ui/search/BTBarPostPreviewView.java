/*
 * Builds one preview row with a title, a body text, a time and up to two thumbnails, for either a
 * comment or a post. The constructor inflates the layout once and stores the child views in a
 * Holder kept as the view's tag, so each bind reads them back without searching the tree. Each
 * bindData fills the shared text fields, sets thumbnail visibility and installs a new click
 * listener, replacing whatever an earlier bind on the same view left behind. For a post bound with
 * a keyword, the body becomes a snippet near the first match, with matches shown in bold.
 */
package com.zalsabex.bars.ui.search;

import com.zalsabex.bars.data.BTBarPostInfo$UrlAttachment;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.data.BTBarCommentInfo;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.protocol.cmd.AttachmentRawImage;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbView;
import com.veltenex.media.ImageCache;
import com.veltenex.ui.image.BTRoundedCornerNetworkImageView;
import com.veltenex.util.Logger;
import com.veltenex.util.StringUtil;

import java.util.List;

public class BTBarPostPreviewView extends LinearLayout
{
    /**
     * Minimum number of characters the keyword snippet keeps from its start onward when the
     * content is long enough; it trims the body text, not the title.
     */
    private static final int MAX_TITLE_LENGTH = 50;

    /**
     * Child views looked up once in the constructor; every bind method reads them back through
     * getTag.
     */
    private class Holder
    {
        TextView previewTitle;
        TextView postContent;
        TextView postTime;
        BTRoundedCornerNetworkImageView networkImageView;
        BTBarThreadThumbView serverImageView;
    }

    public BTBarPostPreviewView(Context context)
    {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.bt_bar_post_preview, this);
        Holder holder = new Holder();
        holder.previewTitle = (TextView) view.findViewById(R.id.bar_post_preview_title);
        holder.networkImageView = (BTRoundedCornerNetworkImageView) view.findViewById(R.id.bar_post_url_image);
        holder.serverImageView = (BTBarThreadThumbView) view.findViewById(R.id.bar_post_server_image);
        holder.postContent = (TextView) view.findViewById(R.id.bar_post_content);
        holder.postTime = (TextView) view.findViewById(R.id.bar_post_time);
        // The tag is the only reference to the holder, so every bind method casts getTag to Holder
        // and nothing else may replace this view's tag.
        setTag(holder);
    }

    /**
     * Sets the three text fields both binds share; the post variant then overwrites the content
     * text through updateContent.
     */
    private void bindCommonData(String title, String content, String time)
    {
        Holder holder = (Holder) getTag();
        holder.previewTitle.setText(title);
        holder.postTime.setText(time);
        holder.postContent.setText(content);
    }

    public void bindData(BTBarCommentInfo commentInfo)
    {
        bindCommonData(commentInfo.getThreadTitle(), commentInfo.getContent(), commentInfo.getTimeString());
        Holder holder = (Holder) getTag();
        // Comment rows never show thumbnails, so both image views are hidden explicitly in case
        // this view was last bound to a post that showed them.
        holder.serverImageView.setVisibility(View.GONE);
        holder.networkImageView.setVisibility(View.GONE);

        setOnClickListener(new BTBarPostPreviewView$CommentClickListener(this, commentInfo));
    }

    public void bindData(BTBarPostInfo postInfo, final String keyword)
    {
        bindCommonData(postInfo.getThreadTitle(), postInfo.getContent(), postInfo.getFormattedTime());

        Holder holder = (Holder) getTag();
        List<AttachmentRawImage> attachments = postInfo.getAttachmentRawImages();
        // A null or empty attachment list both mean no server image; when present, only the first
        // attachment's filename is shown.
        boolean hasImage = attachments != null && attachments.size() > 0;

        holder.serverImageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);

        BTBarPostInfo$UrlAttachment urlAttachment = postInfo.getUrlAttachment();
        // A URL thumbnail needs both an attachment and a non-empty thumb URL; the two image views
        // are decided independently, so both can be visible at once.
        boolean hasUrlImage = urlAttachment != null && !StringUtil.isEmpty(urlAttachment.getThumbUrl());
        holder.networkImageView.setVisibility(hasUrlImage ? View.VISIBLE : View.GONE);

        if(hasImage)
        {
            holder.serverImageView.setThumbImageWithImageId(attachments.get(0).filename);
        }

        if(hasUrlImage)
        {
            holder.networkImageView.setImageUrl(postInfo.getUrlAttachment().getThumbUrl(), ImageCache.getInstance().getImageLoader());
        }

        updateContent(holder.postContent, postInfo.getContent(), keyword);

        setOnClickListener(new BTBarPostPreviewView$PostClickListener(this, keyword, postInfo));
    }

    /**
     * Null content leaves the existing text in place and only logs; a null keyword shows the full
     * content in bold; otherwise a snippet is shown, or the keyword itself when it is not found.
     */
    private void updateContent(TextView contentView, String content, String keyword)
    {
        contentView.setTypeface(keyword == null ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if(content == null)
        {
            Logger.log("Content is null");
        }
        else if(keyword == null)
        {
            contentView.setText(content);
        }
        else
        {
            // Newlines are removed before searching, so every index below refers to the joined
            // text.
            content = content.replace("\n", "");
            // # of characters preceding keyword
            final int offset = 5;
            // The snippet keeps at least MAX_TITLE_LENGTH trailing characters when possible
            int start = content.indexOf(keyword);
            if(start != -1)
            {
                // Example: a match at index 20 in 200 characters gives start 15; 185 characters
                // remain, at least 50, so the snippet begins at 15.
                start = Math.max(start - offset, 0);
                if(content.length() - start < MAX_TITLE_LENGTH)
                {
                    // Example: a match at 180 in 200 characters gives start 175 with only 25 left,
                    // so start moves back to 150 to keep 50; content shorter than 50 starts at 0.
                    start = Math.max(0, content.length() - MAX_TITLE_LENGTH);
                }
                content = content.substring(start);

                SpannableString boldContent = new SpannableString(content);
                // Span positions are found in a lowercased copy of the snippet, while the
                // displayed text keeps its original case.
                String lowerContent = content.toLowerCase();
                int nextOffset = 0;

                while(nextOffset < lowerContent.length())
                {
                    nextOffset = lowerContent.indexOf(keyword, nextOffset);
                    if(nextOffset == -1)
                    {
                        break;
                    }
                    boldContent.setSpan(new StyleSpan(Typeface.BOLD),
                            nextOffset, nextOffset + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Resuming after the match keeps spans from overlapping: keyword "aa" in
                    // "aaaa" bolds 0 to 2 and 2 to 4.
                    nextOffset += keyword.length();
                }

                contentView.setText(boldContent);
            }
            else
            {
                contentView.setText(keyword);
            }
        }
    }
}
