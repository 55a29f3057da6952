/*
 * Sub-command codes for server-sent messages. The numbers overlap with BBBuzzOpCode$C2S: 0x02 is
 * DailyItemsResponse here but PostComment there, so a code has meaning only together with its
 * direction. ClubItemsResponse shares the value 48 with RequestClubItems_CMD.
 */
package com.zalsabex.buzz.manager;

public interface BBBuzzOpCode$S2C {
        public static final int DailyItemsResponse_CMD = 0x02;
        public static final int DailyListResponse_CMD = 0x03;
        public static final int IDListResponse_CMD = 0x04;
        public static final int CommentDetailResponse_CMD = 0x05;
        public static final int CommentContentResult_CMD = 0x06;
        public static final int CommentIDListResponse_CMD = 0x07;
        public static final int OperationState_CMD = 0x01;

        public static final int RecentPostsResponse_CMD = 8;
        public static final int RecentSummaryResponse_CMD = 9;
        public static final int CirclesResponse_CMD = 10;
        public static final int ItemCirclesResponse_CMD = 11;
        public static final int ItemShareInfoResponse_CMD = 12;
        public static final int BuzzNeighboursResponse_CMD = 13;
        public static final int ResponsePublicAccountItem_CMD = 14;
        public static final int ClubItemsResponse_CMD = 48;
    }
