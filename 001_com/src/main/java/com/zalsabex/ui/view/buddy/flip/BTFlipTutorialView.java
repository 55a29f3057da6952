/*
 * Full-screen overlay explaining the flip gestures, added over the activity content by
 * showTutorial. It swallows every touch, so the card beneath cannot be dragged while it is shown.
 * The close button removes it, and if the checkbox is ticked it stores "flip_like_tutorial" so
 * BTBuddyFlipActivity stops showing it.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.media.UiPrefs;

public class BTFlipTutorialView extends FrameLayout implements View.OnClickListener, View.OnTouchListener
{
    private CheckBox checkBox;
    
    public BTFlipTutorialView(Context context)
    {
        super(context);
        inflate(context, R.layout.bt_flip_tutorial_layout, this);
        Button button = (Button)findViewById(R.id.close_btn);
        button.setOnClickListener(this);
        checkBox = (CheckBox)findViewById(R.id.checkbox);
        
        this.setFocusableInTouchMode(true);
        this.setFocusable(true);
        this.setOnTouchListener(this);
    }
    
    public static void showTutorial(ViewGroup container)
    {
        // A null container shows nothing.
        if (container != null)
        {
            container.addView(new BTFlipTutorialView(container.getContext()), 
                    new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        // absorb all the touch event
        return true;
    }

    @Override
    public void onClick(View v)
    {
        // If left unticked, the overlay is shown again the next time the activity builds its UI.
        if (checkBox.isChecked())
        {
            UiPrefs.getInstance()._setBoolean("flip_like_tutorial", true);
        }
        
        if (getParent() != null && getParent() instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup)getParent();
            group.removeView(this);
        }
    }
}
