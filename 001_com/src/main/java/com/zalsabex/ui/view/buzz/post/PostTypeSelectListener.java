/*
 * Maps the chosen spinner position to a privacy state through IndexMaps.privacyOptions. States 0,
 * 1 and 3 are stored as the share mode, and the spinner moves to that position. State 2 instead
 * opens the circle picker with the current circle ids under "circle_list", the key
 * CircleSelectCallback reads. Any other state does nothing.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.Intent;

import com.veltenex.app.IndexMaps;
import com.veltenex.data.chat.Router;
import com.veltenex.ui.control.ItemSelectListener;

final class PostTypeSelectListener implements ItemSelectListener {
    final BBBuzzPostView postView;

    PostTypeSelectListener(BBBuzzPostView view) {
        postView = view;
    }

    @Override
    public final void onItemSelected(int item) {
        int state = IndexMaps.privacyOptions.get(item).intValue();
        switch (state) {
            case 0:
            case 1:
            case 3:
                postView.shareMode = state;
                postView.circleSpinner.setSelection(item);
                break;

            // Share mode and spinner stay unchanged here; only the picker is opened.
            case 2:
                // Pick the circles to share with
                Intent intent = new Intent();
                intent.putIntegerArrayListExtra("circle_list", postView.circleIds);
                Router.getInstance().dispatchIntentForResult(
                        "BTBuzzPostCircleActivity", intent, 785, postView.getActivity());
                break;
        }
    }
}
