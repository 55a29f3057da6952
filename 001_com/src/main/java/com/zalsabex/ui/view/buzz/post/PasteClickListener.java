/*
 * Pastes clipboard text into the sharing view's address field and validates it. A web URL marks a
 * post as pending and starts a preview load. Any other text disables posting, with an invalid-URL
 * toast only when the text is not blank. An empty clipboard or null text leaves the field as it
 * was.
 */
package com.zalsabex.ui.view.buzz.post;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.UrlUtils;

final class PasteClickListener implements View.OnClickListener {
    final BTBuzzPostContentSharingView sharingView;

    PasteClickListener(BTBuzzPostContentSharingView view) {
        sharingView = view;
    }

    @Override
    public final void onClick(View v) {
        if (ClipboardHelper.getInstance().isClipboardEmpty() ||
                ClipboardHelper.getInstance().getClipboardText() == null) {
            return;
        }

        sharingView.webAddressField.setText(
                ClipboardHelper.getInstance().getClipboardText().toString());

        String path = sharingView.webAddressField.getText().toString().trim();
        if (UrlUtils.isWebUrl(path)) {
            // The flag is set before loading so that UrlFocusListener, on the next focus change,
            // clears it instead of starting a second preview.
            sharingView.pendingPost = true;
            sharingView.loadPreview(true);
            return;
        }

        // Whitespace-only text gets no toast but still blocks posting below.
        if (!TextUtils.isEmpty(sharingView.webAddressField.getText().toString().trim())) {
            ToastManager.getInstance().showToastWithLog(
                    ResourceHelper.getString(R.string.hud_error_web_invalid_url));
        }
        sharingView.setOkayToPost(false);
    }
}
