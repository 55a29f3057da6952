/*
 * Opens the screen for applying to own a bar. navigate puts the bar id into the launching Intent,
 * and _onUIBuild reads it back and passes it to the view that fills the screen.
 */
package com.zalsabex.bars.ui.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.ui.BTBarBaseActivity;

public class BTBarApplyOwnerActivity extends BTBarBaseActivity
{
    public static final String INTENT_BAR_ID = "barId";
    private static final int MAX_LENGTH = 500;
    private static final int MIN_LENGTH = 50;
    
    public static void navigate(Context context, int barId)
    {
        Intent intent = new Intent(context, BTBarApplyOwnerActivity.class);
        intent.putExtra(INTENT_BAR_ID, barId);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) 
    {
        super._onUIBuild(savedInstanceState);
        // A missing extra yields -1, which is handed to the view unchanged.
        int barId = getIntent().getIntExtra(INTENT_BAR_ID, -1);
        setContentView(new BTBarApplyOwnerActivity$BTBarApplyOwnerView(this, barId));
    }
}
