/*
 * A transparent screen with no action bar, used while public account info is requested.
 * loadPaidInfo asks UserInfoManager for the user in "b.paid", shows a loading indicator and arms a
 * timeout of 10 or 15 seconds. openWebView puts fixed account details into the same extras, starts
 * BTWebViewActivity with them and finishes this screen. onDestroy cancels the timeout and the info
 * callback.
 */
package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.loop.MainThread;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BBBaseActionView;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;

public class BTWebPreProxyView extends BBBaseActionView {

    Bundle bundle;
    /**
     * Both runnables hold this view. onDestroy cancels them and sets them to null.
     */
    CancelableRunnable timeoutTask = new PreProxyStartTask(BTWebPreProxyView.this);
    private CancelableRunnable paidCallback = new PreProxyFollowTask(this);

    /**
     * Opens the web view with placeholder public account info and closes this proxy.
     */
    void openWebView(Bundle extras){
        _hideOp();
        // Writes into the bundle passed in, overwriting any avatar, name and id it held. All other
        // extras, such as "b.url", "b.cap" and "b.paid", reach BTWebViewActivity unchanged.
        extras.putLong("b.avatar.id", 1L);
        extras.putString("b.pa.name", ResourceHelper.getString(R.string.label_public_account));
        extras.putString("b.pa.id", ResourceHelper.getString(R.string.label_user_id));
        Intent intent = new Intent();
        intent.setClass(getActivity(), BTWebViewActivity.class);
        intent.putExtras(extras);
        getActivity().startActivity(intent);
        // Finishing removes this empty screen, so back from the web view doesn't land on it.
        getActivity().finish();
    }

    @Override
    public void onViewInit(){
        super.onViewInit();
        this.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_color_transparent));
        this.m_actionBar.setVisibility(View.GONE); // we dont need this.
    }

    public BTWebPreProxyView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return 0;
    }

    @Override
    protected View _createContentView(Context con){
        // The content is just an empty LinearLayout; nothing is inflated from a layout id.
        return new LinearLayout(con);
    }

    public final void loadPaidInfo(Bundle b){
        // The bundle is kept for later use. A missing "b.paid" reads as 0, the Bundle.getInt
        // default.
        bundle = b;
        UserInfoManager.getInstance().requestUserInfo(b.getInt("b.paid"), this.paidCallback);
        _displayOp("loading", false);

        // 10 000 ms on a fast connection and 15 000 ms otherwise, the same timeouts the share menu
        // uses.
        if (NetworkUtils.isFastConnection(getActivity())){
            MainThread.getInstance().postDelayed(this.timeoutTask, 10* 1000);
        } else {
            MainThread.getInstance().postDelayed(this.timeoutTask, 15* 1000);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The null checks make a second onDestroy call harmless, since both fields are cleared
        // after cancelling.
        if(this.timeoutTask != null) {
            this.timeoutTask.cancelRunnable();
            this.timeoutTask = null;
        }
        if(this.paidCallback != null) {
            this.paidCallback.cancelRunnable();
            this.paidCallback = null;
        }
    }

}
