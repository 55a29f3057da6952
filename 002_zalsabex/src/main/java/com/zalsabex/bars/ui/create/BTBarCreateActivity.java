/*
 * Opens a screen for applying to create a bar, with the name field optionally filled from the
 * "name" extra. The activity only reads that extra and installs BTBarCreateView. That view limits
 * and validates the name, sends ApplyCreateBarRequest on submit, and then either shows a
 * network-error toast or shows a confirm popup whose button closes the screen. It also asks for
 * the soft keyboard shortly after init and hides it when the view is hidden.
 */
package com.zalsabex.bars.ui.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.bar.ApplyCreateBarRequest;
import com.zalsabex.bars.ui.BTBarBaseView;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.InputMethodUtil;
import com.veltenex.util.DrawableUtil;
import com.veltenex.util.TextUtil;
import com.veltenex.util.ViewHelper;

public class BTBarCreateActivity extends BBBaseActivity {

    /**
     * The name may be null; the view then leaves the field empty.
     */
    public static void navigate(Context context, String name) {
        Intent intent = new Intent(context, BTBarCreateActivity.class);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState){
        super._onUIBuild(savedInstanceState);
        // Null when navigate was given null or when the extra is absent, which the view's
        // constructor checks for.
        String name = getIntent().getStringExtra("name");
        setContentView(new BTBarCreateView(this, name));
    }

    static class BTBarCreateView extends BTBarBaseView {

        public BTBarCreateView(Context context, String name) {
            super(context);
            m_actionBar.setTitle(DrawableUtil.getString(R.string.bt_bar_create_title));
            EditText nameEdit = (EditText)findViewById(R.id.bar_create_name);
            if (name != null) {
                nameEdit.setText(name);
                // Puts the cursor after the last character, so for "hello" the selection index is
                // 5.
                nameEdit.setSelection(name.length());
            }
        }

        @Override
        public void onViewInit(){
            super.onViewInit();
            final EditText nameEdit = (EditText)findViewById(R.id.bar_create_name);
            // The typed text is capped at 20 chars here, while submit separately checks
            // TextUtil.countWidth, so a name must pass both limits.
            nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            // The hint shows the same 2 and 20 bounds that the submit handler enforces.
            nameEdit.setHint(DrawableUtil.getFormattedString(R.string.bt_bar_name_hint, 2, 20));

            ViewHelper.setOnClick(this, R.id.submit_button, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = nameEdit.getText().toString();

                    // the bar name must be between 2 and 20 in width
                    int len = TextUtil.countWidth(name);
                    // A width of 1 or 21 shows the invalid-name toast and returns before any
                    // request is sent, while widths of exactly 2 and 20 both pass.
                    if (len > 20 ||
                            len < 2) {
                        ToastManager.getInstance().showToastWithLogRes(R.string.bt_bar_invalid_bar_name);
                        return;
                    }
                    // The keyboard is hidden only after the name has passed validation.
                    InputMethodUtil.hideSoftInput(getRootView());
                    // start() at the end sends the request, and this subscriber receives its
                    // outcome.
                    new ApplyCreateBarRequest(name, new MainThreadSubscriber() {
                        @Override
                        public void onEvent(BusEvent busEvent) {
                            // A null event or a failed answer is treated as a network failure; a
                            // successful answer counts as an accepted application.
                            if (busEvent == null || !((ResponseEvent) busEvent).isSuccess()) {
                                ToastManager.getInstance().showToastWithLogRes(R.string.label_network_error);
                            } else {
                                ConfirmPopup popup = new ConfirmPopup(getContext(), DrawableUtil.getString(R.string.bt_bar_forum_apply_success), R.string.bt_ok);
                                popup.setCallback(new ConfirmBoxCallback() {
                                    @Override
                                    public void onBBPopupConfirmBoxButtonClicked(boolean yes) {
                                        finishActivity();
                                    }
                                });
                                popup.showAtCenter(getRootView());
                            }
                        }
                    }).start();
                }
            });

            // Waits 100 ms after init before asking for the keyboard, and looks the field up again
            // when the Runnable runs.
            MainThread.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodUtil.showSoftInput(findViewById(R.id.bar_create_name));
                }
            }, 100);
        }

        @Override
        public void onHideView() {
            super.onHideView();
            // Hides the keyboard when the view is hidden, matching the delayed show in onViewInit.
            InputMethodUtil.hideSoftInput(this);
        }

        @Override
        protected int _getContentViewId() {
            // This layout must contain bar_create_name and submit_button; the constructor and
            // onViewInit look both up by id and use them without null checks.
            return R.layout.bt_bar_create;
        }
    }
}
