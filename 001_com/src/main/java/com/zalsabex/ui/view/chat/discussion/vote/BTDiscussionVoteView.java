/*
 * Shows one discussion vote. onViewInit loads the record for voteId from the user database, sets
 * up the options list with an OptionListAdapter and posts BindViewsTask to fill the screen. The
 * package-level fields are shared state for the helper classes in this package: the bind task and
 * the arrival handler fill the option maps, the adapter renders them, the select listener toggles
 * ticks and the cast listener sends them. setVoteId has to run before onViewInit, which reads
 * voteId. onInstallBBNotification registers the listeners, and onFreeBBNotification removes the
 * same stored instances.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;
import android.widget.ListView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.image.ImagePreviewPopup;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.CoverCallback;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.vote.VoteManager;

import java.util.ArrayList;
import java.util.HashMap;

public class BTDiscussionVoteView extends BBBaseVoteActionView implements CoverCallback
{
    /**
     * Found with findViewById by the bind task and the arrival handler, not here, so it is null
     * until one of them runs.
     */
    BBCoverControl        coverControl;
    private int           voteId;
    ListView              optionsList;
    ArrayList<String>     optionTitles;
    /**
     * Keyed by list position; true means the option is ticked.
     */
    HashMap<Integer, Boolean>          checkedStates;
    /**
     * Maps list position to option id, so ticked positions can be turned into ids.
     */
    HashMap<Integer, Integer>          optionIds;
    /**
     * Keyed by option id, not by position.
     */
    HashMap<Integer, Integer>          voteCounts;
    /**
     * Keyed by option id; the bind steps overwrite its entries rather than clearing the map first.
     */
    HashMap<Integer, Boolean>          hasVotedStates;
    OptionListAdapter     adapter;
    BBVoteInfo            voteInfo;
    /**
     * Replaced on each cast so VoteErrorHandler can match a reply to the latest request.
     */
    RequestId             voteRequest;
    
    /**
     * Chosen at bind time; it switches every row between checkbox mode and result mode.
     */
    boolean               canVote;
    boolean               singleChoice;
    /**
     * Discussion id from setDiscussionId; -1 until then.
     */
    long                  requestId;
    
    /**
     * Held in fields so the exact instances registered below can be unregistered later.
     */
    MenuItemListener  menuCallback       = new VoteActionMenuListener(this);
    private MainThreadSubscriber errorListener = new VoteErrorHandler(this);
    private Listener optionChangeListener = new OptionSelectListener(this);
    private MainThreadSubscriber voteInfoListener  = new VoteInfoArrivalHandler(this);
                
    public BTDiscussionVoteView(Context context)
    {
        super(context);
        optionTitles = new ArrayList<String>();
        checkedStates = new HashMap<Integer, Boolean>();
        optionIds = new HashMap<Integer, Integer>();
        voteCounts = new HashMap<Integer, Integer>();
        hasVotedStates = new HashMap<Integer, Boolean>();
        canVote = false;
        singleChoice = false;
        requestId = -1;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_group_vote_view;
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        register("vote_error", this.errorListener);
        register("vote_info_arrival", this.voteInfoListener);
        ChatEvents.getInstance().getSelectOption().addListener(this.optionChangeListener);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        unregister("vote_error", this.errorListener);
        unregister("vote_info_arrival", this.voteInfoListener);
        ChatEvents.getInstance().getSelectOption().removeListener(this.optionChangeListener);
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        voteInfo = UserDatabase.getInstance().voteDao.getVote(voteId);
        setCaption(voteInfo.getTopic());

        optionsList = (ListView) findViewById (R.id.options_list);
        optionsList.setItemsCanFocus(false);
        optionsList.setFastScrollEnabled(true);
        optionsList.setCacheColorHint(ResourceHelper.getColor(R.color.transparent));
        adapter = new OptionListAdapter(this);
        optionsList.setAdapter(adapter);
        // Posted so it runs after this init pass, once voteInfo and optionsList are set.
        this.post(new BindViewsTask(this));
        
        ViewHelper.setOnClick(this, R.id.cast_vote, new CastVoteClickListener(this));
    }

    @Override
    public void onShowView()
    {
        super.onShowView();
        VoteManager.getInstance().closeInactiveVote(voteInfo);
    }
    
    @Override
    protected final void setDiscussionId(long requestId)
    {
        this.requestId = requestId;
    }

    @Override
    protected final void setVoteId(int voteId)
    {
        this.voteId = voteId;
    }

    /**
     * Listener for cover
     */
    @Override
	public void onCoverEditComplete(long newCoverId) {
	}
    
    /**
     * Opens the cover in a preview popup anchored at this view's origin.
     */
    @Override
    public void onShowFullCover(long coverId) {
    	ImagePreviewPopup popup = new ImagePreviewPopup(getContext());
    	popup.showImageById(coverId);
    	popup.showAt(this, 0, 0);
    }
}
