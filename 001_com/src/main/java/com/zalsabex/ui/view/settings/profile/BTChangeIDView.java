/*
 * Screen for editing the user's customized id. It fills an EditText with the stored id, adds an
 * IdSaveAction button, and registers IdEventHandler for my_info_changed so the reply to a save can
 * be handled. Registration is paired with onInstallBBNotification and onFreeBBNotification, and
 * the soft keyboard is hidden when the view hides.
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.ResourceHelper;

public class BTChangeIDView extends BBBaseCloseActionView
{
    /**
     * Id read at the last fill; IdEventHandler compares it to the stored id to tell whether a
     * change took effect.
     */
    String currentId;
    /**
     * Confirm callback created lazily by IdSaveAction and reused for later prompts.
     */
    ChangeIdConfirmListener callback;
    EditText idEditText;
    /**
     * Timeout task that IdEventHandler cancels and clears when the reply arrives.
     */
    ChangeIdTimeoutTask pendingTask;

    public BTChangeIDView(Context context)
    {
        super(context);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_change_id_view;
    }

    @Override
    public void onViewInit()
    {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.label_zalsabex_id));
        idEditText = (EditText) findViewById(R.id.user_id_edittext);
        fillCurrentId();
        _addActionButton(new IdSaveAction(this));
    }

    /**
     * An empty stored id leaves the field as typed; otherwise the text is replaced and the cursor
     * put after its last character.
     */
    final void fillCurrentId() {
        currentId = (MyUserInfoManager.getInstance()).getCustomizedId2();
        if (!TextUtils.isEmpty(currentId)) {
            idEditText.setText(currentId);
            idEditText.setSelection(currentId.length());
        }
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("my_info_changed", this.myInfoListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("my_info_changed", this.myInfoListener);
    }

    // Handles the my_info_changed notification after a save
    private MainThreadSubscriber myInfoListener = new IdEventHandler(this);

    @Override
    public void onHideView() {
        super.onHideView();
        InputMethodUtil.hideSoftInput(idEditText);
    }
}
