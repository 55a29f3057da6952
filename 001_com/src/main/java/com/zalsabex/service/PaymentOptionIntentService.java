/*
 * Checks, on the IntentService worker thread, whether a sale is available for the cached login
 * session. It builds a request from the cached token, the app version and fixed server and role
 * values, then asks PaymentClient synchronously. The answer is reported as one of two EventBus2
 * event names.
 */
package com.zalsabex.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.zalsabex.liveshow.session.CachedLoginStore;
import com.zalsabex.sdk.GGLoginSession.SessionProvider;
import com.veltenex.config.AppConfig;
import com.veltenex.log.Logger;
import com.ixtefen.android.talktalk.plugin.event.EventBus2;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;
import com.ixtefen.pay.android.request.SaleRequestBuilder;

import java.io.IOException;
import java.util.Locale;

public class PaymentOptionIntentService extends IntentService {

    public PaymentOptionIntentService() {
        super(PaymentOptionIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SaleRequestBuilder saleRequest = new SaleRequestBuilder();
        ZalsabexLoginResponse loginResponse = CachedLoginStore.getLoginResponse();
        // Without a cached, non-empty token, only an error is logged and neither event is posted.
        if (loginResponse != null && !TextUtils.isEmpty(loginResponse.Token)) {
            saleRequest
                    .setAppId("10088")
                    .setClientVersion(String.format(Locale.ENGLISH, "%d", AppConfig.versionCode))
                    .setAccessToken(loginResponse.Token)
                    .setServerId(0)
                    .setRoleId(0)
                    .setPlatform(SessionProvider.ZALSABEX.getValue())
                    .setCurrencyName(getString(R.string.bt_talktalk_profile_silver));
            boolean isSaleAvailable = false;
            try {
                // An IOException leaves isSaleAvailable false, so a network failure is reported as
                // an unavailable sale.
                isSaleAvailable = com.ixtefen.pay.android.PaymentClient.checkSaleAvailable(saleRequest.build(), getApplication());
            } catch (IOException e) {
                Logger.logException(e);
            }
            if (isSaleAvailable) {
                EventBus2.post("msdk_sale_available");
            } else {
                EventBus2.post("msdk_sale_unavailable");
            }
        } else {
            Logger.error("no login session found");
        }
    }
}
