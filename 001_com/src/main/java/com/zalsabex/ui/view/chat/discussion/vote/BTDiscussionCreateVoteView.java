/*
 * Runs the create-vote form: topic, description, cover, an options list, a multiple-choice box and
 * a duration wheel. onViewInit finds the views and builds the wheel hidden; onLayout later sizes
 * the wheel from the space under the time row and attaches it to the bottom of the parent
 * FrameLayout. restoreDraft fills the form from an existing vote when editVoteId is set, and
 * otherwise from the JSON draft that VoteManager returns. submitVote checks the topic and the
 * option count, turns the options map into a BBVoteInfo for the discussion and posts a 10-second
 * timeout. Large height changes either hide the wheel or tidy the options list.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.image.ImagePreviewPopup;
import com.veltenex.loop.MainThread;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.CoverImageCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.vote.VoteManager;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.BBCoverControl;
import com.veltenex.ui.control.BBNoScrollListView;
import com.veltenex.ui.control.CoverCallback;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.wheel.WheelView;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.ViewHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTDiscussionCreateVoteView extends BBBaseVoteActionView implements CoverCallback
{
    /**
     * Created on the first valid submit and reused by every later startVote from this view.
     */
    RequestId voteCallback;
    /**
     * Maps an option index to its text. Entries may be empty while the user edits, and submitVote
     * sends key k as option id k+1.
     */
    Map<Integer, String> options;
    /**
     * An index into durationAdapter, not a number of seconds; setupWheel replaces the
     * constructor's 300 with the value indexOfOneHour(3600) returns.
     */
    int selectedDuration;
    
    BBCoverControl coverControl;
    LinearLayout wheelContainer;
    BBNoScrollListView optionsList;
    ScrollView scrollView;
    long discussionId;
    /**
     * Set by the first onLayout; later layout passes skip the measurement while it stays above 0.
     */
    int wheelHeight;
    /**
     * Parent FrameLayout height, read lazily in onLayout or scrollToWheel because the parent is
     * not laid out when the constructor runs.
     */
    int parentHeight;
    
    WheelView wheelView;
    DurationWheelAdapter durationAdapter;
    OptionEditListAdapter optionsAdapter;
    private MainThreadSubscriber voteErrorHandler;
    private MenuItemListener menuListener;
    /**
     * -1 selects the draft path in restoreDraft; any other value is the vote to copy into the
     * form.
     */
    int editVoteId;
    /**
     * Posted 10000 ms after a submit, as a CancelableRunnable.
     */
    CancelableRunnable timeoutHandler;
    static final int ITEM_GAP;
    static final int PADDING;
    static final int ITEM_HEIGHT;
    /**
     * Lower bound for the wheel's height when little space is left below the time row.
     */
    private static final int MIN_WHEEL_HEIGHT;
    static int optionDrawablePadding;

    /**
     * Builds the tappable new-option row: a 60 dp, full-width text view with a hint and a grey
     * circle icon, whose click goes to AddOptionClickListener for this form. The context argument
     * only supplies the text style.
     */
    static TextView createNewOptionView(BTDiscussionCreateVoteView view, Context context)
    {
        TextView optionView = new TextView(view.getActivity());
        optionView.setGravity(Gravity.CENTER_VERTICAL);
        DisplayUtil.getInstance();
        optionView.setHeight(DisplayUtil.dpToPx(60));
        optionView.setTextAppearance(context, R.style.group_vote_text_style);
        optionView.setHint(ResourceHelper.getString(R.string.label_vote_new_option));
        optionView.setBackgroundColor(ResourceHelper.getColor(R.color.zalsabex_common_white_bg));
        optionView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(R.drawable.vote_option_circle_grey), null, null,
                null);
        optionView.setCompoundDrawablePadding(optionDrawablePadding);
        optionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        optionView.setVisibility(VISIBLE);
        optionView.setOnClickListener(new AddOptionClickListener(view));
        return optionView;
    }

    static void submitVote(BTDiscussionCreateVoteView view)
    {
        InputMethodUtil.hideSoftInput(view.m_contentView);
        boolean isValid;
        // The topic is checked first, so an empty topic shows only the topic toast even when
        // options are missing too.
        if (TextUtils.isEmpty(ViewHelper.getText2(view, R.id.topic_text)))
        {
            ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_required_vote_topic));
            isValid = false;
        }
        else if (view.options.size() < 2)
        {
            ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_at_least_two_options_required));
            isValid = false;
        }
        else
        {
            isValid = true;
        }
        if (isValid)
        {
            BBVoteInfo info = new BBVoteInfo();
            info.setCoverId(view.coverControl.getCoverId());
            info.setTopic(ViewHelper.getText2(view, R.id.topic_text));
            info.setDetail(ViewHelper.getText2(view, R.id.description_text));
            info.setUserId(AccountManager.getInstance().getUserId());
            info.setDiscussionID(view.discussionId);
            info.setAllowMultiple(ViewHelper.isChecked2(view, R.id.multiple_choice_setting));
            info.setDuration(view.durationAdapter.getDuration(view.selectedDuration));
            info.setHasVoted(false);
            // Entries with empty text are skipped; for example, options {0:"Yes",1:"",2:"No"} send
            // option ids 1 and 3.
            for (Integer key : view.options.keySet())
            {
                if (!TextUtils.isEmpty(view.options.get(key)))
                {
                    BBVoteOptionInfo optionInfo = new BBVoteOptionInfo();
                    optionInfo.setVoteInfo(info);
                    // Each option also gets a fresh id from MessageIdGenerator, separate from its
                    // 1-based option id.
                    optionInfo.setVoteOptionId(MessageIdGenerator.getInstance().nextId());
                    optionInfo.setOptionId(key.intValue() + 1);
                    optionInfo.setTitle(view.options.get(key));
                    info.addOption(optionInfo);
                }
            }
            DiscussionHolder discussion = DiscussionInfoManager.getInstance().getItem(view.discussionId);
            // There is one RequestId per view, so repeated submits reuse the same callback id.
            if (view.voteCallback == null)
            {
                view.voteCallback = new RequestId();
            }
            discussion.startVote(info, view.voteCallback);
            view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
            // If nothing cancels it within 10000 ms, NetworkErrorTask runs.
            MainThread.getInstance().postDelayed(view.timeoutHandler, 10000);
            AppLog.debug("Vote Info %s ", info);
        }
    }

    static void scrollToWheel(BTDiscussionCreateVoteView view)
    {
        // parentHeight may still be unset if this runs before onLayout has cached it.
        if (view.parentHeight <= 0)
        {
            view.parentHeight = ((FrameLayout) view.getParent()).getHeight();
        }
        view.m_contentView.findViewById(R.id.dl_item_time).getLocationOnScreen(new int[2]);
        int bottom = view.wheelContainer.getBottom();
        // The scroll is posted so it runs on a later main-thread message, with the wheel
        // container's bottom edge as the offset.
        view.scrollView.post(new ScrollToOffsetRunnable(view, bottom));
    }

    static void restoreDraft(BTDiscussionCreateVoteView view)
    {
        long start = TimeUtils.getCurrentMillis();
        // A set editVoteId copies an existing vote into the form; -1 reads VoteManager's saved
        // draft instead.
        if (view.editVoteId != -1)
        {
            VoteManager.getInstance();
            BBVoteInfo info = VoteManager.getVoteInfo(view.editVoteId);
            ViewHelper.setText2(view.m_contentView, R.id.topic_text, info.getTopic());
            ViewHelper.setText2(view.m_contentView, R.id.description_text, info.getDetail());
            view.coverControl.setCoverId(info.getCoverId());
            ((CheckBox) view.m_contentView.findViewById(R.id.multiple_choice_setting))
                    .setChecked(info.isAllowMultiple());
            List options = info.getOptions();
            for (int index = 0; index < options.size(); index++)
            {
                // Options are keyed 0..n-1 in the vote's list order, matching the index keys that
                // submitVote turns into option ids.
                view.options.put(index, ((BBVoteOptionInfo) options.get(index)).getTitle());
            }
            view.optionsList.populateViews();
            view._hideOp();
        }
        else
        {
            JSONObject draft = VoteManager.getInstance().getDraft();
            if (draft != null)
            {
                try
                {
                    ViewHelper.setText2(view.m_contentView, R.id.topic_text, draft.getString("topic"));
                    ViewHelper.setText2(view.m_contentView, R.id.description_text, draft.getString("desc"));
                    // A cover id of 0 means the draft had no cover, so the control keeps its
                    // default image.
                    if (draft.getLong("cover_id") != 0L)
                    {
                        view.coverControl.setCoverId(draft.getLong("cover_id"));
                    }
                    // The draft stores the wheel's item index, since setCurrentItem takes a
                    // position rather than a duration.
                    view.wheelView.setCurrentItem(draft.getInt("duration"));
                    ((CheckBox) view.m_contentView.findViewById(R.id.multiple_choice_setting))
                            .setChecked(draft.getBoolean("multiple"));
                    // Draft options are keyed 0..n-1 in array order.
                    JSONArray draftOptions = draft.getJSONArray("options");
                    for (int index = 0; index < draftOptions.length(); index++)
                    {
                        view.options.put(index, (String) draftOptions.get(index));
                    }
                    view.optionsList.populateViews();
                }
                catch (JSONException e)
                {
                    // getString and the other getters throw for a missing key, so fields read
                    // before that key stay filled and the rest keep their current values.
                    e.printStackTrace();
                }
            }
            AppLog.info("[Create Vote View] Restoring draft took %s milis ", TimeUtils.getCurrentMillis() - start);
            // This branch reaches _hideOp even after a JSONException, because the catch is inside
            // it.
            view._hideOp();
        }
    }
    
    public BTDiscussionCreateVoteView(Context parent)
    {
        super(parent);
        this.discussionId = -1L;
        this.wheelHeight = 0;
        this.parentHeight = 0;
        // The handler objects are built once here, so register and unregister in the notification
        // hooks receive the same instances.
        this.voteErrorHandler = new CreateVoteErrorHandler(this);
        this.selectedDuration = 300;
        this.menuListener = new CreateVoteMenuListener(this);
        this.editVoteId = -1;
        this.timeoutHandler = new NetworkErrorTask(this);
    }

    @Override
    protected final void setDiscussionId(long discussionId)
    {
        this.discussionId = discussionId;
    }

    @Override
    protected int _getContentViewId()
    {
        return R.layout.bt_group_vote_create;
    }

    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // Registered under the name vote_error; onFreeBBNotification removes this same handler
        // instance.
        this.register("vote_error", this.voteErrorHandler);
    }

    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        this.unregister("vote_error", this.voteErrorHandler);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        DisplayUtil.getInstance();
        // A height change over 50 dp on a view that already had a height counts as a large resize,
        // and oldh > 0 skips the first sizing. For example, at density 2.0, going from 1800 px to
        // 1000 px is 400 dp and takes the shrink branch.
        if (DisplayUtil.pxToDp((float) Math.abs(h - oldh)) > 50.0F && oldh > 0)
        {
            if (h < oldh)
            {
                // When the view shrinks, an open wheel is hidden.
                if (this.wheelView != null && this.wheelView.getVisibility() == VISIBLE)
                {
                    this.wheelView.setVisibility(GONE);
                }
            }
            else if (h > oldh)
            {
                // When it grows back, empty options are dropped and the list is reloaded on a
                // later main-thread message.
                this.removeEmptyOptions();
                this.optionsList.post(new ReloadTask(this));
            }
        }
    }

    /**
     * Renumbers the non-empty options to keys 0, 1, 2… in the copy's iteration order; for example,
     * {0:"A",1:"",2:"C"} can become {0:"A",1:"C"}. The copy is needed because options is cleared
     * before it is refilled.
     */
    final void removeEmptyOptions()
    {
        Map copy = new HashMap(this.options);
        this.options.clear();
        int index = 0;
        Iterator iterator = copy.keySet().iterator();
        while (iterator.hasNext())
        {
            Integer opt = (Integer) iterator.next();
            if (!TextUtils.isEmpty((CharSequence) copy.get(opt)))
            {
                ((Map)this.options).put(index++, copy.get(opt));
            }
        }
    }

    @Override
    protected final boolean handleBackPressed()
    {
        InputMethodUtil.hideSoftInput(m_contentView);
        // Only topic or description text opens the menu; with options alone, the false return
        // below lets the activity handle back.
        if (ViewHelper.getText2(m_contentView, R.id.topic_text).length() > 0 || ViewHelper.getText2(m_contentView, R.id.description_text).length() > 0)
        {
            PopupMenu popup = new PopupMenu(this.getContext());
            // The ids 0x1001, 0x1002 and 0x1003 tell menuListener which of save draft, discard and
            // cancel was picked.
            popup.addItem(R.string.bt_save_draft, R.drawable.icon_save, Integer.valueOf(0x1001));
            popup.addItem(R.string.bt_discard, R.drawable.icon_save, Integer.valueOf(0x1002));
            popup.addItem(R.string.bt_cancel, R.drawable.icon_save, Integer.valueOf(0x1003));
            popup.setCallback(this.menuListener);
            popup.buildFullscreenMenu();
            popup.showAtView(m_contentView);
            // Back is consumed, and the screen stays until menuListener handles a choice.
            return true;
        }
        return false;
    }

    final void setupWheel()
    {
        this.wheelView = new WheelView(this.getContext());
        // The adapter is kept across calls, so a repeated setupWheel reuses it.
        if (this.durationAdapter == null)
        {
            this.durationAdapter = new DurationWheelAdapter(this.getContext());
        }
        this.wheelView.setViewAdapter(this.durationAdapter);
        // When indexOfOneHour returns -1, the wheel position, its label and the time row text are
        // left unset.
        this.selectedDuration = this.durationAdapter.indexOfOneHour(3600);
        if (this.selectedDuration != -1)
        {
            this.wheelView.setCurrentItem(this.selectedDuration);
            this.wheelView.setLabel(TimeUtils.getDurationUnit(this.durationAdapter.getDuration(this.selectedDuration)));
            ViewHelper.setText2(m_contentView, R.id.dl_item_time, "" + TimeUtils.formatDurationWithUnit(this.durationAdapter.getDuration(this.selectedDuration)));
        }
        this.wheelView.addScrollingListener(new WheelSettledListener(this));
        this.wheelView.addChangingListener(new DurationWheelListener(this));
        // The wheel is built hidden and without a parent; onLayout attaches it.
        this.wheelView.setVisibility(GONE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        View timeView;
        super.onLayout(changed, l, t, r, b);
        if (this.parentHeight == 0)
        {
            // Read here because the parent has a height only once layout has run.
            this.parentHeight = ((FrameLayout) this.getParent()).getHeight();
        }
        if (this.wheelHeight <= 0)
        {
            timeView = m_contentView.findViewById(R.id.dl_item_time);
            int[] location = new int[2];
            timeView.getLocationOnScreen(location);
            // The space from the time row's bottom to the parent's height; for example, parent
            // 1920, row top 900 and row height 120 leave 900 px.
            int availableHeight = this.parentHeight - location[1] - timeView.getHeight();
            if (availableHeight > MIN_WHEEL_HEIGHT)
            {
                LinearLayout.LayoutParams topViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                topViewParams.height = availableHeight;
                // Only this branch sets the wheel's own layout params; in the smaller case the
                // FrameLayout params added below carry wheelHeight.
                this.wheelView.setLayoutParams(topViewParams);
                this.wheelHeight = availableHeight;
            }
            else
            {
                this.wheelHeight = MIN_WHEEL_HEIGHT;
            }
        }
        // Checking for a parent keeps later layout passes from adding the wheel again, which
        // Android rejects for a view that already has a parent.
        if (this.wheelView.getParent() == null)
        {
            FrameLayout parent = (FrameLayout) this.getParent();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            lp.height = this.wheelHeight;
            // Bottom gravity pins the wheel to the parent's lower edge at wheelHeight.
            parent.addView(this.wheelView, lp);
        }
    }

    @Override
    public void onViewInit()
    {
        long now = TimeUtils.getCurrentMillis();
        super.onViewInit();
        // The options map is created before the adapter and populateViews run.
        this.options = new HashMap<Integer, String>();
        this.setCaption(ResourceHelper.getString(R.string.title_create_vote));
        this._addActionButton(new PostButtonAction(this));
        this.optionsAdapter = new OptionEditListAdapter(this);
        this.optionsList = (BBNoScrollListView) this.findViewById(R.id.options_list);
        this.optionsList.setAdapter(this.optionsAdapter);
        this.optionsList.populateViews();
        this.scrollView = (ScrollView) this.findViewById(R.id.vote_creation_scroll_view);
        this.wheelContainer = (LinearLayout) this.findViewById(R.id.wheel_time_selection);
        this.coverControl = (BBCoverControl) this.findViewById(R.id.dl_cover);
        this.coverControl.setEditable(true);
        this.coverControl.setBackgroundLoading(false);
        this.coverControl.setDefaultImageResId(R.drawable.vote_cover_icon);
        this.coverControl.setErrorImageResId(R.drawable.vote_cover_icon);
        // Through CoverCallback, coverControl reports edits to onCoverEditComplete and full-size
        // requests to onShowFullCover.
        this.coverControl.setCallback(this);
        // setupWheel writes the time row text, so it must run after super.onViewInit has set up
        // the content view.
        this.setupWheel();
        ViewHelper.setOnClick(this, R.id.wheel_time_selection, new ToggleWheelClickListener(this));
        long pass = TimeUtils.getCurrentMillis() - now;
        AppLog.info("[Create Vote View] Init took %s milis", Long.valueOf(pass));
        // Posted so it runs on a later main-thread message, after this init has finished.
        this.post(new CreateVoteSubmitTask(this));
    }

    @Override
    protected final void setEditVoteId(int editVoteId)
    {
        this.editVoteId = editVoteId;
    }

    static
    {
        ITEM_GAP = DimensionConstants.sizeFive;
        PADDING = DimensionConstants.sizeOne;
        // ITEM_HEIGHT includes one ITEM_GAP.
        ITEM_HEIGHT = DimensionConstants.sizeThree + ITEM_GAP;
        MIN_WHEEL_HEIGHT = DimensionConstants.sizeFifteen * 10;
        optionDrawablePadding = DimensionConstants.sizeFive;
    }

    @Override
    public void onCoverEditComplete(long coverId)
    {
        // A cover id of 0 signals a failed cover edit.
        if (coverId == 0)
        {
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_change_cover);
        }
        else
        {
            this._displayOp(ResourceHelper.getString(R.string.hud_cover_uploading_progess), true);
            CoverImageCache.getInstance();
            // On success, ChangeCoverTask receives the new cover id; ChangeCoverErrorTask handles
            // a failed load.
            CoverImageCache.loadCover(coverId, new ChangeCoverTask(this, coverId), new ChangeCoverErrorTask(this));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        this.getActivity().getCurrentFocus();
        boolean eventDispatched = super.dispatchTouchEvent(ev);
        // Focus is read after dispatch, so a tap that moves focus off a text field closes the
        // keyboard. The dispatch result is returned unchanged.
        View currFocus = this.getActivity().getCurrentFocus();
        if (!(currFocus instanceof EditText))
        {
            InputMethodUtil.hideSoftInput(currFocus);
        }
        return eventDispatched;
    }

    @Override
    public void onShowFullCover(long coverId)
    {
        // Shows the cover full size in a popup placed at this view's top-left corner.
        ImagePreviewPopup imagePreview = new ImagePreviewPopup(getContext());
        imagePreview.showImageById(coverId);
        imagePreview.showAt(this, 0, 0);
    }
}
