/*
 * Builds a LinearLayout holding one full-size ListView that can be laid over the bottom of a
 * FrameLayout, lined up with an anchor view. A subclass must put a ListViewPresenter into
 * controller in its constructor. reloadData and searchData only pass on to that presenter. The
 * view also acts as the presenter's ActivityHost, forwarding finish, navigation, inflation and
 * result-callback registration to the Activity it was built with. That Activity is held only
 * weakly, so finish, navigation and registration are skipped once it is gone.
 */
package com.zalsabex.ui.view.chat.tag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.ListViewPresenter;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.ActivityHost;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;

/**
 * Base class for overlay list views. Hosts an internal ListView and forwards
 * host calls to the parent activity.
 */
public abstract class BBBaseOverlayListView extends LinearLayout implements ActivityHost {

    /**
     * Created in initViews and filled to this layout's size; the subclass's presenter is attached
     * to it.
     */
    protected ListView listView;
    /**
     * Null until a subclass constructor assigns it, so reloadData and searchData must not run
     * before then.
     */
    protected ListViewPresenter controller;
    /**
     * A weak reference, so this view does not keep the Activity alive; get() can return null after
     * it is released.
     */
    private WeakReference<Activity> activityRef;
    
    /**
     * Set once the view has been added to a FrameLayout; later attachToLayout calls only make it
     * visible again.
     */
    private boolean attached = false;
    
    public BBBaseOverlayListView(Context context) {
        super(context);
        initViews(context);
    }

    public BBBaseOverlayListView(Context context, AttributeSet attrs) {        
        super(context, attrs);
        initViews(context);
    }
    
    public BBBaseOverlayListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        initViews(context);
    }
    
    private void initViews(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        activityRef = new WeakReference<Activity>((Activity)context);
        
        listView = new ListView(context);
        listView.setCacheColorHint(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        listView.setDivider(ResourceHelper.getDrawable(R.drawable.zalsabex_list_item_divider));    
        listView.setDividerHeight(1);
        listView.setSelector(R.drawable.zalsabex_list_cell_bg);       
        // Rows stack from the bottom of the list, matching the bottom gravity used when the
        // overlay is attached.
        listView.setStackFromBottom(true);
        
        setBackgroundDrawable(ResourceHelper.getDrawable(R.color.zalsabex_common_white_bg));
        
        addView(listView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
    }
    
    /**
     * Adds this view to the given FrameLayout, aligned horizontally with the given view,
     * or shows it again if it was already added. The width and height arguments are ignored.
     */
    public final void attachToLayout(FrameLayout frameLayout, View view, int width, int height, int marginTop, int marginBottom) {
        // A repeat call does not re-add the view or recompute margins, so a moved anchor is not
        // followed.
        if (attached) {
            this.setVisibility(View.VISIBLE);
        } else {
            // With a null frameLayout nothing happens and attached stays false, so a later call
            // can still add the view. The anchor view must then be non-null, since its width and
            // bounds are read.
            if (frameLayout != null) {
                width = view.getWidth();
                height = FrameLayout.LayoutParams.WRAP_CONTENT;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
                Rect rect = new Rect();
                // The anchor's bounds are in global (window) coordinates; rect.left becomes the
                // left margin, so an anchor starting 16px from the window edge gives leftMargin
                // 16.
                view.getGlobalVisibleRect(rect);
                params.topMargin = marginTop;
                params.bottomMargin = marginBottom;
                params.leftMargin = rect.left;
                params.rightMargin = rect.right;
                // Bottom gravity pins the overlay to the bottom of the frame, with bottomMargin as
                // the gap and the height wrapping its rows.
                params.gravity = Gravity.BOTTOM;
                this.setLayoutParams(params);
                frameLayout.addView(this);
                attached = true;
            }
        }
    }
    
    public final void reloadData() {
        controller.bindData();
    }
    
    public final void searchData(String searchString) {
        controller.bindSearch(searchString);
    }
    
    public ListAdapter getAdapter() {
        return listView.getAdapter();
    }
    
    //--------------------------------- Implements ActivityHost ----------------------------------
    @Override
    public void finishActivity() {
        // Nothing happens once the Activity has been released.
        Activity activity = activityRef.get();
        if(activity != null) {
            activity.finish();
        }
    }

    @Override
    public void navigateTo(Class clazz, Bundle b) {
        Activity activity = activityRef.get();
        if(activity != null) {
            Intent i = new Intent(activity, clazz);
            // Extras are copied only when a Bundle is given; the Intent is sent without extras
            // otherwise.
            if(b != null) {
                i.putExtras(b);
            }
            activity.startActivity(i);
        }
    }

    @Override
    public LayoutInflater getInflater() {
        return LayoutInflater.from(activityRef.get());
    }

    @Override
    public void registerActivityForResultCallback(int requestCode,
            ActivityResultCallback callback) {
        // The Activity must be a BBBaseActivity, or this cast throws ClassCastException; a
        // released (null) reference casts without error and is skipped.
        BBBaseActivity activity = (BBBaseActivity)activityRef.get();
        if(activity != null) {
            activity.registerActivityForResultCallback(requestCode, callback);
        }
    }
    
    @Override
    public Activity getActivity() {
        return activityRef.get();
    }
}
