/*
 * Chat item view for text messages, with support for tagged users. createView makes a multi-line
 * emoji text view with links and the configured font style. setTitle takes the text and its list
 * of user tags and either shows plain emoji text or calls setEmojiTextWithTag, which rewrites each
 * mention as a coloured bold "@name" span. createTagView builds a tag container placed below the
 * bubble, and getLockedUIView supplies a whisper label in place of the text.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.tag.BBChatTagContainer;
import com.zalsabex.ui.view.chat.cell.view.tag.BBChatTagContainerBuilder;
import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBUserTagInfo;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BTEmojiTextView;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.util.List;

public class BBTextItemUIView extends BBBaseWithTagItemUIView
{
    private BBChatTagContainer tagContainer;
    /**
     * Set in createView; setTitle, setEmojiTextWithTag and applyMaxWidth need it to exist.
     */
    private BTEmojiTextView messageText;

    public BBTextItemUIView(Context context)
    {
        super(context);
    }

    public BBTextItemUIView(Context context, int alignment)
    {
        super(context, Gravity.LEFT);
    }

    @Override
    protected final View createView(Context context)
    {
        messageText = new BTEmojiTextView(context);
        messageText.setSingleLine(false);
        messageText.enableLinks();
        messageText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageText.setTextColor(ResourceHelper.getColor(R.color.text_font_style_color));
        // The colour is set before setTextAppearance, so a text colour defined in the font style
        // replaces it.
        messageText.setPadding(DimensionConstants.sizeThree, 0, 0, 0);

        // An empty key is passed to getFontStyle, and the returned value is used as a style
        // resource.
        int fontStyle = BBSettingsConfigManager.getInstance().getFontStyle("");
        messageText.setTextAppearance(context, fontStyle);

        return messageText;
    }

    @Override
    protected View getLockedUIView()
    {
        TextView whisperItem = new TextView(getContext());

        whisperItem.setText(ResourceHelper.getString(R.string.label_whisper));

        whisperItem.setPadding(DimensionConstants.sizeFive, 0, DimensionConstants.sizeFive, 0);
        whisperItem.setTextAppearance(getContext(), R.style.whisper_lock_text);

        return whisperItem;
    }

    @Override
    protected final void applyMaxWidth(int maxWidth)
    {
        messageText.setMaxWidth(maxWidth);
    }

    public void setTitle(Pair<String, List<BBUserTagInfo>> titleInfo)
    {
        // A null or empty tag list takes the plain path: the text is cleared, the link listener is
        // set, and then the emoji text is applied. The tag path sets neither the link listener nor
        // the emoji text.
        if (titleInfo.second == null || titleInfo.second.isEmpty())
        {
            messageText.setText("");
            messageText.setOnLinkClickListener(new TextItemLinkHandler(this));
            messageText.setEmojiText(titleInfo.first);
        }
        else
        {
            setEmojiTextWithTag(titleInfo);
        }
    }

    @Override
    public View getClickableView()
    {
        return getBubble();
    }

    protected final boolean hasTagSupport()
    {
        return true;
    }

    public void setEmojiTextWithTag(Pair<String, List<BBUserTagInfo>> titleInfo)
    {
        SpannableStringBuilder result = new SpannableStringBuilder(titleInfo.first);
        // Requires a non-null tag list; setTitle calls this only when the list is non-empty.
        for (BBUserTagInfo tagInfo : titleInfo.second)
        {
            String tagName = UserInfoManager.getInstance().getUserInfo(tagInfo.getUserId()).getDisplayName();
            String spanText = "@" + tagName;
            SpannableString spanString = new SpannableString(spanText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight));
            spanString.setSpan(foregroundColorSpan, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spanString.setSpan(styleSpan, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            try
            {
                // If offset plus span length runs past the text, replace throws. That tag is then
                // logged and reported, its stretch stays unstyled, and the loop goes on to the
                // next tag.
                result.replace(tagInfo.getOffset(), tagInfo.getOffset() + spanText.length(), spanString);
            }
            catch (IndexOutOfBoundsException e)
            {
                AppLog.logException(e);
                BuildSwitches.reportError(e.getMessage());
            }
        }

        // Uses plain setText here, unlike the plain path, which calls setEmojiText.
        messageText.setText(result);
    }

    @Override
    protected final View createTagView(final Context context)
    {
        // The tag container goes under the view with id chatview_bubble_layout, with gravity left
        // and margins of sizeTen on the left and sizeThree on top. The built container is kept for
        // getTagContainer.
        BBChatTagContainerBuilder builder = new BBChatTagContainerBuilder();
        builder.setGravity(Gravity.LEFT);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.addRule(RelativeLayout.BELOW, R.id.chatview_bubble_layout);
        lParams.setMargins(DimensionConstants.sizeTen, DimensionConstants.sizeThree, 0, 0);
        builder.setLayoutParams(lParams);
        this.tagContainer = builder.build(context);

        return tagContainer;
    }

    /**
     * Null until createTagView has run.
     */
    public BBChatTagContainer getTagContainer()
    {
        return this.tagContainer;
    }
}
