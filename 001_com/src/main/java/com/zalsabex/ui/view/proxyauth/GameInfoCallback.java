/*
 * Fills in the permission screen's game icon and title once game info for the app id has loaded.
 */
package com.zalsabex.ui.view.proxyauth;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.veltenex.media.ImageCache;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

final class GameInfoCallback implements DataCallback<GameData> {

    final BTProxyPermissionAuthView view;

    GameInfoCallback(BTProxyPermissionAuthView proxyPermissionAuthView)
    {
        super();
        view = proxyPermissionAuthView;
    }

    public final void onFinish(GameData gameData, ResponseCode responseCode)
    {
        // On any other response code the placeholder title and the empty icon stay as they are.
        if( responseCode == ResponseCode.SUCCESS )
        {
            NetworkImageView networkImageView = (NetworkImageView)view.findViewById(R.id.game_icon);
            // Only the icon lookup is null-checked. The image loads from the game's icon URI
            // through the shared image loader, and the title takes the game name in the
            // account-link label.
            if(  networkImageView != null)
            {
                networkImageView.setImageUrl( gameData.getIconUri(), ImageCache.getInstance().getImageLoader() );
            }
            ViewHelper.setText2(view, R.id.game_title,
                    ResourceHelper.getFormattedString(R.string.s_label_app_account_link,
                            gameData.getName()));
        }
    }
}
