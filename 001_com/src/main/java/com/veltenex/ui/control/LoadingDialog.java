/*
 * Transparent dialog whose content is a loading image that starts animating as soon as the dialog
 * is constructed.
 */
package com.veltenex.ui.control;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.zalsabex.AnimRes;
import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StyleIds;

public final class LoadingDialog extends Dialog {
    private final Animation animation;

    public LoadingDialog(Context context) {
        super(context, StyleIds.dialog_transparent);
        this.animation = AnimationUtils.loadAnimation(context, AnimRes.progress_anim);
        // Overrides the resource's duration; with the six-step interpolator, each step lasts 100
        // ms.
        this.animation.setDuration(600);
        Interpolator interpolator = new LoadingDialogInterpolator(this);
        this.animation.setInterpolator(interpolator);
        // The animation starts on the image right after setContentView, before the dialog is
        // shown.
        this.setContentView(LayoutIds.operation_view);
        ((ImageView) this.findViewById(ResourceIds.loading_image)).startAnimation(this.animation);
    }
}
