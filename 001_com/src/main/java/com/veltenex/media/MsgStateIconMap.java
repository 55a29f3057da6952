/*
 * Maps message state codes to drawable ids: 2 and 7 to the read icon, 1 to arrival, 0 to sending,
 * and 3 and 4 to the failure button.
 */
package com.veltenex.media;

import java.util.HashMap;

import com.zalsabex.DrawableIds;

final class MsgStateIconMap extends HashMap<Integer, Integer> {
	MsgStateIconMap() {
		put(2, DrawableIds.msg_state_read);

		put(7, DrawableIds.msg_state_read);
		
		put(1, DrawableIds.msg_state_arrival);

		put(0, DrawableIds.msg_state_sending);

		put(3, DrawableIds.fail_btn);

		put(4, DrawableIds.fail_btn);
	}
}
