package com.veltenex.media;

import java.util.Map;

import com.zalsabex.DrawableIds;

/**
 * Maps message states to drawables.
 */
public final class MsgStateIcons {
	private static MsgStateIcons instance = new MsgStateIcons();

	public static MsgStateIcons getInstance() {
		return instance;
	}

	private MsgStateIcons() {
	}

	static final Map<Integer, Integer> iconMap = new MsgStateIconMap();

	/*
	 * Icon for a message state, the failure icon for unknown states
	 */
	public static int getIconRes(int state) {
		// Unknown or unmapped states get the failure icon.
		Integer val = iconMap.get(state);
		if (null != val) {
			return val;
		} else {
			return DrawableIds.fail_btn;
		}
	}
}
