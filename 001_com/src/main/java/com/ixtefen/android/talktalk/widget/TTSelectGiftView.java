/*
 * Builds the gift-sending panel, which holds a pager of gifts, the silver-coin balance, a quantity
 * selector with a preset-list popup and a custom-number popup, and the top-up and send buttons.
 * initViews inflates the layout, takes the event bus, session and connection from AppComponents,
 * builds the popups and wires the listeners, each of which is given this view and calls back into
 * it. The chosen quantity, selected gift, receiver and flower balance live in package-visible
 * fields. setQuantity, setUserBalance and updateSendButton keep those fields in step with the
 * labels and the send button. sendGift checks receiver, stock and balance, then either posts an
 * error event on EventBus2 or sends a SendGiftRequest.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.event.Event;
import com.ixtefen.android.talktalk.plugin.ColorRes;
import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.FlowerPopup;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.LayoutRes;
import com.ixtefen.android.talktalk.plugin.core.AppComponents;
import com.ixtefen.android.talktalk.plugin.core.PushButtonHelper;
import com.ixtefen.android.talktalk.plugin.data.FlowerData;
import com.ixtefen.android.talktalk.plugin.data.GiftData2;
import com.ixtefen.android.talktalk.plugin.data.UserSession;
import com.ixtefen.android.talktalk.plugin.network.ChannelConnection;
import com.ixtefen.android.talktalk.plugin.network.request.gift.SendGiftRequest;
import com.ixtefen.android.talktalk.plugin.network.response.gift.SendGiftResponseHandler;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

import a.p;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

public class TTSelectGiftView extends LinearLayout {
    EventBus2 eventBus;
    PushButtonHelper channelManager;
    ChannelConnection networkManager;
    UserSession wallet;
    ViewPager giftPager;
    GiftPagerAdapter giftPagerAdapter;

    RelativeLayout sendGiftQuantityLayout;
    TTTextView giftMultiply;
    TTTextView giftQuantity;
    ImageView giftDirectRight;

    private TTButton topupButton;
    private TextView balanceText;
    private TTButton sendGiftButton;
    private LinearLayout quantityItemLayout;
    LinearLayout quantityPopupContent, selectQuantityLayout;

    PopupWindow quantityPopup;
    PopupWindow inputNumberPopup;
    TTGiftConfirm confirmDialog;
    /**
     * Keys are the preset quantities, and values are string resource ids read through
     * getResources().getString. The map's key order sets the order of the rows in the quantity
     * popup.
     */
    private static final Map<Integer, Integer> quantityLabels = new QuantityLabelMap();

    /**
     * quantity starts at 1, matching the row highlighted first in initViews. A receiverId of -1
     * makes sendGift report that the receiver is not in the channel.
     */
    int quantity = 1, receiverId;
    /**
     * While true, setUserBalance shows the flower count in the quantity label, and
     * updateSendButton enables sending only when that count is above zero.
     */
    boolean useBalance = true;
    String receiverName, giftTag;
    FlowerData balance;
    GiftListManager presenter;
    FlowerPopup topupListener;
    GiftData2 selectedGift;

    /**
     * Checks run in order, and the first failure posts a single error event: no receiver, then too
     * little stock, then neither currency covering the cost. A null selectedGift makes the call do
     * nothing.
     */
    static void sendGift(TTSelectGiftView view) {
        if (view.receiverId == -1) {
            EventBus2.post(SendGiftResponseHandler.createErrorEvent(SendGiftResponse.SendGiftErrorType.ReceiverNotInChannel));
        } else if (view.selectedGift != null) {
            // A remaining of -1 skips the stock check. Otherwise, for example, remaining 3 with
            // quantity 5 posts a NotEnough event carrying the error code under "data" and the gift
            // under "gift".
            if (view.selectedGift.remaining != -1 && view.selectedGift.remaining < view.quantity) {
                SendGiftResponse.SendGiftErrorType errorType = SendGiftResponse.SendGiftErrorType.NotEnough;
                GiftData2 gift = view.selectedGift;
                Event errorEvent = new Event("GiftSendErrorEvent");
                errorEvent.put("data", Integer.valueOf(errorType.getValue()));
                errorEvent.put("gift", gift);
                EventBus2.post(errorEvent);
            } else {
                // Shell cost divides by 100 in integer arithmetic before multiplying: price 250
                // and quantity 2 give silverCost 500 and shellCost 250/100*2 = 4. The error below
                // is posted only when both balances fall short.
                long silverCost = view.selectedGift.price * view.quantity;
                long shellCost = view.selectedGift.price / 100 * view.quantity;
                if (view.wallet.getSilverCoins() < silverCost && view.wallet.getShells() < shellCost) {
                    EventBus2.post(SendGiftResponseHandler.createErrorEvent(SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins));
                } else {
                    // Pay with shells when the silver balance does not cover the gift
                    CurrencyType currency = view.wallet.getSilverCoins() < silverCost
                            ? CurrencyType.CURRENCY_SHELLS : CurrencyType.CURRENCY_SILVER;
                    // The chosen gift travels in NewGiftId, while GiftId is fixed to GIFT_DUMMY.
                    // Quantity and currency come from the checks above.
                    SendGift giftRequest = new SendGift.Builder().ToUserId(view.receiverId).GiftId(GiftType.GIFT_DUMMY)
                            .Quantity(view.quantity).Currency(currency).NewGiftId(view.selectedGift.id).build();
                    new SendGiftRequest(giftRequest).send();
                }
            }
        }
    }

    public void setOnTopup(FlowerPopup listener) {
        topupListener = listener;
    }

    public final void setReceiver(int uid, String name, String tag) {
        receiverId = uid;
        receiverName = name;
        giftTag = tag;
    }

    /**
     * Each popup is dismissed only if it exists and is showing, so repeated calls do nothing
     * further.
     */
    public final void dismissPopups() {
        if (quantityPopup != null && quantityPopup.isShowing()) {
            quantityPopup.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isDialogShowing()) {
            confirmDialog.dismiss();
        }
        if (inputNumberPopup != null && inputNumberPopup.isShowing()) {
            inputNumberPopup.dismiss();
        }
    }

    /**
     * Re-enables top-up and redraws the silver-coin count with US digit grouping, so 1234567 shows
     * as 1,234,567.
     */
    public final void refreshBalance() {
        topupButton.setEnabled(true);
        balanceText.setText(NumberFormat.getNumberInstance(Locale.US).format(wallet.getSilverCoins()));
    }

    public TTSelectGiftView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflation must come first so the findViewById calls below find the layout's children. wallet
     * must be set before the balance text reads it.
     */
    private void initViews() {
        inflate(getContext(), LayoutRes.select_gift_layout, this);
        eventBus = AppComponents.getInstance().getEventBus();
        channelManager = AppComponents.getInstance().getPushButtonHelper();
        networkManager = AppComponents.getInstance().getChannelConnection();
        wallet = AppComponents.getInstance().getUserSession();

        presenter = new GiftListManager(getContext(), this, DisplayUtils.getScreenWidth());

        giftPager = (ViewPager) findViewById(IdRes.ttGiftPager);
        giftPagerAdapter = new GiftPagerAdapter(this, (byte) 0);
        giftPager.setAdapter(giftPagerAdapter);

        final DotPageIndicator pageIndicator = (DotPageIndicator) findViewById(IdRes.ttPageIndicator);

        balanceText = (TextView) findViewById(IdRes.tt_balance_inline);
        balanceText.setText(NumberFormat.getNumberInstance(Locale.US).format(wallet.getSilverCoins()));

        // Chains the initial load task, its result handler and its finish handler through p, each
        // given this view.
        p.a(new InitialLoadTask(this))
                .a(new InitialLoadResultHandler(this), p.b)
                .a(new InitialLoadFinishHandler(this));
        pageIndicator.setViewPager(giftPager, 0);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup content is inflated with no parent because it is hosted by a PopupWindow, not
        // by this view's hierarchy.
        quantityPopupContent = (LinearLayout) inflater.inflate(LayoutRes.quantity_popup, null);
        quantityItemLayout = (LinearLayout) quantityPopupContent.findViewById(IdRes.ttItemLayout);

        // Adds one row per preset quantity in map order at index i. Only the row for 1 starts
        // highlighted, and each row's listener carries its own quantity.
        int i = 0;
        for (Integer quantity : quantityLabels.keySet()) {
            LinearLayout item = (LinearLayout) inflater.inflate(LayoutRes.quantity_item, null);
            final TTTextView itemNumber = (TTTextView) item.findViewById(IdRes.ttQuantityItemNumber);
            final TTTextView itemString = (TTTextView) item.findViewById(IdRes.ttQuantityItemString);
            itemNumber.setText(quantity.toString());
            itemString.setText("(" + getResources().getString(quantityLabels.get(quantity)) + ")");
            if (quantity == 1) {
                item.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.list_focus_bg));
            }
            item.setOnClickListener(new QuantityItemClickListener(this, quantity));
            quantityItemLayout.addView(item, i);
            i++;
        }

        TTInputNumberView inputNumberView = TTInputNumberView_.build(getContext());
        // The custom-number popup spans the screen width with a fixed height from
        // gift_send_height. A background drawable together with outside-touchable and focusable
        // lets taps outside it close the popup.
        inputNumberPopup = new PopupWindow(inputNumberView, DisplayUtils.getScreenWidth(), getResources().getDimensionPixelSize(DimenRes.gift_send_height));
        inputNumberPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        inputNumberPopup.setOutsideTouchable(true);
        inputNumberPopup.setFocusable(true);
        // setElevation exists only from Lollipop, hence the version check. The same check guards
        // the quantity popup below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            inputNumberPopup.setElevation(10);
        }
        inputNumberView.setInputNumberCallback(new CustomQuantityCallback(this));

        TTTextView otherNumber = (TTTextView) quantityPopupContent.findViewById(IdRes.ttOtherNumber);
        otherNumber.setOnClickListener(new OtherNumberClickListener(this));

        // measure(0, 0) passes UNSPECIFIED specs, so the content takes its natural size before the
        // wrap-content popup is built around it.
        quantityPopupContent.measure(0, 0);
        quantityPopup = new PopupWindow(quantityPopupContent, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        quantityPopup.setOnDismissListener(new QuantityPopupDismissListener(this));
        quantityPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        quantityPopup.setOutsideTouchable(true);
        quantityPopup.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            quantityPopup.setElevation(10);
        }

        quantityPopupContent.setOnClickListener(new QuantityPopupClickListener(this));

        confirmDialog = TTGiftConfirm_.build(getContext(), new GiftConfirmCallback(this));

        sendGiftQuantityLayout = (RelativeLayout) findViewById(IdRes.ttSendGiftQuantityLayout);
        giftMultiply = (TTTextView) findViewById(IdRes.ttGiftMultiply);
        giftQuantity = (TTTextView) findViewById(IdRes.ttGiftQuantity);
        giftDirectRight = (ImageView) findViewById(IdRes.ttGiftDirectRight);
        topupButton = (TTButton) findViewById(IdRes.tt_topup);
        topupButton.setOnClickListener(new TopupClickListener(this));
        sendGiftButton = (TTButton) findViewById(IdRes.ttSendGiftButton);
        sendGiftButton.setOnClickListener(new SendGiftClickListener(this));
        selectQuantityLayout = (LinearLayout) findViewById(IdRes.ttSelectQuantityLayout);
        selectQuantityLayout.setOnClickListener(new SelectQuantityClickListener(this));
        // Re-applies the starting quantity so the highlight, label and send button agree, then
        // shows page 0 and fetches tab 0.
        setQuantity(quantity);
        presenter.showPage(0);
        fetchGifts(0);
    }

    /**
     * Does the same dismissals as dismissPopups but also pauses the presenter, which resume
     * restarts.
     */
    public final void dismissAll() {
        if (quantityPopup != null && quantityPopup.isShowing()) {
            quantityPopup.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isDialogShowing()) {
            confirmDialog.dismiss();
        }
        if (inputNumberPopup != null && inputNumberPopup.isShowing()) {
            inputNumberPopup.dismiss();
        }
        presenter.pause();
    }

    public final void resume() {
        presenter.resume();
    }

    public final void setSaleLabelVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the label's space, so the surrounding layout does not
        // shift.
        findViewById(IdRes.tt_sale_label).setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public final void fetchGifts(final int tab) {
        p.a(new FetchGiftsTask(this, tab))
                .a(new FetchGiftsResultHandler(this), p.b);
    }

    /**
     * Highlights the row whose first child's text equals the new quantity and turns every other
     * row white. A custom number not among the presets leaves all rows white. Rows without a
     * leading TTTextView are left untouched.
     */
    final void setQuantity(int newQuantity) {
        quantity = newQuantity;
        for (int i = 0; i < quantityItemLayout.getChildCount(); i++) {
            if (quantityItemLayout.getChildAt(i) instanceof LinearLayout) {
                LinearLayout item = (LinearLayout) quantityItemLayout.getChildAt(i);
                if (item.getChildCount() > 0 && item.getChildAt(0) instanceof TTTextView) {
                    if (((TTTextView) item.getChildAt(0)).getText().toString().equals(String.valueOf(quantity))) {
                        item.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.list_focus_bg));
                    } else {
                        item.setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes.white));
                    }
                }
            }
        }
        giftQuantity.setText(String.valueOf(quantity));
        updateSendButton();
    }

    /**
     * Stores the flower balance and passes it to the presenter. While useBalance is set, the
     * quantity label shows the balance count in place of the chosen quantity, so a count of 12
     * displays "12".
     */
    public final void setUserBalance(FlowerData newBalance) {
        balance = newBalance;
        if (useBalance) {
            giftQuantity.setText(String.valueOf(balance.getCount()));
            updateSendButton();
        }
        if (presenter != null) {
            presenter.setFlowerData(balance);
        }
    }

    final void updateSendButton() {
        // With useBalance true, the button is disabled when balance is null or its count is 0 or
        // less. With useBalance false, it is disabled only when quantity is 0. For example,
        // useBalance false and quantity 3 make the first clause false, so the button is enabled.
        if ((quantity == 0 || useBalance) && (balance == null || balance.getCount() <= 0 || !useBalance)) {
            sendGiftButton.setEnabled(false);
        } else {
            sendGiftButton.setEnabled(true);
        }
    }

    /**
     * Starts the reload task through p with its result handler, both given this view.
     */
    public final void reloadData() {
        p.a(new ReloadTask(this))
                .a(new ReloadResultHandler(this), p.b, null);
    }

}
