/*
 * Hosts the member-picking screen for a new circle: it builds a BTBuzzAddCircleView, captions it
 * with the new-circle label and makes it the activity's content.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.os.Bundle;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.ResourceHelper;

public class BTBuzzAddCircleActivity extends BBBaseActionActivity {
    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        final BTBuzzAddCircleView view = new BTBuzzAddCircleView(this);
        view.setCaption(ResourceHelper.getString(R.string.label_new_circle));
        setContentView(view);
    }
}
