/*
 * Callback of the topic timeout task; once the task completes, it refreshes the topic panel's text
 * if the panel still exists.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.util.TaskCallback;

final class TopicPanelRefreshListener implements TaskCallback {
	private final BTGroupChatView chatView;
	
	TopicPanelRefreshListener(BTGroupChatView param) {
		chatView = param;
	}
	
  public final void onComplete() {
    if (chatView.topicPanel != null)
      chatView.topicPanel.refreshTopic();
  }
}
