/*
 * Mutable holder for the state of one item load: the request that started it, a cursor, a position
 * and the loaded ids. It performs no checks, so a field stays null or zero until it is set.
 */
package com.veltenex.dailylife;

import com.veltenex.model.RequestId;
import com.sellevel.dailylife.Cursor;

import java.util.List;

public final class LifeItemLoadState {
	private RequestId request;
	private Cursor cursor;
	private int position;
	private List<Long> ids;

	public final Cursor getCursor() {
		return cursor;
	}

	public final void setCursor(Cursor cursor) {
		this.cursor = cursor;
	}

	public final int getPosition() {
		return position;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final List<Long> getIds() {
		return ids;
	}

	public final void setIds(List<Long> ids) {
		this.ids = ids;
	}

	public final void setRequest(RequestId request) {
		this.request = request;
	}

	public final RequestId getRequest() {
		return request;
	}
}
