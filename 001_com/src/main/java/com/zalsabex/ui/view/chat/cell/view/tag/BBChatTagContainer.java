/*
 * Shows a horizontal row of small label pills telling where a contact came from and, for some
 * sources, how far away they are. bind looks up extra info for a user, picks the pills by the
 * source code, and stores the user id and timestamp. When no distance is known yet,
 * getDistanceText asks the server for it and registers refreshListener. That listener's fire
 * clears the row and calls bind again with the stored values. onDetachedFromWindow unregisters the
 * listener.
 */
package com.zalsabex.ui.view.chat.cell.view.tag;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.model.RequestId;
import com.veltenex.event.Listener;
import com.veltenex.media.BuddyManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UserDisplayHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BBChatTagContainer extends LinearLayout
{
    /**
     * Sizes come from shared dimension constants. Icons are sizeTen square, each pill is four
     * times sizeFive tall, and padding is sizeThree vertically and twice that horizontally.
     */
    private int iconSize = DimensionConstants.sizeTen;
    private int tagHeight = DimensionConstants.sizeFive * 4;
    private static int padding = DimensionConstants.sizeThree;
    private ViewGroup.LayoutParams layoutParams;
    private int gravity;
    private int spacing;
    /**
     * Read by TagRefreshListener: contextRef supplies the context for rebinding, and userId and
     * timestamp are the values the last successful bind stored.
     */
    WeakReference<Context> contextRef;
    int timestamp;
    int userId;

    /**
     * One listener object per container, so the same instance is added on each location request
     * and removed on detach.
     */
    Listener refreshListener = new TagRefreshListener(this);

    public BBChatTagContainer(Context context, int gravity, ViewGroup.LayoutParams inParams, int spacing)
    {
        super(context);
        this.gravity = gravity;
        this.layoutParams = inParams;
        this.spacing = spacing;

        this.contextRef = new WeakReference<Context>(context);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(this.gravity);

        // When no params are given, the row fills its parent's width, wraps its height and gets a
        // top margin of sizeThree. The cast applies only to these freshly built LinearLayout
        // params.
        if (layoutParams == null)
        {
            layoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, DimensionConstants.sizeThree, 0, 0);
        }

        setLayoutParams(layoutParams);
    }

    /**
     * Appends a text-only pill; its right margin of spacing separates it from the next pill.
     */
    private void addTextTag(String text, Context context)
    {
        TextView tagView = new TextView(context);

        LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tagHeight);

        tagView.setPadding(padding * 2, padding, padding * 2, padding);
        tagLayoutParams.setMargins(0, 0, spacing, 0);

        tagView.setText(text);
        tagView.setTextSize(10.0F);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        tagView.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_chat_update_item_bg));

        addView(tagView, tagLayoutParams);
    }

    /**
     * Appends a pill with an icon on the left and the text beside it. Each pill is wrapped in its
     * own RelativeLayout, so the icon id used by the text's RIGHT_OF rule resolves within that one
     * pill even when several icon pills exist.
     */
    private void addIconTag(String text, Context context, int iconRes)
    {
        RelativeLayout containter = new RelativeLayout(context);

        LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, tagHeight);

        containter.setPadding(padding * 2, padding, padding * 2, padding);
        tagLayoutParams.setMargins(0, 0, spacing, 0);

        containter.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_chat_update_item_bg));

        TextView textV = new TextView(context);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        textParams.addRule(RelativeLayout.RIGHT_OF, R.id.chatview_tag_icon);

        textV.setText(text);
        textV.setTextSize(10.0F);
        textV.setTextColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));

        ImageView imageV = new ImageView(context);

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        imageParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.TRUE);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageParams.setMargins(0, 0, DimensionConstants.sizeThree, 0);

        imageV.setAdjustViewBounds(true);
        imageV.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageV.setImageResource(iconRes);
        imageV.setId(R.id.chatview_tag_icon);

        containter.addView(imageV, imageParams);
        containter.addView(textV, textParams);

        addView(containter, tagLayoutParams);
    }

    /**
     * Adds pills to whatever the row already holds; apart from source 8 it never clears them, so a
     * rebind must remove the old views first, as TagRefreshListener does. When no extra info
     * exists for the user nothing is added, and userId and timestamp keep their earlier values.
     */
    public final void bind(int userId, Context context, int timestamp)
    {
        BuddyManager.getInstance();
        BBExtraBuddyInfo extraInfo = BuddyManager.getExtraBuddyInfo(userId);
        if (extraInfo != null)
        {
            int source = extraInfo.getSource();
            this.userId = extraInfo.getUserId();
            this.timestamp = timestamp;

            String labelText;
            switch (source)
            {
                // Sources 2, 6 and 11 show the source label, followed by a distance pill when
                // distance text is available.
                case 2:
                case 6:
                case 11:
                {
                    labelText = ResourceHelper.getString(BuddyManager.getSourceLabel(source));
                    addTextTag(labelText, context);
                    labelText = getDistanceText(extraInfo);
                    if (!TextUtils.isEmpty(labelText))
                    {
                        addIconTag(labelText, context, R.drawable.distance_icon_white);
                    }
                }
                break;

                // Source 9 joins the elapsed time to the distance pill. This happens only when the
                // timestamp differs from the default generate time and formats to a non-empty
                // string; otherwise the distance is shown alone.
                case 9:
                {
                    labelText = ResourceHelper.getString(BuddyManager.getSourceLabel(source));
                    addTextTag(labelText, context);
                    labelText = getDistanceText(extraInfo);
                    if (!TextUtils.isEmpty(labelText))
                    {
                        if (timestamp != LocalChatUpdateMsgInfo.DEFAULT_GENERATETIME)
                        {
                            String time = TimeUtils.formatElapsedShort(timestamp);
                            if (!TextUtils.isEmpty(time))
                            {
                                labelText = ResourceHelper.formatString(R.string.label_chat_dist_flip_time_formatter, labelText, time);
                            }
                        }
                        addIconTag(labelText, context, R.drawable.distance_icon_white);
                    }
                }
                break;

                // Source 8 shows no pills and clears any that were already added.
                case 8:
                {
                    this.removeAllViews();
                }
                break;

                // Every other source shows only its label.
                default:
                {
                    labelText = ResourceHelper.getString(BuddyManager.getSourceLabel(source));
                    addTextTag(labelText, context);
                }
                break;
            }
        }
    }

    /**
     * Returns the cached distance text if there is any. Otherwise it formats the distance from the
     * extra info when that value is zero or more. A negative value sends a location request for
     * this one user, and if sending succeeds, refreshListener is registered to wait for the
     * answer. In that case null is returned, so no distance pill is shown for now.
     */
    private String getDistanceText(BBExtraBuddyInfo extraInfo)
    {
        String distance = null;
        if (extraInfo != null)
        {
            DeviceLocator provider = DeviceLocator.getInstance();
            distance = provider.getCachedDistance(extraInfo.getUserId());

            // if distance not cached, retrieve it from server
            if (TextUtils.isEmpty(distance))
            {
                float fDistance = extraInfo.getDistance();
                if (fDistance < 0)
                {
                    int user_ID = extraInfo.getUserId();
                    ArrayList<Integer> user_ID_list = new ArrayList<Integer>();
                    user_ID_list.add(user_ID);
                    RequestSender.getInstance();
                    if (RequestSender.sendLocationRequest(user_ID_list, new RequestId()))
                    {
                        AuthEvents.getInstance().locationEvents.getDispatcher().addListener(refreshListener);
                    }
                }
                else
                {
                    distance = UserDisplayHelper.formatDistance(fDistance);
                }
            }
        }

        return distance;
    }

    /**
     * Removing the listener here keeps a detached row from being rebuilt when a location event
     * arrives.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        AuthEvents.getInstance().locationEvents.getDispatcher().removeListener(refreshListener);
    }
}
