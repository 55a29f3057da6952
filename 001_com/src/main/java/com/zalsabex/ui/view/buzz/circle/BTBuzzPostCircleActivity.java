/*
 * Hosts the circle-choosing screen by making a new BTBuzzPostCircleView the activity's content
 * after the base build step.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzPostCircleActivity extends BBBaseActionActivity {

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        BTBuzzPostCircleView view = new BTBuzzPostCircleView(this);
        setContentView(view);
    }
}
