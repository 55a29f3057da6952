/*
 * Lists received gifts newest first in a RecyclerView, one row per gift with sender name, avatar,
 * gift image, quantity, gold gain and the local time it was added. recyclerView and emptyView must
 * be assigned, and setupRecyclerView called, before addGift, which reads the adapter. addGift
 * pushes the gift and its formatted time onto the front of two parallel lists in the adapter, and
 * onBindViewHolder reads both at the same position. The first gift hides the empty view and shows
 * the list.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.common.ClientTypes;
import com.ixtefen.android.talktalk.plugin.data.GiftData;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.squareup.a.ak;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class TTDjGiftLayout extends RelativeLayout {
    private GiftViewAdapter adapter;
    RecyclerView recyclerView;
    TextView emptyView;

    public TTDjGiftLayout(Context context) {
        super(context);
    }

    public TTDjGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTDjGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Requires recyclerView to be set already; calling it again installs a new empty adapter,
     * dropping the gifts shown so far.
     */
    final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GiftViewAdapter();
        recyclerView.setAdapter(adapter);
    }

    public final void addGift(GiftData data) {
        // Only the first gift swaps the empty view for the list; nothing here switches them back.
        if (adapter.gifts.size() == 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }

        // Inserting at index 0 in both lists keeps gifts and times aligned by position, with the
        // newest on top.
        adapter.gifts.add(0, data);
        Calendar calendar = Calendar.getInstance();
        // The hour is padded to two characters with a space and the minute with a zero: 9:05 gives
        // " 9:05", 14:30 gives "14:30".
        String time = String.format(ClientTypes.LOCALE, "%2d:%02d", calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
        adapter.times.add(0, time);
        // Rebinds every row, since each insert at the front shifts all existing positions by one.
        adapter.notifyDataSetChanged();
    }

    final class GiftViewAdapter extends RecyclerView.Adapter {
        /**
         * gifts and times must stay the same length; getItemCount counts gifts while
         * onBindViewHolder indexes times at the same position.
         */
        protected List<GiftData> gifts = new LinkedList<>();
        protected List<String> times = new LinkedList<>();

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutRes.mobile_dj_gift_item, parent, false);
            return new DjGiftItemViewHolder(view);
        }


        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            DjGiftItemViewHolder holder = (DjGiftItemViewHolder) viewHolder;
            GiftData giftData = gifts.get(position);
            // Caps the name at half the screen width, as the holder constructor also does.
            holder.usernameView.setMaxWidth(DisplayUtils.getScreenWidth() / 2);
            holder.usernameView.setText(giftData.getUsername());
            ak.a(getContext()).a(giftData.getGift().getImageUrl()).a(holder.giftImage);
            holder.quantityView
                    .setText(getContext().getString(StringRes.tt_dj_gift_quantity, giftData.getQuantity()));
            holder.timeView.setText(times.get(position));
            holder.goldGainView
                    .setText(getContext()
                            .getString(StringRes.tt_dj_gift_gold_gain, giftData.getGoldGain()));

            // Without an avatar url the default icon is set directly, so a recycled row does not
            // keep the avatar of the gift it showed before.
            if (!TextUtils.isEmpty(giftData.getAvatarUrl())) {
                ak.a(getContext()).a(giftData.getAvatarUrl())
                        .a(DrawableRes.avatar_normal_icon_s).a(holder.avatarView);
            } else {
                holder.avatarView.setImageResource(DrawableRes.avatar_normal_icon_s);
            }
        }

        @Override
        public final int getItemCount() {
            return gifts.size();
        }

        /**
         * Looks up each row's child views once, at creation, so binding only has to set their
         * content.
         */
        public class DjGiftItemViewHolder extends RecyclerView.ViewHolder {

            TextView usernameView;
            ImageView giftImage;
            TextView quantityView;
            TextView timeView;
            TextView goldGainView;
            ImageView avatarView;

            public DjGiftItemViewHolder(View view) {
                super(view);
                usernameView = (TextView) view.findViewById(
                        IdRes.ttDjGiftUsername);
                giftImage = (ImageView) view.findViewById(
                        IdRes.ttDjGiftImage);
                quantityView = (TextView) view.findViewById(
                        IdRes.ttDjGiftQuantity);
                timeView = (TextView) view.findViewById(
                        IdRes.ttDjGiftTime);
                goldGainView = (TextView) view.findViewById(
                        IdRes.ttDjGiftGoldGain);
                avatarView = (ImageView) view.findViewById(
                        IdRes.ttUserAvatar);

                usernameView.setMaxWidth(DisplayUtils.getScreenWidth() / 2);
            }
        }
    }
}
