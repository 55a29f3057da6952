/*
 * When the restart popup reports false, it opens the voice-note recorder for a result and hands it
 * an intent leading to the post screen.
 */
package com.zalsabex.ui.view.buzz.post;

import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class RecordRestartConfirmCallback implements ConfirmBoxCallback
{

    RecordRestartClickListener parent;

    RecordRestartConfirmCallback(RecordRestartClickListener r)
    {
        parent = r;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean confirm)
    {
        // Only a false argument starts recording again; true does nothing.
        if (!confirm)
        {
            Bundle extras = new Bundle();
            // The post-screen intent carries post_type 3 and SINGLE_TOP, so an instance already at
            // the top is reused rather than stacked.
            extras.putInt("post_type", 3);
            Intent redirectIntent = new Intent(parent.view.getContext(), BTBuzzPostActivity.class);
            redirectIntent.putExtras(extras);
            redirectIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intent voiceIntent = new Intent(parent.view.getContext(), BTBuzzVoiceNoteRecordActivity.class);
            // The recorder receives both the redirect intent and result_required set to true.
            voiceIntent.putExtra("redirect_intent", redirectIntent);
            voiceIntent.putExtra("result_required", true);
            // The request code identifies this result for the activity that receives it.
            parent.view.getActivity().startActivityForResult(voiceIntent, BTBuzzVoiceNoteRecordActivity.REQUEST_CODE);
        }
    }
}
