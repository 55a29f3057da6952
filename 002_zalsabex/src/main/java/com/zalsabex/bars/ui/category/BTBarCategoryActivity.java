/*
 * Starts the bar category screen: navigate launches this activity with no extras, and _onUIBuild
 * sets a new category view as its content.
 */
package com.zalsabex.bars.ui.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActivity;

public class BTBarCategoryActivity extends BBBaseActivity {
    public static void navigate(Context context) {
        Intent intent = new Intent(context, BTBarCategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        setContentView(new BTBarCategoryActivity$BTBarCategoryView(this));
    }
}
