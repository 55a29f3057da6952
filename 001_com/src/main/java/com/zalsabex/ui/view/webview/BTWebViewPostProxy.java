/*
 * Short-lived activity that turns the extras sent by BTWebActionView into an action. "b.action" 1
 * stores a link preview with ClipboardHelper and opens chat selection. 2 opens a buzz post with
 * that preview. 3 asks the proxy view to follow the account in "b.paid". Actions 1 and 2 finish
 * this activity at once; action 3 leaves it open.
 */
package com.zalsabex.ui.view.webview;

import android.os.Bundle;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.util.UrlUtils;

public class BTWebViewPostProxy extends BBBaseActivity {
    
    private String title = "";
    private String url = "";
    private String thumb = "";
    private String caption = "";
    private int paidUserId = -1;
    private boolean typeFlag = false;
    
    BTWebViewPostProxyView proxyView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        this.url = bundle.getString("b.url");
        this.title = bundle.getString("b.title");
        this.thumb = bundle.getString("b.thumb");
        this.caption = bundle.getString("b.cap");
        // getInt yields 0 when "b.paid" is absent, replacing the -1 field default.
        this.paidUserId = bundle.getInt("b.paid");
        this.typeFlag = bundle.getBoolean("b.type");
        
        
        this.proxyView = new BTWebViewPostProxyView(this, -1, 0);
        this.setContentView(proxyView);

        // An action value other than 1, 2 or 3 does nothing and leaves the activity open.
        switch (bundle.getInt("b.action")) {
            case 1: {
                    // The preview is built from the same title, thumbnail, caption, url, account
                    // id and type flag in cases 1 and 2.
                    ClipboardHelper.getInstance().setCopiedTransferable(UrlUtils.createPreview(title, thumb, caption, url, paidUserId, typeFlag));
                    BTChatSelectionActivity.startBackToBrowser(this);
                    this.finish();
                    break;
                }
            case 2: {
                    BTBuzzPostActivity.startFromContentSharing(this, UrlUtils.createPreview(title, thumb, caption, url, paidUserId, typeFlag));
                    this.finish();
                    break;
                }
            case 3: 
                // allow following public account in this view.
                proxyView.followPublicAccount(this.paidUserId);
                break;
        }
    }

}
