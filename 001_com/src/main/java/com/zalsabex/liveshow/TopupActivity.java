/*
 * Shows the user's balance and a list of top-up options, and handles payment results. onCreate
 * binds the views, restores the last transaction after recreation, builds the list and shows the
 * balance from cached user info before loading options in the background. onResume refreshes the
 * balance in the background until a payment has been processed. Results for request 1005 go to
 * PaymentResultHandler, and onPaymentCompleted reacts to the outcome. Background results are
 * continued on AsyncLoader.UI_EXECUTOR so their callbacks run on the UI thread. Resume and pause
 * are also reported to LiveShowActivityLifeCycleMonitor, which keeps or drops the Lobby
 * connection.
 */
package com.zalsabex.liveshow;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.liveshow.broadcast.LiveShowActivityLifeCycleMonitor;
import com.zalsabex.liveshow.widget.AVLoadingIndicatorView;
import com.veltenex.log.Logger;
import com.veltenex.ui.base.BBBaseActivity;
import com.ixtefen.android.talktalk.plugin.app.AppComponents;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.util.SnackbarUtils;
import com.ixtefen.android.talktalk.widget.ItemSpaceLineDecoration;
import com.ixtefen.pay.android.PaymentResultHandler;
import com.ixtefen.pay.android.PaymentResultListener;
import com.ixtefen.pay.android.model.PaymentStatus;
import com.ixtefen.pay.android.model.PaymentTransaction;
import com.ixtefen.pay.android.model.TopupOption;

import tasks.AsyncLoader;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopupActivity extends BBBaseActivity implements PaymentResultListener {

    CoordinatorLayout container;
    TextView balanceText;
    private RecyclerView optionsView;
    AVLoadingIndicatorView loadingIndicator;

    List<TopupOption> options;
    TopupOptionsAdapter adapter;
    PaymentTransaction lastTransaction;
    /**
     * loadOptions starts a new options request only while this is false.
     */
    boolean isFetching = false;
    /**
     * Set when a payment reports PROCESSED; from then on onResume skips its balance refresh.
     */
    boolean paymentProcessed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("onCreate TopupActivity");
        setContentView(R.layout.activity_topup);
        container = (CoordinatorLayout) findViewById(R.id.tt_topup_container);
        optionsView = (RecyclerView) findViewById(R.id.tt_topup_options);
        balanceText = (TextView) findViewById(R.id.tt_balance_silver);
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.ttProgressBar);
        loadingIndicator.b();
        findViewById(R.id.up_arrow).setOnClickListener(new UpArrowClick(this));


        // Restores the transaction saved under the same key in onSaveInstanceState, so a processed
        // payment survives recreation.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("last_transaction")) {
                lastTransaction = (PaymentTransaction) savedInstanceState.getSerializable("last_transaction");
            }
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        optionsView.setLayoutManager(linearLayoutManager);
        optionsView.setHasFixedSize(true);
        options = new ArrayList<>();
        adapter = new TopupOptionsAdapter(this);
        optionsView.setAdapter(adapter);
        // Items are separated by a line one dp thick in the divider color, with the horizontal
        // activity margin as spacing.
        final int spacing = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        optionsView.addItemDecoration(new ItemSpaceLineDecoration(spacing,
                ContextCompat.getColor(this, R.color.divider_color),
                DisplayUtils.dpToPx(1)));
        // Balance is grouped in US format, e.g. 1234567 is shown as "1,234,567". This cached value
        // is shown at once and the background refresh runs in onResume.
        balanceText.setText(NumberFormat.getNumberInstance(Locale.US).format(AppComponents.getInstance().getUserInfo().getBalance()));
        loadOptions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!paymentProcessed) {
            // The callback is continued on the UI executor because it runs after the background
            // task and may touch views.
            AsyncLoader.call(new BalanceTask(this))
                    .continueWith(new BalanceCallback(this),
                            AsyncLoader.UI_EXECUTOR, null);
        }
        // Reporting foreground cancels the pending inactivity alarm and asks for a Lobby connect;
        // onPause arms the alarm again.
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LiveShowActivityLifeCycleMonitor.updateForegroundStatus(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only when present; onCreate checks for the key before reading it.
        if (lastTransaction != null) {
            outState.putSerializable("last_transaction", lastTransaction);
        }
    }

    final void loadOptions() {
        if (!isFetching) {
            loadingIndicator.b();
            AsyncLoader.call(new OptionsTask(this))
                .continueWith(new OptionsCallback(this),
                        AsyncLoader.UI_EXECUTOR, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1005 is forwarded; results for any other code are ignored here.
        if (requestCode == 1005) {
            PaymentResultHandler.handle(data);
        }
    }


    @Override
    public final void onPaymentCompleted(PaymentStatus status, PaymentTransaction transaction) {
        // On PROCESSED the transaction is kept so it can be saved across recreation, and
        // PaymentTask runs in the background. Any other status only shows a snackbar and leaves
        // all state unchanged.
        if (status == PaymentStatus.PROCESSED) {
            paymentProcessed = true;
            loadingIndicator.b();
            lastTransaction = transaction;
            AsyncLoader.call(new PaymentTask(this, transaction))
                    .continueWith(new PaymentCallback(this),
                            AsyncLoader.UI_EXECUTOR, null);
        } else {
            SnackbarUtils.show(container, R.string.tt_unable_to_complete_payment);
        }
    }
}
