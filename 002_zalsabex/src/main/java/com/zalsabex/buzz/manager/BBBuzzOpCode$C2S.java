/*
 * Sub-command codes for client-sent messages; each is paired with BBBuzzOpCode.MAIN_COMMAND in the
 * packet header. Codes 0x01 to 0x0C are written in hex and 16 to 26 in decimal, and 7, 8 and 13 to
 * 15 have no constant.
 */
package com.zalsabex.buzz.manager;

public interface BBBuzzOpCode$C2S {
        public static final int PostDailyItem_CMD = 0x01;
        public static final int PostComment_CMD = 0x02;
        public static final int RequestDailyItems_CMD = 0x03;
        public static final int RequestList_CMD = 0x04;
        public static final int RequestIDList_CMD = 0x05;
        public static final int RequestCommentDetail_CMD = 0x06;
        public static final int ResultAck_CMD = 0x09;
        public static final int DeleteDailyItem_CMD = 0x0A;
        public static final int DeleteComment_CMD = 0x0B;
        public static final int RequestItemsShareInfo_CMD = 0x0C;

        public static final int RequestRecentPosts_CMD = 16;
        public static final int RequestRecentSummary_CMD = 17;
        public static final int AddCircle_CMD = 18;
        public static final int AddCircleMember_CMD = 19;
        public static final int RemoveCircleMember_CMD = 20;
        public static final int RemoveCircle_CMD = 21;
        public static final int RequestCircles_CMD = 22;
        public static final int RequestItemCircles_CMD = 23;
        public static final int UpdateCircleInfo_CMD = 24;
        public static final int RequestBuzzNeighbours_CMD = 25;
        public static final int RequestPublicAccountItem_CMD = 26;

        /**
         * Declared without modifiers, but interface fields are implicitly public, static and final
         * like the rest.
         */
        int RequestClubItems_CMD = 48;
    }
