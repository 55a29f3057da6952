/*
 * Builds one page of a gift grid from a slice of a shared gift list, and runs a countdown for any
 * flower gift on that page. The constructor reads the slice bounds (both inclusive), the row size
 * and the item width from a Bundle, then lays out the rows at once. After that, updateSelection
 * moves the highlight border by global position. setFlowerUpdate supplies the flower count and
 * timer values and may start the countdown. Attach, detach, pause and resume then cancel or
 * restart that countdown.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.data.FlowerData;
import com.ixtefen.android.talktalk.plugin.data.GiftData2;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.a.ak;

import java.util.List;

public class GiftListPage extends LinearLayout {

    /**
     * Shared with other pages; this page reads only the indexes from startIndex through endIndex,
     * both inclusive.
     */
    private final List<GiftData2> gifts;
    private LinearLayout pageContainer;
    private int itemWidth;
    private int startIndex;
    private int endIndex;
    private int itemsPerRow;
    GiftListManager giftListManager;

    CircularProgressBar progressBar;
    TextView flowerCountView;
    CountDownTimer countDownTimer;
    /**
     * Both timer inputs come from setFlowerUpdate; while either one is zero, no countdown is
     * started.
     */
    long remainingTime;
    int totalDuration;

    public GiftListPage(Context context, Bundle pageSpecs, List<GiftData2> gifts) {
        super(context);
        this.gifts = gifts;
        startIndex = pageSpecs.getInt(GiftListManager.KEY_START_INDEX);
        endIndex = pageSpecs.getInt(GiftListManager.KEY_END_INDEX);
        itemsPerRow = pageSpecs.getInt(GiftListManager.KEY_ITEMS_PER_ROW);
        itemWidth = pageSpecs.getInt(GiftListManager.KEY_ITEM_WIDTH);
        buildPage(context);
    }

    private void buildPage(Context context) {
        // With zero items per row the row loop below would never advance, so nothing is built and
        // pageContainer stays null, which updateSelection checks for.
        if (itemsPerRow != 0) {
            setOrientation(VERTICAL);
            pageContainer = new LinearLayout(context);
            pageContainer.setOrientation(VERTICAL);
            // These dimensions are passed with the image URL in the chain below, while the item
            // cell itself uses itemWidth and a fixed 102dp height.
            int width = context.getResources().getDimensionPixelSize(DimenRes.gift_page_item_width);
            int height = context.getResources().getDimensionPixelSize(DimenRes.gift_page_item_height);

            // Each outer pass makes one row of up to itemsPerRow items; for example, start 8, end
            // 13 and four per row give rows 8-11 and 12-13.
            for (int i = startIndex; i <= endIndex; i += itemsPerRow) {
                final LinearLayout row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                for (int rowItemIndex = i; rowItemIndex <= Math.min(i + itemsPerRow - 1, endIndex); rowItemIndex++) {

                    GiftData2 gift = gifts.get(rowItemIndex);
                    // A null entry gets no view, so that row holds fewer children than it has
                    // indexes.
                    if (gift == null) continue;

                    final int position = rowItemIndex;

                    final RelativeLayout item = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutRes.gift_list_item, null);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = itemWidth;
                    layoutParams.height = DisplayUtils.dpToPx(102);

                    item.setLayoutParams(layoutParams);

                    final ImageView imageView = (ImageView) item.findViewById(IdRes.ttGiftListImage);
                    TextView textCenterView = (TextView) item.findViewById(IdRes.ttGiftListName);
                    TextView shellTextView = (TextView) item.findViewById(IdRes.ttGiftListShell);
                    TextView silverTextView = (TextView) item.findViewById(IdRes.ttGiftListSilver);
                    final TextView tt_gift_available = (TextView) item.findViewById(IdRes.tt_gift_available);
                    final View tt_gift_number_count = item.findViewById(IdRes.tt_gift_number_count);

                    // -1 means the gift has no available count to show
                    if (gift.availableCount != -1)
                    {
                        tt_gift_available.setText(String.valueOf(gift.availableCount));
                    }
                    else
                    {
                        tt_gift_number_count.setVisibility(View.GONE);
                    }
                    ak.a(getContext()).a(gift.getImageUrl()).a(width, height).e().a(imageView);

                    textCenterView.setText(gift.name);

                    // Flower gifts show a progress ring and a count instead of prices; the shell
                    // text is made INVISIBLE rather than GONE, so it keeps its space in the item
                    // layout.
                    if (gift.type == GiftType.GIFT_FLOWER.getValue()) {
                        // These fields keep only the last flower gift built, and setFlowerUpdate
                        // writes its count through flowerCountView.
                        progressBar = (CircularProgressBar) item.findViewById(IdRes.ttGiftListProgressBar);
                        flowerCountView = (TextView) item.findViewById(IdRes.ttFlowerCount);
                        flowerCountView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                        silverTextView.setText(getResources().getString(StringRes.tt_free));

                        shellTextView.setVisibility(View.INVISIBLE);
                        // The null check means at most one timer is made per page, whatever the
                        // number of flower gifts on it.
                        if (remainingTime > 0 && totalDuration > 0 && countDownTimer == null)  {
                            startCountdown();
                        }
                    } else {
                        shellTextView.setText(getResources().getString(StringRes.tt_xp_bracket, String.valueOf(gift.xp)));
                        silverTextView.setText(getResources().getString(StringRes.tt_silver, String
                                                                                                .valueOf(gift.silver)));
                    }

                    // The listener gets this page and the gift's global position, which is the
                    // same index that updateSelection compares against.
                    item.setOnClickListener(new GiftClickListener(this, position));
                    // Global index 0 exists only on the page whose slice starts at zero, so only
                    // that page opens with a highlighted item.
                    if (rowItemIndex == 0) {
                        item.setBackgroundResource(DrawableRes.gift_list_item_border_selected);
                    }

                    row.addView(item);
                }
                pageContainer.addView(row);
            }
            addView(pageContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void startCountdown() {
        // ticks one hundred times over the whole duration
        countDownTimer = new FlowerCountdownTimer(this, totalDuration, totalDuration / 100);
        countDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // CountDownTimer.start() runs the full totalDuration again from now, so reattaching
        // restarts the countdown instead of resuming it.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling while detached stops ticks from reaching views that are off screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setGiftListManager(GiftListManager giftListManager) {
        this.giftListManager = giftListManager;
    }

    /**
     * Walks the rows in layout order while counting global indexes from startIndex. The matching
     * child gets the selected border and every other child loses its background. For example,
     * startIndex 8, four per row and position 13 mark row 1, child 1. A position outside this page
     * clears every item.
     */
    public final void updateSelection(int position) {
        if (pageContainer != null) {
            int index = startIndex;
            for (int i = 0; i < pageContainer.getChildCount(); i++) {
                LinearLayout row = (LinearLayout) pageContainer.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++, index++) {
                    if (index == position) {
                        row.getChildAt(j).setBackgroundResource(DrawableRes.gift_list_item_border_selected);
                    } else {
                        row.getChildAt(j).setBackground(null);
                    }
                }
            }
        }
    }

    public void setFlowerUpdate(FlowerData flowerData)
    {
        remainingTime = flowerData.getRemainingTime();
        totalDuration = flowerData.getTotalDuration();
        // flowerCountView is set only when this page built a flower gift, so callers must send
        // flower updates to that page.
        flowerCountView.setText(String.valueOf(flowerData.getFlowerCount()));
        // Only the page whose slice starts at index 0 starts the countdown here.
        if (startIndex == 0 && remainingTime > 0 && totalDuration > 0 && countDownTimer == null)  {
            startCountdown();
        }
    }

    public final void pauseTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void resumeTimer() {
        // As with reattaching, this starts the full duration over, not the time that was left at
        // pause.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
