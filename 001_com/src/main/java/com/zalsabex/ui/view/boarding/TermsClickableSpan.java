/*
 * Clickable span for the terms text on the first registration step. It draws in the highlight
 * color at 12 dp with no underline and, when tapped, opens the terms page in BTSimpleWebActivity.
 */
package com.zalsabex.ui.view.boarding;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.webview.BTSimpleWebActivity;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;

final class TermsClickableSpan extends ClickableSpan {

    final BTRegistrationFirstStepView registrationView;

    public TermsClickableSpan(BTRegistrationFirstStepView bTRegistrationFirstStepView) {
        this.registrationView = bTRegistrationFirstStepView;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super runs first because it applies the link color and the underline, which the lines
        // below then override.
        super.updateDrawState(ds);
        ds.setColor(ResourceHelper.getColor(R.color.text_highlight));
        DisplayUtil.getInstance();
        // 12 dp is converted to pixels, so the text size follows screen density.
        ds.setTextSize(DisplayUtil.dpToPx(12));
        ds.setUnderlineText(false);
    }

    @Override
    public final void onClick(View view) {
        BTSimpleWebActivity.open(this.registrationView.getActivity(), "http://chat-app.example/eula/", ResourceHelper.getString(R.string.label_terms_condition));
    }
}
