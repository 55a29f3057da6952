/*
 * Gift confirmation panel that serves as the content view of an AlertDialog built by createDialog,
 * with a custom centered title. Row and box clicks toggle a selected flag, which the selection box
 * image shows, and confirm passes that flag to the GiftItem listener before dismissing the dialog.
 * The setters fill in the gift image, quantity, singer avatar, name and cost. The child view
 * fields are not assigned in this class, so they must be bound before the setters or the click
 * handlers run.
 */
package com.ixtefen.android.talktalk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.StyleRes;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.squareup.picasso.Picasso;

public class TTGiftConfirm extends LinearLayout {
    ImageView giftImage;
    TextView quantityText;
    ImageView singerAvatar;
    TextView singerNameText;
    TextView costText;
    ImageView selectionBox;

    /**
     * Starts false, so confirming without any click reports false.
     */
    private boolean selected;

    private AlertDialog dialog;
    private GiftItem listener;

    public TTGiftConfirm(Context context, GiftItem listener) {
        super(context);
        this.listener = listener;
    }

    private void toggleSelection() {
        this.selected = !this.selected;

        if (this.selected) {
            this.selectionBox.setImageResource(DrawableRes.img_selection_box_select);
        } else {
            this.selectionBox.setImageResource(DrawableRes.img_selection_box_normal);
        }
    }

    public final void createDialog() {
        TextView title = new TextView(getContext());
        title.setText(getResources().getString(StringRes.tt_confirm_your_gifts));
        title.setTextAppearance(getContext(), StyleRes.TextLabel_confirmgifttitle);
        title.setPadding(0, DisplayUtils.dpToPx(20), 0, 0);
        title.setGravity(Gravity.CENTER);
        title.setBackgroundColor(getResources().getColor(ColorRes.white));

        // The panel itself becomes the dialog's content, and the dialog is kept in a field that
        // confirm, cancel, show and dismiss all act on.
        this.dialog = new AlertDialog.Builder(getContext())
                .setCustomTitle(title)
                .setView(this)
                .create();

        this.dialog.setCanceledOnTouchOutside(true);

        // On KitKat and later the dialog window is set to TYPE_TOAST; earlier versions keep the
        // default window type.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        }
    }

    public final void onBoxClick() {
        this.toggleSelection();
    }

    public final void onRowClick() {
        this.toggleSelection();
    }

    /**
     * confirm and cancel use dialog without a null check, so createDialog must have run; show,
     * dismiss and isDialogShowing instead do nothing or return false when it has not.
     */
    public final void confirm() {
        if (this.listener != null) {
            this.listener.onConfirm(this.selected);
        }
        // The listener is told first and the dialog is dismissed afterwards; a null listener only
        // skips the callback.
        this.dialog.dismiss();
    }

    public final void cancel() {
        this.dialog.cancel();
    }

    public final boolean isDialogShowing() {
        return this.dialog != null && this.dialog.isShowing();
    }

    public final void show() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    public void setGiftImage(String path) {
        Picasso.with(getContext())
                .load(path)
                .into(this.giftImage);
    }

    public void setGiftQuantity(int quantity) {
        // The quantity is passed as a string into the tt_multiply_quantity format.
        this.quantityText.setText(this.getResources().getString(StringRes.tt_multiply_quantity, String.valueOf(quantity)));
    }

    public void setSingerAvatar(String avatarUrl) {
        // An empty or null URL loads the default avatar drawable instead of a URL.
        if (TextUtils.isEmpty(avatarUrl)) {
            Picasso.with(getContext())
                    .load(DrawableRes.avatar_normal_icon_s)
                    .into(this.singerAvatar);
        } else {
            Picasso.with(getContext())
                    .load(avatarUrl)
                    .a(DrawableRes.avatar_normal_icon_s)
                    .into(this.singerAvatar);
        }
    }

    public void setSingerName(String name) {
        this.singerNameText.setText(name);
    }

    public void setCost(String cost) {
        // cost must not be null, since its length sets where the spans end.
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        SpannableString amount = new SpannableString(this.getResources().getString(StringRes.tt_silver, cost));
        // Both spans cover the first cost.length() characters of the formatted string, which is
        // the amount only when tt_silver puts its argument first; with cost "120" that is indices
        // 0 to 3, colored and bold.
        amount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorRes.confirm_gift_cost)), 0, cost.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        amount.setSpan(new StyleSpan(Typeface.BOLD), 0, cost.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(amount);
        this.costText.setText(builder);
    }
}
