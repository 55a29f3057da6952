/*
 * Holds a list of integer pairs and a nullable next-start value.
 */
package com.zalsabex.bars.logic.processor;

import android.util.Pair;

import java.util.List;

public class BTBarGetMemberListProcessor$Response
{
	public List<Pair<Integer, Integer>> memberRoles;
	public Integer nextStart;
}
