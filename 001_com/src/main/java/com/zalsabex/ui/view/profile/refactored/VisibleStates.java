/*
 * Holds the relation states in which a profile cell may be shown.
 */
package com.zalsabex.ui.view.profile.refactored;

import java.util.ArrayList;

final class VisibleStates
{
	public ArrayList<UserRelation> states;

	private VisibleStates()
	{

	}

	VisibleStates(byte marker)
	{
		this();
	}
}
