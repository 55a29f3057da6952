package com.zalsabex.game.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsabex.game.R;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.data.game.GamesList;
import com.zalsabex.game.helper.PackageHelper;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.ui.details.BTGameDetailActivity;
import com.zalsabex.game.ui.messagecenter.BTGameMessageContentParser;
import com.zalsabex.game.ui.messagecenter.BTGameMessageContentParser.BTGameMessageCenterMessage;
import com.zalsabex.game.ui.messagecenter.BTGameMessageListActivity;
import com.zalsabex.game.ui.widget.GameAvatarView;
import com.zalsabex.game.ui.widget.grid.BTGamesGridAdapter;
import com.zalsabex.game.ui.widget.list.BTNewGamesAdapter;
import com.zalsabex.game.ui.widget.load.LoadWrapper;
import com.zalsabex.game.ui.widget.load.LoadingEvent;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.gameapi.GameAPI;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.media.UnreadManager;
import com.veltenex.core.event.ChatUiEvents;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.MenuItemClickListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.ixtefen.android.uikit.grid.GGridView;
import com.ixtefen.android.uikit.grid.GridItemClickListener;
import com.ixtefen.android.uikit.grid.columns.ColumnCounter;

import java.util.List;

public class BTGameListingView extends BBBaseCloseActionView implements DataRefreshListener<GamesList>, GridItemClickListener {

    /**
     * Target width of one grid cell. ColumnCounter fits as many of these as the screen allows.
     */
    private static final int GRID_ITEM_WIDTH = DimenValues.SPACING * 8;

    public static final int MENU_MESSAGE_CENTER = 0;

    private BTNewGamesAdapter mListAdapter;
    private ListView mListView;

    private GGridView mGamesGrid;

    private BTGamesGridAdapter mGridAdapter;

    private MenuItemClickListener menuCallback = null;
    private LoadWrapper mListWrapper;

    GameAvatarView mMessageIcon;
    private View mMessageWrapper;
    private TextView mMessageTextView;

    public static final int MANAGE_GAMES_KEY = 0;

    /**
     * The action bar's manage button: its badge shows how many games are in the grid, and a tap
     * opens the screen that manages them.
     */
    private final Badge mManageGamesAction = new Badge() {
        @Override
        public int getDrawable() {
            return R.drawable.game_icon_myapps;
        }

        @Override
        public void doAction(View sender) {
            getContext().startActivity(new Intent(getContext(), BTGameManageActivity.class));
        }
    };

    /**
     * The event carries the game id as an Integer, which opens that game's detail page.
     */
    private BusEventCallback onListItemClick = new BusEventCallback(){

        @Override
        public void fire(Object data) {
            BTGameDetailActivity.showDetail(getActivity(), (Integer)data);
        }

    };

    private com.veltenex.event.bus.BusEventListener onNewGameMessageArrival = new com.veltenex.event.bus.BusEventListener() {
        @Override
        public void onEvent(BusEvent event) {
            updateGameMessageNotificationWrapper();
        }
    };

    private BusEventCallback onGameCenterUnreadChanged = new BusEventCallback() {

        @Override
        public void fire(Object data) {
            updateGameMessageNotificationWrapper();
        }
    };

    private IResourceAPI mResourceAPI = ApiManager.getInstance().getResourceAPI();

    public BTGameListingView(Context context) {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_game_listing_view;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        m_actionBar.setTitle(mResourceAPI.getString(R.string.title_games));
        m_actionBar.addAction(mManageGamesAction);

        mListView = (ListView) findViewById(R.id.listView);
        View headerView = inflate(getContext(), R.layout.bt_game_listing_header, null);
        // The header holds the grid and the message banner, so they scroll along with the list.
        // Passing false keeps the header from being selectable as a list item.
        mListView.addHeaderView(headerView, null, false);

        mListAdapter = new BTNewGamesAdapter();
        mListView.setAdapter(mListAdapter);
        // initList must run before the list is wrapped and before checkEmpty, because both read
        // the adapter's count.
        initList();

        // The load wrapper sits on the list's parent FrameLayout. It shows the loading state when
        // a LoadingEvent tagged with BTNewGamesAdapter is posted.
        mListWrapper = new LoadWrapper((FrameLayout)mListView.getParent(), BTNewGamesAdapter.class);

        mGamesGrid = (GGridView) headerView.findViewById(R.id.games_grid);

        // Creates mGridAdapter, which checkEmpty and the action bar's data source depend on.
        initGrid();

        mMessageWrapper = headerView.findViewById(R.id.game_message_wrapper);
        mMessageIcon = (GameAvatarView) headerView.findViewById(R.id.game_avatar);
        mMessageTextView = (TextView) headerView.findViewById(R.id.game_message_text);
        updateGameMessageNotificationWrapper();

        // The "coming soon" placeholder shows only when both the list and the grid are empty.
        checkEmpty();
    }

    /**
     * The popup has one entry, which opens the game message center.
     */
    final void showMenuPopup(View anchorView) {
        PopupMenu menu = new PopupMenu(getContext());
        menuCallback = new MenuItemClickListener(){
            @Override
            public void onMenuItemClick(Object key) {
                switch ((Integer)key) {
                    case MENU_MESSAGE_CENTER:
                        Intent intent = new Intent(getContext(), BTGameMessageListActivity.class);
                        getContext().startActivity(intent);
                        break;
                    default:
                        Logger.error("Invalid option - BTRecentChatView");
                        break;
                }
            }
        };
        menu.setCallback(menuCallback);
        menu.addItem(R.string.bt_game_message_center, R.drawable.game_msg_icon, Integer.valueOf(MENU_MESSAGE_CENTER));
        // The popup width is 210, a fixed number that does not scale with screen density.
        menu.setNarrowWidth(210);
        menu.buildDropdownMenu();
        menu.showAtView(anchorView);
    }

    /**
     * Shows the unread banner only while there are unread game messages. It is called on creation
     * and on each chat or unread-count event.
     */
    final void updateGameMessageNotificationWrapper() {
        if (UnreadManager.getInstance().hasGameCenterSession()) {
            mMessageWrapper.setVisibility(View.VISIBLE);
            // Clicking the banner opens the menu anchored on its dropdown control.
            mMessageWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenuPopup(mMessageWrapper.findViewById(R.id.dropdown_control));
                }
            });

            mMessageTextView.setText(getContext().getString(R.string.bt_num_new_message, UnreadManager.getInstance().getCountBySession(UnreadManager.gameCenterKey)));

            // The newest game-center message: the first row of the message center's first page.
            List<BBChatMsgInfo> latest = UserDatabase.getInstance().queryMessages(0L, Long.valueOf(1L));
            BBBuddyChat chat = (latest == null || latest.isEmpty()) ? null : latest.get(0);
            if (chat != null) {
                final BTGameMessageCenterMessage message = BTGameMessageContentParser.parse(chat);
                GameAPI api = new GameAPI();
                // The default icon shows until the game info arrives, so an older game's icon
                // isn't left in place.
                mMessageIcon.setImageResource(R.drawable.game_default_icon);
                // A body that is not JSON parses to null: it is passed over, and the banner keeps
                // the unread-count text and the default icon.
                if (message == null) {
                    return;
                }
                api.getGameInfo(message.getAppId(), new DataCallback<GameData>() {
                    @Override
                    public void onFinish(final GameData info, final ResponseCode responseCode) {
                        // If the lookup fails, the banner keeps the unread-count text and the
                        // default icon.
                        if (info != null) {
                            mMessageIcon.setImageUrl(info.getIconUri());
                            // Once the game is known, the count text gives way to the latest
                            // message itself.
                            mMessageTextView.setText(message.getTitle());
                        }
                    }
                });
            }

        } else {
            mMessageWrapper.setVisibility(View.GONE);
        }
    }

    private void checkEmpty() {
        if (mListAdapter.getCount() == 0 && mGridAdapter.getCount() == 0) {
            findViewById(R.id.coming_soon).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.coming_soon).setVisibility(View.GONE);
        }
    }

    private void initList(){
        mListAdapter.queryDB();
        mListAdapter.notifyDataSetChanged();
        if (mListAdapter.getCount() == 0) {
            findViewById(R.id.new_game_title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.new_game_title).setVisibility(View.VISIBLE);
        }
    }

    private void initGrid() {
        mGridAdapter = new BTGamesGridAdapter();
        // The count label is updated even when the grid ends up hidden.
        ViewHelper.setText2(BTGameListingView.this, R.id.my_game_count, String.format("(%1$d)", mGridAdapter.getCount()));
        mManageGamesAction.setBadgeCount(mGridAdapter.getCount());
        m_actionBar.updateBadge(mManageGamesAction);

        if (mGridAdapter.getCount() != 0) {
            mGamesGrid.setAdapter(mGridAdapter);
            mGamesGrid.setItemMargin(DimenValues.ITEM_MARGIN);
            // The column count fits the screen width minus one spacing, with cells GRID_ITEM_WIDTH
            // wide, and is at least 2.
            mGamesGrid.setColumnCount(new ColumnCounter(ResourceHelper.getScreenWidth() - DimenValues.SPACING, GRID_ITEM_WIDTH, 2));
            mGamesGrid.populateGrid();
            mGamesGrid.setOnItemClickListener(this);
        } else {
            // With no games, the whole grid section is hidden rather than shown empty.
            findViewById(R.id.grid_load_wrapper).setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int startColumn, int columnSpan, int position) {
        // Tapping a grid item launches the installed app by its package name.
        PackageHelper.launch(getActivity(), mGridAdapter.getItem(position).getPackageName());
    }

    @Override
    public void onShowView() {
        super.onShowView();
        mListWrapper.register();

        refreshFromServer();
    }

    public void refreshFromServer(){
        // The loading state is posted only if the adapter actually began a server request.
        if(mListAdapter.refreshFromServer(this)){
            BannerAdapter.fireEvent("LoadEvent", new LoadingEvent(1, BTNewGamesAdapter.class));
        }
    }

    /**
     * On success, the list, grid and placeholder are rebuilt from the stored data. The loading
     * indicator is cleared whatever the result.
     */
    public void onDataRefresh(GamesList data, ResponseCode responseCode) {
        if (responseCode == ResponseCode.SUCCESS) {
            initList();
            initGrid();
            checkEmpty();
        }
        // The 0 here ends the loading that was started with 1 in refreshFromServer.
        BannerAdapter.fireEvent("LoadEvent", new LoadingEvent(0, BTNewGamesAdapter.class));
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // Each listener added here is removed in onFreeBBNotification, so they stay balanced.
        register("chat_arrived", this.onNewGameMessageArrival, ChatEvents.DEFAULT);
        ChatUiEvents.getInstance().getGameMessageCenterUnreadChanged().addListener(onGameCenterUnreadChanged);
        BannerAdapter.register("onGamesListItemClick", this.onListItemClick);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("chat_arrived", this.onNewGameMessageArrival,  ChatEvents.DEFAULT);
        ChatUiEvents.getInstance().getGameMessageCenterUnreadChanged().removeListener(onGameCenterUnreadChanged);
        BannerAdapter.unregister("onGamesListItemClick", this.onListItemClick);

    }
}
