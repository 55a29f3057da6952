/*
 * Starts the voice note recorder for a result, with the result_required extra set to true, after
 * setting the chat view's send mode to 1.
 */
package com.zalsabex.ui.view.club;

import android.content.Intent;
import android.view.View;

import com.zalsabex.buzz.post.BTBuzzVoiceNoteRecordActivity;

final class VoiceClickListener implements View.OnClickListener
{
    final VoiceMenuItem menuItem;
	VoiceClickListener(VoiceMenuItem item)
	{
	    this.menuItem = item;
	}

	public final void onClick(View v)
	{
		// The chat view's activity both builds and launches the intent, so the result is delivered
		// to that activity, not to the view.
		Intent intent = new Intent(this.menuItem.chatView.getActivity(), BTBuzzVoiceNoteRecordActivity.class);
		intent.putExtra("result_required", true);
		this.menuItem.chatView.setSendMode(1);
		// The activity's result handling must use the same request code.
		this.menuItem.chatView.getActivity().startActivityForResult(intent, BTBuzzVoiceNoteRecordActivity.REQUEST_CODE);
	}
}
