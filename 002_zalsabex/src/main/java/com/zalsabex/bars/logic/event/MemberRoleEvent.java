package com.zalsabex.bars.logic.event;

import android.util.Pair;

import com.veltenex.model.RequestId;

import java.util.List;

/**
 * Network result event holding integer pairs for member roles and the start cursor of the next
 * page.
 */
public class MemberRoleEvent extends NetworkEvent {

    public List<Pair<Integer, Integer>> memberRoles;
    /**
     * The null default is always overwritten by the constructor with whatever is passed, null
     * included.
     */
    public Integer nextStart = null;

    public MemberRoleEvent(RequestId id, List<Pair<Integer, Integer>> memberRoles, Integer nextStart) {
        super(id);
        this.memberRoles = memberRoles;
        this.nextStart = nextStart;
    }

}
