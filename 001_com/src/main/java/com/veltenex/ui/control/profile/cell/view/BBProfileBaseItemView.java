/*
 * Base for profile row views: every constructor sets MATCH_PARENT by WRAP_CONTENT layout params
 * and then calls onCreate, where subclasses inflate their layout. The lifecycle and notification
 * hooks are empty defaults, and onDestroy releases the stored content view reference.
 */
package com.veltenex.ui.control.profile.cell.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BBProfileBaseItemView extends RelativeLayout {
    
    public BBProfileBaseItemView(Context context) {
        super(context);
        this.initView(context);
    }
    
    public BBProfileBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }
    
    @TargetApi(11)
    public BBProfileBaseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
    }
    
    private void initView(Context context) {
        RelativeLayout.LayoutParams lspr = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(lspr);
        // Runs inside the superclass constructor, before any subclass field initializers. A field
        // assigned in onCreate must not also have an initializer, or that initializer will
        // overwrite it once onCreate returns.
        this.onCreate(context);
    }
    
    public void onShowView() {}
    
    public void onHideView() {}
    
    public void onDestroy() {
        mContentView = null;
    }

    protected abstract void onCreate(Context context);

    public void installNotifications() {

    }

    public void uninstallNotifications() {

    }
    
    private View mContentView;
    public void setContentView(View view) {
        this.mContentView = view;
    }
    
    public View getContentView() {
        return this.mContentView;
    }

}
