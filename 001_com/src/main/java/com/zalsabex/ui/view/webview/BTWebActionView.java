/*
 * In-app browser view. onViewInit inflates the layout, tunes the WebView settings and wires the
 * chrome client, page client, download listener and toolbar buttons. Pages load through setURL.
 * Each time a page finishes, onPageFinished starts a url-info request for a new url and updates
 * the back and forward buttons. The popup menu shares the current url, title, thumbnail and
 * caption through BTWebViewPostProxy. If the url info is not ready yet, the share is flagged as
 * pending, a timeout is armed, and onUrlInfoObtained finishes the share when the url-info event
 * arrives. The show, hide and destroy hooks pause, resume and tear down the WebView.
 */
package com.zalsabex.ui.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionViewWithPopupMenu;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.PublicAccountMenu;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.LinkPreviewRequest;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UrlUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class BTWebActionView extends BBBaseCloseActionViewWithPopupMenu
{
    private final String infoUrlPrefix = "https://public.chatapp.example/info/view?serviceid=";
    private final String playStoreUrl = "https://play.google.com/";
    /**
     * Latest link preview request. onShowView and onHideView change hidden only once this is
     * non-null, that is, after at least one request has been sent.
     */
    private LinkPreviewRequest urlRequest;
    private PublicAccountMenu popupMenu;
    BBVideoEnabledWebView webView;
    boolean navigatingBack = false;


    /**
     * While true, handleBack closes the fullscreen custom view instead of moving back in history.
     */
    boolean customViewShowing = false;
    RelativeLayout videoLayout;
    private RelativeLayout nonVideoLayout;
    private FrameLayout containerLayout;
    boolean hidden = false;
    String title = "";
    String url = "";
    String thumbUrl = "";
    String caption = "";
    /**
     * True until the first page with a url finishes. Example: setURL("a") stores url "a", and page
     * "a" then finishes with an equal url; firstLoad still forces the url-info request.
     */
    boolean firstLoad = true;
    /**
     * Share menu items start the share at once only when this is true. onPageFinished clears it
     * each time a page with a url finishes.
     */
    boolean urlReady = false;
    /**
     * Pending share flags are set when a share is requested before url info is ready.
     * onUrlInfoObtained runs the matching share and clears its flag.
     */
    boolean pendingBuzzShare = false;
    boolean pendingChatShare = false;
    private Long paId;
    private boolean fromPAProfile = false;
    private boolean following = false;
    private String paName = "";
    private String paCustomId = "";
    /**
     * Cancelled on the main thread and dropped in onDestroy if still set.
     */
    NoResponseTask pendingTask;
    String resolvedUrl = "";
    /**
     * -1 marks a plain link rather than a public account. It changes the popup menu items and is
     * sent as "b.paid" with every share.
     */
    private int userId = -1;
    boolean typeFlag = false;
    //Webview specific things
    private LinearLayout loadingView;
    private ProgressWebChromeClient chromeClient;

    ImageButton backButton, forwardButton;
    private ImageButton refreshButton;
    RelativeLayout errorPage;
    ProgressBar progressBar;

    private Listener notificationListener;
    CancelableRunnable timeoutTask;
    Runnable callbackTask;

    public BTWebActionView(Context context)
    {
        super(context);
        // The same listener instance is added in onInstallBBNotification and removed in
        // onFreeBBNotification, so the removal matches the registration.
        notificationListener = new PageLoadListener(this);
        this.timeoutTask = new WebActionStartTask(this);
        this.callbackTask = new WebActionRefreshTask(this);
    }

    /**
     * Updates the share state and the navigation buttons once a page has finished loading.
     */
    void onPageFinished(WebView loadedView)
    {
        // Hides the operation indicator first, whatever the outcome. A null url on the loaded view
        // leaves every field and button unchanged.
        _hideOp();
        if (loadedView.getUrl() != null) {
            // A changed url, or the very first page, gets a new url-info request. It also resets
            // title, thumbnail and caption, so a share doesn't carry metadata from the previous
            // page. sendUrlRequest is given the new url before the field is overwritten.
            if (!url.equals(loadedView.getUrl()) || firstLoad) {
                sendUrlRequest(loadedView.getUrl());
                url = loadedView.getUrl();
                title = "";
                thumbUrl = "";
                caption = "";
                if (firstLoad) {
                    firstLoad = false;
                }
            }
            if (webView.canGoBack()) {
                // View.setAlpha exists only from API 11, one above GINGERBREAD_MR1. Older devices
                // only get the enabled flag changed.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    backButton.setAlpha(1.0F);
                }
                backButton.setEnabled(true);
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    backButton.setAlpha(0.5F);
                }
                backButton.setEnabled(false);
            }
            if (webView.canGoForward()) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    forwardButton.setAlpha(1.0F);
                }
                forwardButton.setEnabled(true);
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    forwardButton.setAlpha(0.5F);
                }
                forwardButton.setEnabled(false);
            }
            urlReady = false;
        }
    }

    void showErrorPage(boolean show)
    {
        if (show) {
            // INVISIBLE rather than GONE keeps both views in the layout while they swap.
            webView.setVisibility(View.INVISIBLE);
            errorPage.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            errorPage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs the share that was waiting for the url info.
     */
    void onUrlInfoObtained()
    {
        // Both flags are checked on their own. If both were set, the chat share starts before the
        // buzz share.
        _hideOp();
        if (pendingChatShare) {
            startChatShare();
            pendingChatShare = false;
        }
        if (pendingBuzzShare) {
            startBuzzShare();
            pendingBuzzShare = false;
        }
    }

    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

    /**
     * Uses webView without a null check, so call it only between onViewInit and onDestroy. The
     * activity pairs these two methods in its save and restore callbacks.
     */
    public final void saveWebState(Bundle bundle){
        this.webView.saveState(bundle);
    }

    public final void restoreWebState(Bundle bundle){
        this.webView.restoreState(bundle);
    }

    @Override
    protected void showPopupMenu(Context context, View anchor)
    {
        // Builds a fresh menu on every call. Item ids map to onPopupMenuItemClicked cases: 0 chat
        // share, 1 buzz share, 2 copy url, 3 browser, 5 profile, 6 history, 7 follow. Example:
        // userId 42 while already following gives items 5, 6, 0, 1, 2. userId -1 gives 0, 1, 2, 3.
        PublicAccountMenu menu = new PublicAccountMenu(context, userId, paId, paName, paCustomId);
        menu.setCallback(this.menuCallback);
        this.popupMenu = menu;
        if (userId != -1) {

            // Following PA
            if (!following) {
                menu.addItem(R.string.label_follow, R.drawable.follow_pa_icon, Integer.valueOf(7));
            }

            // PA profile
            menu.addItem(R.string.label_web_view_profile, R.drawable.share_pa_icon, Integer.valueOf(5));
            // View History
            menu.addItem(R.string.label_view_history, R.drawable.history_pa_icon, Integer.valueOf(6));
        }

        menu.addItem(R.string.label_web_share_chat, R.drawable.share_chat_icon, Integer.valueOf(0));
        menu.addItem(R.string.label_web_share_buzz, R.drawable.share_buzz_icon, Integer.valueOf(1));
        menu.addItem(R.string.label_web_copy_url, R.drawable.compose_link_icon_l, Integer.valueOf(2));
        // Open in browser if it is a general link (not a pa link)
        if (userId == -1) {
            menu.addItem(R.string.label_web_open_browser, R.drawable.share_browser_icon, Integer.valueOf(3));
        }
        menu.buildDropdownMenu();
        menu.showAtViewByMode(anchor);
    }

    @Override
    public void onShowView()
    {
        // Resumes the JavaScript timers paused in onHideView. WebView timers are process-wide, so
        // this affects every WebView in the app.
        super.onShowView();
        if(this.webView != null)
            this.webView.resumeTimers();
        if (this.urlRequest != null)
        {
            this.hidden = false;
        }
    }
    
    public void setIsFromPAProfile(boolean b) {
        this.fromPAProfile = b;
    }
    
    public void setPAInfo(Long id, String name, String customId) {
        this.paId = id;
        this.paName = name;
        this.paCustomId = customId;
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
        if(this.webView != null)
            this.webView.pauseTimers();
        // A fullscreen video is closed when the view hides, so it does not remain shown over other
        // screens.
        if (this.webView != null && this.webView.isVideoFullscreen())
            this.chromeClient.onHideCustomView();
        if (this.urlRequest != null)
        {
            this.hidden = true;
        }
    }
    
    @Override
    public void onViewInit()
    {
        super.onViewInit();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the match-parent layout params are supplied when the
        // container is added at the end of this method.
        containerLayout = (FrameLayout)inflater.inflate(R.layout.bb_web_action_view_layout, null, false);

        webView = (BBVideoEnabledWebView) containerLayout.findViewById(R.id.webview);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Appends an app tag to the stock user agent instead of replacing it, so sites still
        // receive the normal browser identity.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " ZalsaBex/359");
        errorPage = (RelativeLayout) containerLayout.findViewById(R.id.error_page);
        progressBar = (ProgressBar) containerLayout.findViewById(R.id.progress);
        // A 0 to 100 range, the same range WebView reports page progress in.
        progressBar.setMax(100);
        videoLayout = (RelativeLayout) containerLayout.findViewById(R.id.videoLayout);
        nonVideoLayout = (RelativeLayout) containerLayout.findViewById(R.id.nonVideoLayout);
        loadingView = (LinearLayout) inflater.inflate(R.layout.bb_web_loading_view, null, false);
        // The chrome client gets both the video and non-video layouts plus the separately inflated
        // loading view, so it can swap them for fullscreen video.
        chromeClient = new ProgressWebChromeClient(this, this.nonVideoLayout, this.videoLayout, this.loadingView ,this.webView);
        chromeClient.setOnToggledFullscreen(new FullscreenHandler(this));

        this.webView.setWebChromeClient(chromeClient);
        this.webView.setWebViewClient(new UrlOverrideWebViewClient(this, (byte) 0));

        refreshButton = (ImageButton) containerLayout.findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(new ReloadClickListener(BTWebActionView.this));

        backButton = (ImageButton) containerLayout.findViewById(R.id.back_button);
        backButton.setOnClickListener(new BackClickListener(BTWebActionView.this));
        forwardButton = (ImageButton) containerLayout.findViewById(R.id.forward_button);
        forwardButton.setOnClickListener(new ForwardClickListener(BTWebActionView.this));
        errorPage.setOnClickListener(new RefreshClickListener(BTWebActionView.this));
        
        this.webView.setDownloadListener(new WebDownloadListener(this));

        addView(containerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setURL(String url) {
        // Storing the requested url first lets onPageFinished tell whether the finished page
        // differs from it.
        this.url = url;
        this.webView.loadUrl(url);
    }
    
    private void sendUrlRequest(String url) {
        // Replaces urlRequest on every call. The current time in millis is appended to the
        // download key, so repeated requests for the same url get distinct keys.
        resolvedUrl = UrlUtils.buildExtractUrl(url);
        urlRequest = new LinkPreviewRequest(resolvedUrl);
        AvatarDownloader.getInstance().enqueue(resolvedUrl, "urlRequest" + TimeUtils.getCurrentMillis(), urlRequest);
    }
    
    /**
     * Sets only the view's caption through setCaption. The caption field that shares carry is left
     * unchanged.
     */
    public void setTitle(String title)
    {
        setCaption(title);
    }
    
    public void setUserID(int userId) {
        this.userId = userId;
        // Following status is only looked up when a user is logged in, that is getUserId() is
        // above 0; otherwise it stays as it was.
        if (userId != -1) {
            if (MyUserInfoManager.getInstance().getUserId() > 0)
                following = BuddyCache.getInstance().isService(userId);
        }
    }
    
    public void setFollowingStatus(boolean f) {
        following = f;
    }
    
    public boolean getFollowingStatus() {
        return following;
    }

    @Override
    public void onDestroy(){
        if(this.webView != null){
            // Closes any fullscreen video and detaches the WebView from its container before
            // destroy(). Nulling the field afterwards makes the null checks in handleBack,
            // invokeWebMethod and the show and hide hooks skip it.
            this.chromeClient.onHideCustomView();
            this.removeView(this.containerLayout);
            this.containerLayout.removeView(this.webView);
            this.webView.clearAnimation();
            // false clears only the in-memory cache and leaves the disk cache files in place.
            this.webView.clearCache(false);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }

        super.onDestroy();
        // Runs after super.onDestroy, so the pending task is cancelled even though the WebView is
        // already gone.
        if(this.pendingTask!=null) {
            MainThread.getInstance().cancel(pendingTask);
            this.pendingTask = null;
        }
    }

    public final void handleBack(){
        if(this.webView!= null) {
            // Order: close fullscreen video, else go back in history, else finish the activity.
            // Once onDestroy has nulled webView, a back press does nothing.
            if (this.customViewShowing) {
                this.chromeClient.onHideCustomView();
            } else if (this.webView.canGoBack()) {
                navigatingBack = false;
                this.webView.goBack();
            } else
                finishActivity();
        }
    }

    /**
     * invoke a method of the internal webview
     */
    public final void invokeWebMethod(String name){
        if(this.webView != null) {
            try {
                // Looks up a public no-argument WebView method, inherited ones included, by name
                // at runtime. If it is missing, inaccessible or throws, the exception is caught
                // and the call does nothing.
                Method m = WebView.class.getMethod(name);
                m.invoke(this.webView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {

            }
        }
    }

    @Override
    protected void initPopupMenuUI(PopupMenu menu)
    {
    }

    final void startChatShare()
    {
        // Sends the current page metadata with action 1 to BTWebViewPostProxy, which reads the
        // same keys. The activity's result arrives under REQUEST_CHAT_SHARE.
        Intent intent = new Intent();
        intent.putExtra("b.url", url);
        intent.putExtra("b.cap", caption);
        intent.putExtra("b.title", title);
        intent.putExtra("b.thumb", thumbUrl);
        intent.putExtra("b.paid", userId);
        intent.putExtra("b.type", typeFlag);
        intent.putExtra("b.action", 1);
        intent.setClass(getActivity(), BTWebViewPostProxy.class);
        getActivity().startActivityForResult(intent, BTWebViewActivity.REQUEST_CHAT_SHARE);
    }

    final void startBuzzShare()
    {
        // Same extras as startChatShare, but with action 2 and REQUEST_BUZZ_SHARE.
        Intent intent = new Intent();
        intent.putExtra("b.url", url);
        intent.putExtra("b.cap", caption);
        intent.putExtra("b.title", title);
        intent.putExtra("b.thumb", thumbUrl);
        intent.putExtra("b.paid", userId);
        intent.putExtra("b.type", typeFlag);
        intent.putExtra("b.action", 2);
        intent.setClass(getActivity(), BTWebViewPostProxy.class);
        getActivity().startActivityForResult(intent, BTWebViewActivity.REQUEST_BUZZ_SHARE);
    }

    @Override
    protected void onPopupMenuItemClicked(int itemId)
    {
        Intent intent;
        switch (itemId)
        {
            case 0:
            {
                // share chat
                if (!this.urlReady){
                    // Info not ready: request it, show the operation indicator, flag the share and
                    // arm the timeout. The timeout is 10 000 ms on a fast connection and 15 000 ms
                    // otherwise. onUrlInfoObtained completes the share if the info arrives first.
                    sendUrlRequest(url);
                    this._displayOp("", false);
                    this.pendingChatShare = true;
                    if (NetworkUtils.isFastConnection(getActivity())){
                        MainThread.getInstance().postDelayed(this.timeoutTask, 10* 1000);
                    } else {
                        MainThread.getInstance().postDelayed(this.timeoutTask, 15* 1000);
                    }
                }
                else {
                    startChatShare();
                }
                
                break;
            }

            case 1:
            {
                // share buzz
                if (!this.urlReady){
                    // Same pending-share path as case 0, but for a buzz share.
                    sendUrlRequest(url);
                    this._displayOp("", false);
                    this.pendingBuzzShare = true;
                    if (NetworkUtils.isFastConnection(getActivity())){
                        MainThread.getInstance().postDelayed(this.timeoutTask, 10* 1000);
                    } else {
                        MainThread.getInstance().postDelayed(this.timeoutTask, 15* 1000);
                    }
                }
                else {
                    startBuzzShare();
                }
                break;
            }

            case 2:
            {
                // copy to clipboard
                ClipboardHelper.getInstance().copyText(url);
                ToastManager.getInstance().showToastWithLogRes(R.string.label_web_url_copied);
                break;
            }

            case 3:
            {
                // The prefixed url is stored back into the field, so later copies and shares use
                // the same form.
                url = UrlUtils.ensureHttpPrefix(url);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastManager.getInstance().showToastWithLogRes(R.string.label_web_browser_error);
                    AppLog.error("fail to open the browser" + e.toString());
                }
                break;
            }

            case 5:
            {
                // public account profile
                if (this.fromPAProfile) {
                    // When opened from a profile, finishing returns to it instead of launching
                    // another profile screen.
                    getActivity().finish();
                } else {
                    BTUserInfoActivity.launch((Context) getActivity(), userId);
                }

                break;
            }
            case 6:
            {
                // View History
                this._displayOp(ResourceHelper.getString(R.string.hud_loading), true);
                // Locale.US keeps the %d digits ASCII under any device locale. Example: userId 42
                // and own id 7 give "...serviceid=42&userid=7". The history page loads in this
                // same WebView.
                String urlHistory = String.format(Locale.US,
                        "https://public.chatapp.example/broadcast/history/view?serviceid=%d&userid=%d", userId, MyUserInfoManager.getInstance().getUserId());
                webView.loadUrl(urlHistory);
                break;
            }
            
            case 7:
            {
                // Following goes through BTWebViewPostProxy with action 3.
                // BTWebViewActivity.onActivityResult reads the new status back under
                // REQUEST_FOLLOW.
                Intent i = new Intent();
                i.putExtra("b.url", url);
                i.putExtra("b.cap", caption);
                i.putExtra("b.title", title);
                i.putExtra("b.thumb", thumbUrl);
                i.putExtra("b.paid", userId);
                i.putExtra("b.type", typeFlag);
                i.putExtra("b.action", 3);
                i.setClass(getActivity(), BTWebViewPostProxy.class);
                getActivity().startActivityForResult(i, BTWebViewActivity.REQUEST_FOLLOW);
                break;
            }
        }
    }
    
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // Starts listening for the url-info event that completes pending shares.
        // onFreeBBNotification removes the same listener.
        ChatEvents.getInstance().getUrlInfoObtained().addListener(this.notificationListener);
        
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        ChatEvents.getInstance().getUrlInfoObtained().removeListener(this.notificationListener);
        
    }

    /**
     * Reports failure through the return value rather than a toast, and opens the url as given,
     * without the prefixing that menu case 3 does.
     */
    final boolean openInBrowser(String url){
        Intent intent;
        boolean open = true;
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            open = false;
            AppLog.error("fail to open the browser" + e.toString());
        }
        return open;
    }
}
