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

    GameInfoCallback(BTProxyPermissionAuthView btproxypermissionauthview)
    {
        super();
        view = btproxypermissionauthview;
    }

    public final void onFinish(GameData gamedata, ResponseCode responsecode)
    {
        if( responsecode == ResponseCode.SUCCESS )
        {
            NetworkImageView networkimageview = (NetworkImageView)view.findViewById(R.id.game_icon);
            if(  networkimageview != null)
            {
                networkimageview.setImageUrl( gamedata.getIconUri(), ImageCache.getInstance().getImageLoader() );
            }
            ViewHelper.setText2(view, R.id.game_title,
                    ResourceHelper.getFormattedString(R.string.s_label_app_account_link,
                            gamedata.getName()));
        }
    }
}
