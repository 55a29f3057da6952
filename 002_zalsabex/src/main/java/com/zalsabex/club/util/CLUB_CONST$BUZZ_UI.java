/*
 * String keys for post and comment outcomes and for new-post arrival; each value is the same text
 * as its constant's name.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$BUZZ_UI {
    public static final String COMMENT_POST_DELETE = "COMMENT_POST_DELETE";
    public static final String COMMENT_POST_SUCCESS = "COMMENT_POST_SUCCESS";
    public static final String POST_DELETE = "POST_DELETE";
    public static final String POST_SUCCESS = "POST_SUCCESS";
  //recv new buzz, refresh new buzz
  	public static final String NEW_POST_ARRIVED = "NEW_POST_ARRIVED";
}
