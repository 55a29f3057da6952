/*
 * Permission screen that asks the user to link their account to an external game. It reads the app
 * id, key, redirect and environment from the activity's extras and shows the user's avatar and the
 * game's name and icon. It also wires the confirm and cancel buttons. Confirming runs game
 * authorization through GameAuthManager, guarded by a timeout task. PermissionResultListener and
 * CancelClickListener then set the activity result and close the screen.
 */
package com.zalsabex.ui.view.proxyauth;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.veltenex.app.AppConfig;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.p.gameauth.GameAuthCallback;
import com.veltenex.p.gameauth.GameAuthManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BTProxyPermissionAuthView extends BBBaseCloseActionView
{
    /**
     * Package-visible so AuthOkClickListener and PermissionResultListener can arm and cancel it;
     * it becomes null in onDestroy.
     */
    CancelableRunnable timeoutRunnable = new PermissionNetworkErrorTask(this);
    /**
     * Attached to GameAuthManager while the view is shown and detached in onHideView.
     */
    GameAuthCallback loginListener = new PermissionResultListener(this);
    private IGameAPI             gameApi;
    String appId;
    String appKey;
    String appRedirect;
    private String sdkEnv;

    public BTProxyPermissionAuthView(Context context)
    {
        super(context);
        gameApi = new GameAPI();
        // The extras are read in the constructor, before onViewInit and onShowView use them;
        // BTProxyAuthActivity puts them in under these names.
        appId = getActivity().getIntent().getStringExtra("app_id");
        appKey = getActivity().getIntent().getStringExtra("app_key");
        appRedirect = getActivity().getIntent().getStringExtra("app_redirect");
        sdkEnv = getActivity().getIntent().getStringExtra("sdk_env");
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bb_permission_auth;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();

        m_actionBar.setTitle(ResourceHelper.getString(R.string.title_game_login));

        BBAvatarControl2 avatar = (BBAvatarControl2) this.findViewById(R.id.user_avatar);
        avatar.setAvatarId(MyUserInfoManager.getInstance().getCover());

        ViewHelper.setOnClick(this, R.id.auth_ok_btn, new AuthOkClickListener(this));
        ViewHelper.setOnClick(this, R.id.auth_cancel_btn, new CancelClickListener(this));

        // Sandbox UI
        if (sdkEnv != null && sdkEnv.equals("TEST")) {
            ViewHelper.setVisibility(BTProxyPermissionAuthView.this, R.id.layout_sandbox,
                    View.VISIBLE
            );
            ViewHelper.setText2(BTProxyPermissionAuthView.this, R.id.txt_sdk_mode,
                    String.format("SDK Environment: %s", sdkEnv)
            );
            ViewHelper.setText2(BTProxyPermissionAuthView.this, R.id.txt_zalsabex_mode,
                    String.format("ZalsaBex Environment: %s", AppConfig.userInfo.isDebugEnvironment())
            );
        } else {
            ViewHelper.setVisibility(BTProxyPermissionAuthView.this, R.id.layout_sandbox, View.GONE);
        }

        // Placeholder title until the game info has been loaded
        ViewHelper.setText2(this, R.id.game_title,
                ResourceHelper.getFormattedString(R.string.s_label_app_account_link, "Game"));
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        // Set again on every show because onHideView clears the callback.
        GameAuthManager.getInstance().setCallback(loginListener);
        try {
            // Integer.parseInt also throws NumberFormatException for a null app_id, so a missing
            // extra ends in the same catch.
            gameApi.getGameInfo(Integer.parseInt(appId), new GameInfoCallback(this));
        } catch (NumberFormatException e) {
            // No usable application id: keep the placeholder title
        }
    }

    @Override
    public void onHideView()
    {
        super.onHideView();
        // Cancels any pending timeout and hides progress, then detaches the callback that
        // onShowView attached.
        timeoutRunnable.cancelRunnable();
        this._hideOp();
        GameAuthManager.getInstance().setCallback(null);
    }

    public void onDestroy()
    {
        super.onDestroy();
        timeoutRunnable = null;
        loginListener = null;
    }
}
