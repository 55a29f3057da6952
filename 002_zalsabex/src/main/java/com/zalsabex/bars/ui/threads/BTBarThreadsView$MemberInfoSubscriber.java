package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarScoreInfo;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarThreadsView$MemberInfoSubscriber extends BTBarEventUISubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$MemberInfoSubscriber(BTBarThreadsView view, BTBarSubscriberCommon.OnEventType eventType) {
		super(eventType);
		threadsView = view;
		
	}

	@Override
	public void onNetworkEvent(ResponseEvent event) {
		if (event.isSuccess()) {
			// After a join, the guide dialog is shown instead of the score summary.
			if (!threadsView.mFromJoin) {
				DBBarScoreInfo scoreInfo = DatabaseManager.getInstance().getBarDailyScoreInfoDao().get(threadsView.mBarId);
				DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(threadsView.mBarId, UserSession.myUserId);
				if (memberInfo != null) {
					if (scoreInfo != null) {
						// Deltas are the gains since the last shown scores, e.g. check-in 30 vs 20
						// shown and like 12 vs 10 give delta 10 and deltaLike 2; total score must
						// be at least 12.
						int delta = memberInfo.getCheckInScore() - scoreInfo.getLastDisplayCheckInScore();
						int deltaLike = memberInfo.getLikeThreadScore() - scoreInfo.getLastDisplayLikeScore();
						int newScore = memberInfo.getScore(); 
						// Negative deltas, or deltas above the total score, count as stale stored
						// values and are overwritten with no dialog.
						boolean isValid = delta >= 0
								&& deltaLike >=0
								&& newScore >= (delta + deltaLike);
						if (isValid) {
							// The summary appears only when like score grew; a check-in-only gain
							// keeps the old baseline, so it adds to a later summary.
							if (deltaLike > 0) {
								threadsView.showXpSummaryDialog(delta, deltaLike);
								scoreInfo.updateNewScore(memberInfo.getCheckInScore(), memberInfo.getLikeThreadScore());
								DatabaseManager.getInstance().getBarDailyScoreInfoDao().save(scoreInfo);
							}
						} else {
							scoreInfo.updateNewScore(memberInfo.getCheckInScore(), memberInfo.getLikeThreadScore());
							DatabaseManager.getInstance().getBarDailyScoreInfoDao().save(scoreInfo);
						}
					} else {
						// The first time this bar is seen, current scores are stored as the
						// baseline, so nothing is shown yet.
						DBBarScoreInfo info = new DBBarScoreInfo(threadsView.mBarId);
						info.updateNewScore(memberInfo.getCheckInScore(), memberInfo.getLikeThreadScore());
						DatabaseManager.getInstance().getBarDailyScoreInfoDao().save(info);
					}
				}
			} else {
				threadsView.showGuideDialog(threadsView.mDBBarInfo.getName());
			}
			threadsView.updateCheckInUI();
		}
	}
	
}
