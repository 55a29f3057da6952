/*
 * Validates the address field when it loses focus. A web URL starts a preview load, and other
 * non-blank text shows an invalid-URL toast. Anything that is not a URL disables posting. Gaining
 * focus does nothing, and a pending post set by the paste action suppresses one validation and
 * then clears itself.
 */
package com.zalsabex.ui.view.buzz.post;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.UrlUtils;

final class UrlFocusListener implements View.OnFocusChangeListener {
    final BTBuzzPostContentSharingView sharingView;

    UrlFocusListener(BTBuzzPostContentSharingView view) {
        sharingView = view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // With pendingPost true the paste action has already started a preview, so this focus
        // change only resets the flag, letting later focus losses validate again.
        if (hasFocus || sharingView.pendingPost) {
            if (sharingView.pendingPost) {
                sharingView.pendingPost = false;
            }
            return;
        }

        if (sharingView.webAddressField != null) {
            String path = sharingView.webAddressField.getText().toString().trim();
            if (UrlUtils.isWebUrl(path)) {
                sharingView.loadPreview(true);
                return;
            }

            if (!TextUtils.isEmpty(sharingView.webAddressField.getText().toString().trim())) {
                ToastManager.getInstance().showToastWithLog(
                    ResourceHelper.getString(R.string.hud_error_web_invalid_url)
                );
            }

            sharingView.setOkayToPost(false);
        }
    }
}
