/*
 * Builds the current user's club list from local tables: clubs reached through member rows, plus
 * clubs held only as audit rows, with deleted clubs removed. getAllClubIds merges the two id
 * sources without building club objects. allValidClubs keeps only the ids whose state is normal or
 * update-under-review.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.veltenex.util.Filter;
import com.veltenex.util.ListUtil;
import com.veltenex.util.Mapper;
import com.veltenex.manager.UserSession;

import java.util.ArrayList;
import java.util.List;

public class BTClubList {

    /**
     * Fetched once when the list is constructed and reused by every audit query.
     */
    private final AuditClubInfoDao mAuditDao = DatabaseManager.getInstance().getAuditClubInfoDao();
    
    public List<BTClubInfo> getAllMyClubs() {
    	
    	int userId = UserSession.getInstance().getUserId();
        return getAllClubs4User(userId);
    }
    
    /**
     * Audit clubs are merged only when the id matches the session's current user. An audit club is
     * skipped only if a member-row club with the same id is owned by the current user, so a
     * non-owned duplicate is kept. Deleted clubs are filtered out last.
     */
    private List<BTClubInfo> getAllClubs4User(int userId) {
        List<BTClubInfo> allMyClubList = ListUtil.map(DatabaseManager.getInstance().getClubMemberDao().getClubsForMember(userId),
                new Mapper<BTClubInfo, DBClubMember>() {
                    @Override
                    public BTClubInfo map(DBClubMember obj) {
                        return new BTClubInfo(obj.getClubId());
                    }
                    
        });
        

        if (userId == UserSession.getCurrentUserId()) {
        	
        	for (BTClubInfo audit : getAuditClubs()) {
        		boolean shouldAdd = true;
        		for (BTClubInfo normal : allMyClubList) {
        			if (normal.isOwnerMe()) {
        				if (audit.getClubId() == normal.getClubId()) {
        					shouldAdd = false;
        				}
        			}
        		}
        		if (shouldAdd) {
        			allMyClubList.add(audit);
        		}
        	}
        }

        List<BTClubInfo> activeClub = ListUtil.filter(allMyClubList, new Filter<BTClubInfo>() {

            @Override
            public boolean shouldInclude(BTClubInfo obj) {
                return !obj.isDeleted();
            }
            
        });

        return activeClub;
    }

    public List<BTClubInfo> getAuditClubs() {
        List<BTClubInfo> allAuditMyClubs = new ArrayList<BTClubInfo>();
        List<DBAuditClubInfo> allAuditClubs = mAuditDao.getALLClubs();
        if (allAuditClubs != null && allAuditClubs.size() > 0) {
            for (DBAuditClubInfo auditClub : allAuditClubs) {
                // Each audit row becomes a club in the audit-only review state, whoever owns it.
                allAuditMyClubs.add(new BTClubInfo(auditClub));
            }
        }
        return allAuditMyClubs;
    }

    public List<Integer> getAllClubIds() {
        int userId = UserSession.getInstance().getUserId();
        List<Integer> clubClubIds = DatabaseManager.getInstance().getClubMemberDao().getClubIdsForMember(userId);
        List<Integer> auditClubIds = mAuditDao.getALLClubIds();
        
        List<Integer> allClubs = new ArrayList<Integer>();
        if (ListUtil.isEmpty(clubClubIds) && ListUtil.isEmpty(auditClubIds)) { 
            //return empty list
        } else if (ListUtil.isEmpty(clubClubIds)){
            allClubs.addAll(auditClubIds);
        } else if (ListUtil.isEmpty(auditClubIds)) {
            allClubs.addAll(clubClubIds);
        } else {
            // Audit ids go through ListUtil.subtract with the member ids, and the member ids are
            // appended after that result, so they come last.
            allClubs = ListUtil.subtract(auditClubIds, clubClubIds);
            allClubs.addAll(clubClubIds);
        }
        return allClubs;
    }
    
    public List<Integer> allValidClubs() {
        
        List<BTClubInfo> temp = getAllMyClubs();
        List<Integer> result =new ArrayList<Integer>();
         for (BTClubInfo info :temp ){
             // Keeps clubs in state 0 or 2, which excludes rejected, under-review-creation and
             // deleted clubs.
             if(info.isNormal()||info.isUpdateUnderReview()){
                 result.add(info.getClubId());
             }
         }
         return result;
    
    }
}
