/*
 * Builds one object of each bar processor class and hands it to the BarCommandDispatcher singleton
 * through registerProcessor, so that its receive method can later find a handler for a sub-command
 * byte. BarCommandDispatcher's static initializer calls registerAll while that class is loading.
 * Each registration is a pair of steps: construct the processor, then fetch the singleton with
 * getInstance and register the new object on it. The class keeps no fields; its only effect is the
 * sequence of registerProcessor calls.
 */
package com.zalsabex.bars.command;

import com.zalsabex.bars.processor.BTBarAckNotificationProcessor;
import com.zalsabex.bars.processor.BTBarAdminListProcessor;
import com.zalsabex.bars.processor.BTBarApplyCreateBarProcessor;
import com.zalsabex.bars.processor.BTBarApplyOwnerProcessor;
import com.zalsabex.bars.processor.BTBarApplyUpdateBarProcessor;
import com.zalsabex.bars.processor.BTBarBanProcessor;
import com.zalsabex.bars.processor.BTBarCheckInProcessor;
import com.zalsabex.bars.processor.BTBarCreateCommentProcessor;
import com.zalsabex.bars.processor.BTBarCreateLikeProcessor;
import com.zalsabex.bars.processor.BTBarCreatePostProcessor;
import com.zalsabex.bars.processor.BTBarCreateThreadProcessor;
import com.zalsabex.bars.processor.BTBarDeleteCommentProcessor;
import com.zalsabex.bars.processor.BTBarDeleteLikeProcessor;
import com.zalsabex.bars.processor.BTBarDeletePostProcessor;
import com.zalsabex.bars.processor.BTBarDeleteThreadProcessor;
import com.zalsabex.bars.processor.BTBarGetBarAuditInfoProcessor;
import com.zalsabex.bars.logic.processor.BTBarGetBarByCategoryProcessor;
import com.zalsabex.bars.processor.BTBarGetBarInfoProcessor;
import com.zalsabex.bars.processor.BTBarGetBarThreadListProcessor;
import com.zalsabex.bars.processor.BTBarGetCategoryProcessor;
import com.zalsabex.bars.processor.BTBarGetCommentFromMultiplePostsProcessor;
import com.zalsabex.bars.processor.BTBarGetCommentInfoProcessor;
import com.zalsabex.bars.processor.BTBarGetEditorChoiceThreadsProcessor;
import com.zalsabex.bars.processor.BTBarGetMemberListProcessor;
import com.zalsabex.bars.processor.BTBarGetNotificationProcessor;
import com.zalsabex.bars.processor.BTBarGetPostCommentListBriefProcessor;
import com.zalsabex.bars.processor.BTBarGetPostCommentListProcessor;
import com.zalsabex.bars.processor.BTBarGetPostFromMultipleThreadsProcessor;
import com.zalsabex.bars.processor.BTBarGetPostInfoProcessor;
import com.zalsabex.bars.processor.BTBarGetThreadInfoProcessor;
import com.zalsabex.bars.processor.BTBarGetThreadLikeListProcessor;
import com.zalsabex.bars.processor.BTBarGetThreadPostListProcessor;
import com.zalsabex.bars.processor.BTBarGetThreadsByPointProcessor;
import com.zalsabex.bars.processor.BTBarJoinBarProcessor;
import com.zalsabex.bars.processor.BTBarKickProcessor;
import com.zalsabex.bars.processor.BTBarLeaveBarProcessor;
import com.zalsabex.bars.processor.BTBarMemberInfoProcessor;
import com.zalsabex.bars.processor.BTBarMyBarListProcessor;
import com.zalsabex.bars.processor.BTBarNewNotificationProcessor;
import com.zalsabex.bars.processor.BTBarOneBarListProcessor;
import com.zalsabex.bars.processor.BTBarRecommendListProcessor;
import com.zalsabex.bars.processor.BTBarReportProcessor;
import com.zalsabex.bars.processor.BTBarSearchBarProcessor;
import com.zalsabex.bars.processor.BTBarSearchPostProcessor;
import com.zalsabex.bars.processor.BTBarSearchThreadProcessor;
import com.zalsabex.bars.processor.BTBarSetBarStatsProcessor;
import com.zalsabex.bars.processor.BTBarThreadIsLikedProcessor;
import com.zalsabex.bars.processor.BTBarUpdateAdminProcessor;
import com.zalsabex.bars.processor.BTBarUpdatePostInfoProcessor;
import com.zalsabex.bars.processor.BTBarUpdateThreadFlagProcessor;
import com.zalsabex.bars.processor.BTBarUserCommentsProcessor;
import com.zalsabex.bars.processor.BTBarUserLikesProcessor;
import com.zalsabex.bars.processor.BTBarUserPostsProcessor;
import com.zalsabex.bars.processor.BTBarUserStatsProcessor;
import com.zalsabex.bars.processor.BTBarUserThreadsProcessor;
import com.zalsabex.bars.processor.BTBarUserSaveThreadProcessor;
import com.zalsabex.bars.processor.BTBarGetSavedThreadProcessor;
import com.zalsabex.bars.processor.BTBarUserDeleteSavedThreadProcessor;

/**
 * BarProcessorRegistrar is responsible for
 * registering all sub command processor per bars module
 *
 */
public final class BarProcessorRegistrar {
  
  /**
   * Runs the registrations one after another in the listed order, calling getInstance for each
   * one; during BarCommandDispatcher's class loading that returns the object already stored in
   * instance, because the field initializer runs before the static block. If registerAll is called
   * first from elsewhere, the first getInstance call loads BarCommandDispatcher, whose static
   * block runs a complete registerAll before this call resumes, so each processor class then goes
   * through registerProcessor twice.
   */
  public static void  registerAll() {
    // A processor that is never registered leaves its sub-command without a handler, so
    // BarCommandDispatcher.receive only logs an error and drops the request; each new processor
    // class needs its own pair of lines in this method.
    BTBarAdminListProcessor barAdminListProcessor = new BTBarAdminListProcessor();
    // Any unchecked exception from a constructor or from registerProcessor stops the rest of this
    // method; when registerAll runs inside BarCommandDispatcher's static initializer, the JVM
    // wraps it in ExceptionInInitializerError and later uses of BarCommandDispatcher fail with
    // NoClassDefFoundError, so no bar request can be dispatched.
    BarCommandDispatcher.getInstance().registerProcessor(barAdminListProcessor);
    
    // Registrations made during class initialization run under the JVM's class-initialization
    // lock, so another thread that reaches getInstance waits until this whole method has finished
    // and then sees every registration.
    BTBarApplyOwnerProcessor barApplyOwnerProcessor = new BTBarApplyOwnerProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barApplyOwnerProcessor);
    
    // Every processor here is built with its no-argument constructor, so anything one of them
    // needs has to be obtained without being passed in from this method.
    BTBarBanProcessor barBanProcessor = new BTBarBanProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barBanProcessor);
    
    BTBarCheckInProcessor barCheckInProcessor = new BTBarCheckInProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barCheckInProcessor);
    
    // Each object is held only in a local variable, so after this method returns it stays
    // reachable only through whatever registerProcessor keeps.
    BTBarCreatePostProcessor barCreatePostProcessor = new BTBarCreatePostProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barCreatePostProcessor);
    
    BTBarCreateThreadProcessor barCreateThreadProcessor = new BTBarCreateThreadProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barCreateThreadProcessor);
    
    BTBarApplyCreateBarProcessor barApplyCreateBarProcessor = new BTBarApplyCreateBarProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barApplyCreateBarProcessor);
    
    BTBarGetBarInfoProcessor barGetBarInfoProcessor = new BTBarGetBarInfoProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetBarInfoProcessor);
    
    BTBarGetBarAuditInfoProcessor barGetBarAuditInfoProcessor = new BTBarGetBarAuditInfoProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetBarAuditInfoProcessor);
    
    BTBarGetBarThreadListProcessor barGetBarThreadListProcessor = new BTBarGetBarThreadListProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetBarThreadListProcessor);
    
    BTBarGetCategoryProcessor barGetCategoryProcessor = new BTBarGetCategoryProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetCategoryProcessor);
    
    // This processor is imported from com.zalsabex.bars.logic.processor, not from
    // com.zalsabex.bars.processor like every other processor here, so moving either package means
    // updating that import separately.
    BTBarGetBarByCategoryProcessor barGetBarByCategoryProcessor = new BTBarGetBarByCategoryProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetBarByCategoryProcessor);
    
    BTBarGetThreadInfoProcessor barGetThreadInfoProcessor = new BTBarGetThreadInfoProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetThreadInfoProcessor);
    
    BTBarJoinBarProcessor barJoinBarProcessor = new BTBarJoinBarProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barJoinBarProcessor);
    
    BTBarLeaveBarProcessor barLeaveBarProcessor = new BTBarLeaveBarProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barLeaveBarProcessor);
    
    BTBarKickProcessor barKickProcessor = new BTBarKickProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barKickProcessor);
    
    BTBarGetMemberListProcessor barGetMemberListProcessor = new BTBarGetMemberListProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetMemberListProcessor);
    
    BTBarMyBarListProcessor barMyBarListProcessor = new BTBarMyBarListProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barMyBarListProcessor);
    
    BTBarOneBarListProcessor barOneBarListProcessor = new BTBarOneBarListProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barOneBarListProcessor);

    BTBarRecommendListProcessor barRecommendListProcessor = new BTBarRecommendListProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barRecommendListProcessor);
    
    BTBarUpdateAdminProcessor barUpdateAdmin = new BTBarUpdateAdminProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barUpdateAdmin);
    
    BTBarApplyUpdateBarProcessor barApplyUpdateBar = new BTBarApplyUpdateBarProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barApplyUpdateBar);
    
    BTBarGetThreadInfoProcessor barGetThreadInfo = new BTBarGetThreadInfoProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetThreadInfo);
    
    BTBarCreateCommentProcessor barCreateCommentProcessor = new BTBarCreateCommentProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barCreateCommentProcessor);
    
    BTBarCreateLikeProcessor barCreateLikeProcessor = new BTBarCreateLikeProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barCreateLikeProcessor);
    
    BTBarGetThreadPostListProcessor barGetThreadPostListProcessor = new BTBarGetThreadPostListProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetThreadPostListProcessor);
    
    BTBarGetPostInfoProcessor barGetPostInfoProcessor = new BTBarGetPostInfoProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetPostInfoProcessor);
    
    BTBarGetPostCommentListBriefProcessor barGetPostCommentListBriefProcessor = new BTBarGetPostCommentListBriefProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetPostCommentListBriefProcessor);
    
    BTBarDeleteCommentProcessor barDeleteCommentProcessor = new BTBarDeleteCommentProcessor(); 
    BarCommandDispatcher.getInstance().registerProcessor(barDeleteCommentProcessor);
    
    BTBarDeleteLikeProcessor barDeleteLikeProcessor = new BTBarDeleteLikeProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barDeleteLikeProcessor);
    
    BTBarDeletePostProcessor barDeletePostProcessor = new BTBarDeletePostProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barDeletePostProcessor);
    
    BTBarDeleteThreadProcessor barDeleteThreadProcessor = new BTBarDeleteThreadProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barDeleteThreadProcessor);
    
    BTBarMemberInfoProcessor barMemberInfoProcessor = new BTBarMemberInfoProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barMemberInfoProcessor);
    
    BTBarGetCommentInfoProcessor barGetCommentInfoProcessor = new BTBarGetCommentInfoProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetCommentInfoProcessor);
    
    BTBarUpdateThreadFlagProcessor barUpdateThreadFlagProcessor = new BTBarUpdateThreadFlagProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barUpdateThreadFlagProcessor);
    
    BTBarGetPostCommentListProcessor barGetPostCommentListProcessor = new BTBarGetPostCommentListProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetPostCommentListProcessor);
    
    BTBarReportProcessor barReportProcessor = new BTBarReportProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barReportProcessor);
    
    BTBarGetNotificationProcessor barGetNotificationProcessor = new BTBarGetNotificationProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetNotificationProcessor);
    
    BTBarAckNotificationProcessor barAckNotificationProcessor = new BTBarAckNotificationProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barAckNotificationProcessor);

    BTBarNewNotificationProcessor barNewNotificationProcessor = new BTBarNewNotificationProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barNewNotificationProcessor);
    
    BTBarUpdatePostInfoProcessor barUpdatePostInfoProcessor = new BTBarUpdatePostInfoProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barUpdatePostInfoProcessor);
    
    BTBarThreadIsLikedProcessor barThreadIsLikedProcessor = new BTBarThreadIsLikedProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barThreadIsLikedProcessor);
    
    BTBarSearchBarProcessor barSearchBarProcessor = new BTBarSearchBarProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barSearchBarProcessor);
    
    BTBarSearchThreadProcessor barSearchThreadProcessor = new BTBarSearchThreadProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barSearchThreadProcessor);
    
    BTBarSearchPostProcessor barSearchPostProcessor = new BTBarSearchPostProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barSearchPostProcessor);
    
    BTBarGetPostFromMultipleThreadsProcessor barGetPostFromMultipleThreadsProcessor = new BTBarGetPostFromMultipleThreadsProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetPostFromMultipleThreadsProcessor);
    
    BTBarGetCommentFromMultiplePostsProcessor barGetCommentFromMultiplePostsProcessor = new BTBarGetCommentFromMultiplePostsProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetCommentFromMultiplePostsProcessor);
    
    BTBarGetEditorChoiceThreadsProcessor barGetEditorChoiceThreadsProcessor = new BTBarGetEditorChoiceThreadsProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetEditorChoiceThreadsProcessor);
    
    BTBarGetThreadsByPointProcessor barGetThreadsByPointProcessor = new BTBarGetThreadsByPointProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetThreadsByPointProcessor);
    
    BTBarGetThreadLikeListProcessor barGetThreadLikeListProcessor = new BTBarGetThreadLikeListProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(barGetThreadLikeListProcessor);
    
    // From here on the local names drop the bar prefix, as barUpdateAdmin and barApplyUpdateBar
    // above drop the Processor suffix; each name is used only on the line after it, so the naming
    // carries no meaning beyond that.
    BTBarUserStatsProcessor userStatsProcessor = new BTBarUserStatsProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(userStatsProcessor);
    
    BTBarUserThreadsProcessor userThreadsProcessor = new BTBarUserThreadsProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(userThreadsProcessor);
    
    BTBarUserPostsProcessor userPostsProcessor = new BTBarUserPostsProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(userPostsProcessor);
    
    BTBarUserCommentsProcessor userCommentsProcessor = new BTBarUserCommentsProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(userCommentsProcessor);

    BTBarUserLikesProcessor userLikesProcessor = new BTBarUserLikesProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(userLikesProcessor);
    
    BTBarSetBarStatsProcessor setBarStatsProcessor = new BTBarSetBarStatsProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(setBarStatsProcessor);
    
    BTBarUserSaveThreadProcessor userSaveThreadProcessor = new BTBarUserSaveThreadProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(userSaveThreadProcessor);
    
    BTBarGetSavedThreadProcessor getSavedThreadProcessor = new BTBarGetSavedThreadProcessor();
    BarCommandDispatcher.getInstance().registerProcessor(getSavedThreadProcessor);
    
    BTBarUserDeleteSavedThreadProcessor userDeleteSavedThreadProcessor = new BTBarUserDeleteSavedThreadProcessor();
    // This last call runs after every other registration; nothing in this method checks that a
    // registration took effect, so a missing handler only shows up when receive logs its error for
    // that sub-command byte.
    BarCommandDispatcher.getInstance().registerProcessor(userDeleteSavedThreadProcessor);
  }
  
}
