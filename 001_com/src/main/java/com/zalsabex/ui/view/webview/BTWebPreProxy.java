/*
 * Hosts a BTWebPreProxyView as its whole content and passes it the launching Intent's extras,
 * which loadPaidInfo uses to request public account info.
 */
package com.zalsabex.ui.view.webview;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActivity;

public class BTWebPreProxy  extends BBBaseActivity {

    BTWebPreProxyView proxyView;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        proxyView = new BTWebPreProxyView(this);
        this.setContentView(proxyView);
        // Called after setContentView, so the view is attached when it shows its loading
        // indicator.
        proxyView.loadPaidInfo(bundle);
    }
}
