/*
 * Click handler that opens BTSimpleWebActivity on the terms page from the first registration
 * step's activity, titled with the terms-and-conditions string. It ignores the clicked view.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.webview.BTSimpleWebActivity;
import com.veltenex.util.ResourceHelper;

final class TermsClickListener implements View.OnClickListener {

    final BTRegistrationFirstStepView registrationView;

    TermsClickListener(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.registrationView = bTRegistrationFirstStepView;
    }

    @Override
    public final void onClick(View view) {
        BTSimpleWebActivity.open(this.registrationView.getActivity(), "http://chat-app.example/eula/", ResourceHelper.getString(R.string.label_terms_condition));
    }
}
