/*
 * Cell shown when location-based content cannot be loaded. Its Integer data is an error code,
 * which onBindData turns into a message, an icon and a bottom button with a matching click
 * listener. The listeners it creates call getActivity() and refreshList(), so they depend on
 * onBindData having stored the root view first. Codes 1, 3, 9, 4 and 5 lead to Play services error
 * handling, and 4099 to 4102 lead to location settings or the location preference. Any other code
 * offers a list refresh.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.ui.base.BaseItem;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TextUtil;

public final class BuzzLocationOffCell extends BaseItem<Integer> {

    /**
     * Root of the bound layout, stored by onBindData; getActivity() reads its context, so the
     * field is null until the first bind.
     */
    private View rootView;

    @Override
    protected final int _getViewResId() {
        return R.layout.bt_buzz_location_off_layout;
    }

    @Override
    public final void onBindData(final View view) {
        rootView = view;

        // The Integer data is unboxed here, so the cell needs non-null data before it is bound.
        int errorCode = this.getData();

        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        if (rootView == null) {
            return;
        }

        final TextView tvReason = (TextView) rootView.findViewById(R.id.text_reason);
        final Button btnBottom = (Button) rootView.findViewById(R.id.btn_action);
        final TextView tvGooglePlay = (TextView) rootView.findViewById(R.id.text_google_play);

        // If the layout lacks any of the three views, nothing is changed, so a partly filled
        // message is never shown.
        if ((tvGooglePlay == null) || (btnBottom == null) || (tvReason == null)) {
            return;
        }

        // Every branch of the switch below makes the button visible again.
        btnBottom.setVisibility(View.GONE);
        switch (errorCode) {
            // Case 3 sets the enable text, then shares the next case's setup, which keeps that text
            // and the button label.
            case 3:
                tvReason.setText(R.string.label_google_play_service_enable_location);
                btnBottom.setText(R.string.bt_ok);
                // falls through to the install prompt
            case 1:
            // Code 3 gets the enable text and an OK label from the ternaries, while 1 or 9 get the
            // install text and a download label. All three pass their own code to
            // GooglePlayErrorListener.
            case 9:
                tvReason.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourceHelper.getDrawable(R.drawable.googleplay_icon), null, null);
                tvReason.setText(errorCode == 3 ? R.string.label_google_play_service_enable_location
                        : R.string.label_google_play_service_install_location);
                tvReason.setBackgroundColor(Color.WHITE);
                btnBottom.setText(errorCode == 3 ? R.string.bt_ok : R.string.bt_download);
                tvGooglePlay.setVisibility(View.VISIBLE);
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setOnClickListener(new GooglePlayErrorListener(this, errorCode));
                break;
            // Codes 4 and 5 show the login text, and their button uses GooglePlayRecoverListener,
            // which can fall back to adding a Google account.
            case 4:
            case 5:
                tvReason.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourceHelper.getDrawable(R.drawable.googleplay_icon), null, null);
                tvReason.setText(R.string.label_google_play_service_login_location);
                tvReason.setBackgroundColor(Color.WHITE);
                tvGooglePlay.setVisibility(View.VISIBLE);
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText(R.string.bt_ok);
                btnBottom.setOnClickListener(new GooglePlayRecoverListener(this, errorCode));
                break;
            // 4099 and 4100 open the system location settings. 4102 below uses
            // LocationSettingsRetryListener, which does the same, while 4101 sets the location
            // preference and refreshes instead.
            case 4099:
            case 4100:
                tvReason.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                tvReason.setText(TextUtil.getLocationHint());
                tvReason.setBackgroundColor(Color.WHITE);
                tvGooglePlay.setVisibility(View.GONE);
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText(R.string.bt_turn_on);
                btnBottom.setOnClickListener(new LocationSettingsClickListener(this));
                break;
            case 4102:
                tvReason.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                tvReason.setText(R.string.label_buzz_location_off);
                tvReason.setBackgroundColor(Color.WHITE);
                tvGooglePlay.setVisibility(View.GONE);
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText(R.string.bt_turn_on);
                btnBottom.setOnClickListener(new LocationSettingsRetryListener(this));
                break;
            case 4101:
                tvReason.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                tvReason.setText(R.string.label_buzz_location_off);
                tvReason.setBackgroundColor(Color.WHITE);
                tvGooglePlay.setVisibility(View.GONE);
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText(R.string.bt_turn_on);
                btnBottom.setOnClickListener(new EnableLocationClickListener(this));
                break;
            // Any unlisted code, such as 0 or 2, shows the generic message with a try-again button
            // that dispatches the refresh event.
            default:
                tvReason.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourceHelper.getDrawable(R.drawable.location_img), null, null);
                tvReason.setText(R.string.label_unable_get_location);
                tvReason.setBackgroundColor(Color.WHITE);
                tvGooglePlay.setVisibility(View.GONE);
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setText(R.string.bt_try_again);
                btnBottom.setOnClickListener(new RefreshListClickListener(this));
                break;
        }

    }

    /**
     * Dispatches REFRESH_LIST on the shared EventBus with an empty BuzzEvent;
     * RefreshListClickListener and EnableLocationClickListener call it.
     */
    public static void refreshList() {
        EventBus.getInstance().dispatch("REFRESH_LIST", new BuzzEvent());
    }

    /**
     * Returns false for every view, unlike the daily-item adapters here, which test the view's
     * class.
     */
    @Override
    public final boolean isRightView(final View view)
    {
        return false;
    }

    @Override
    public final int getItemViewType()
    {
        return 0;
    }

    /**
     * Casts the bound view's context, so onBindData must run first and the layout needs an
     * Activity context. Otherwise this throws a NullPointerException or a ClassCastException.
     */
    final Activity getActivity() {
        return (Activity) rootView.getContext();
    }
}
