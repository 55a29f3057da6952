/*
 * Action button for the id screen: it hides the keyboard, trims the typed id and checks it against
 * format rules and two reserved-name lists. Any failure shows one error popup and refills the
 * field with the stored id; a passing id shows a confirm prompt whose ChangeIdConfirmListener is
 * created once and kept on the view.
 */
package com.zalsabex.ui.view.settings.profile;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.app.ReservedNames;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ResourceHelper;

final class IdSaveAction extends Badge {
    IdSaveAction (BTChangeIDView view) {
        this.idView = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.ok_btn;
    }

    @Override
    public final void doAction(View v) {
        boolean validEntry = true;
        int errorId = -1;
        InputMethodUtil.hideSoftInput(idView);
        String name = idView.idEditText.getText().toString();
        if (name != null) {
            name = name.trim();
        }

        // Rules: 4 to 16 characters, only ASCII letters and digits, not all digits. Example: ab12
        // passes, 1234 fails as all digits, ab is too short, ab_cd fails on the underscore.
        if (TextUtils.isEmpty(name) || name.matches("[0-9]+")
                || name.matches("^.*[^a-zA-Z0-9 ].*$")
                || name.contains(" ")
                || name.length() < 4 ||
                name.length() > 16) {
            // mark the id as invalid
            validEntry = false;
            errorId = R.string.hud_zalsabex_id_invalid;
        }

        // An id starting with any system name, ignoring case, is blacklisted; this check runs even
        // after a format failure and replaces its message.
        for (String namePart : ReservedNames.systemNames) {
            if (name.toLowerCase().indexOf(namePart.toLowerCase(), 0) == 0) {
                validEntry = false;
                errorId = R.string.hud_zalsabex_id_blacklist;
            }
        }

        // A reserved name anywhere in the id, ignoring case, blacklists it too.
        for (String part : ReservedNames.reservedNames) {
            if (name.toLowerCase().contains(part.toLowerCase())) {
                validEntry = false;
                errorId = R.string.hud_zalsabex_id_blacklist;
            }
        }

        // errorId keeps only the last failure found, so at most one error popup appears.
        if (errorId != -1) {
            ConfirmPopup popup = new ConfirmPopup(idView.getActivity(), ResourceHelper.getString(errorId), R.string.bt_ok);
            popup.showAtCenter(idView);
        }

        if (validEntry) {
            final ConfirmPopup confirmPopup = new ConfirmPopup(idView.getActivity(), ResourceHelper.getString(R.string.label_zalsabex_id_prompt));
            if (idView.callback == null) {
                idView.callback = new ChangeIdConfirmListener(idView, (byte)0);
            }
            confirmPopup.setCallback(idView.callback);
            confirmPopup.showAtCenter(idView);
        } else {
            idView.fillCurrentId();
        }
    }

    final BTChangeIDView idView;
}
