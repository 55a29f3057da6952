/*
 * Pairs a request id with the daily life item to be posted.
 */
package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.model.RequestId;

public final class LifeItemPostRequest {
	public RequestId request;
	public BBDailyLifeItemInfo lifeItem;

	public LifeItemPostRequest() {

	}
}
