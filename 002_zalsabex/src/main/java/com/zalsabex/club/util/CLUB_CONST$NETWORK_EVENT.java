/*
 * Names the string events that report club network results: creation, deletion, settings, info and
 * member loads, joins, search, limits and ownership transfer. Most values are the same text as
 * their constant names, so a listener matching on the raw string sees the field name.
 * CLUB_MEMBER_CHANGE and FIND_CLUB_INFO_LOAD are the two exceptions.
 */
package com.zalsabex.club.util;

public interface CLUB_CONST$NETWORK_EVENT {
	public static final String CLUB_CREATED = "CLUB_CREATED";
	public static final String CLUB_DELETED = "CLUB_DELETED";
	public static final String CLUB_SETTINGS_SAVED = "CLUB_SETTINGS_SAVED";
	public static final String CLUB_INFO_LOAD = "CLUB_INFO_LOAD";
	public static final String CLUB_INFO_LOAD_NONE = "CLUB_INFO_LOAD_NONE";
	public static final String CLUB_INFO_LOAD_ERROR = "CLUB_INFO_LOAD_ERROR";
	public static final String CLUB_MEMBER_UPDATE = "CLUB_MEMBER_UPDATE";
	public static final String MEMBER_OPT_UPDATE = "MEMBER_OPT_UPDATE";
	public static final String MEMBER_QUIT = "MEMBER_QUIT";
	/**
	 * The name and the value differ here. The string sent is LOSE_MEMBERSHIP, so code that matches
	 * on the raw value must use that text, not CLUB_MEMBER_CHANGE.
	 */
	public static final String CLUB_MEMBER_CHANGE = "LOSE_MEMBERSHIP";
	public static final String CLUB_STATE_CHANGE = "CLUB_STATE_CHANGE";
	public static final String CLUB_INFO_UPDATE = "CLUB_INFO_UPDATE";
	public static final String GET_MEMBER_TITLE = "GET_MEMBER_TITLE";
	public static final String ACTIVITY_REFRESH = "ACTIVITY_REFRESH";

	public static final String MY_CLUB_LIST_LOAD = "MY_CLUB_LIST_LOAD";
	public static final String USER_CLUBS_SEARCH = "USER_CLUBS_SEARCH";
	public static final String USER_CLUBS_SEARCH_NONE = "USER_CLUBS_SEARCH_NONE";
	public static final String USER_CLUBS_LOAD = "USER_CLUBS_LOAD";
	public static final String CLUB_MY_LIMIT = "CLUB_MY_LIMIT";
	
	public static final String POI_INFO_LOAD = "POI_INFO_LOAD";
	public static final String CLUB_JOIN_REQUEST_DONE = "CLUB_JOIN_REQUEST_DONE";
      public static final String CLUB_JOIN_REQUEST_DONE_APPROVED = "CLUB_JOIN_REQUEST_DONE_APPROVED";
	public static final String HIDE_MY_CLUB = "HIDE_MY_CLUB";
	
	public static final String USER_HAS_CLUB = "USER_HAS_CLUB";
	public static final String LIMIT_ARRIVED = "LIMIT_ARRIVED";
	public static final String POI_CREATED = "POI_CREATED";
	
	public static final String CLUB_SET_ADMIN = "CLUB_SET_ADMIN";

	/**
	 * The value is FIND_CLUB_INFO, without the _LOAD suffix that the field name carries.
	 */
	public static final String FIND_CLUB_INFO_LOAD = "FIND_CLUB_INFO";
	public static final String FIND_RECRUIT_CLUB_INFO_LOAD = "FIND_RECRUIT_CLUB_INFO_LOAD";
	
	public static final String MEMBER_ACCEPTED = "MEMBER_ACCEPTED";
	public static final String MEMBER_ACCEPTED_ERROR_TIPS = "MEMBER_ACCEPTED_ERROR_TIPS";
	/**
	 * These CLUB_OWNER_TRANSFERED entries split a failed ownership transfer into separate events:
	 * bad parameters, user limit, duplicate and limit.
	 */
	public static final String CLUB_OWNER_TRANSFERED_ERROR_PARAM = "CLUB_OWNER_TRANSFERED_ERROR_PARAM";
	public static final String CLUB_OWNER_TRANSFERED_USER_LIMIT = "CLUB_OWNER_TRANSFERED_USER_LIMIT";
	public static final String CLUB_OWNER_TRANSFERED_DUPLICATE = "CLUB_OWNER_TRANSFERED_DUPLICATE";
	public static final String CLUB_OWNER_TRANSFERED_LIMIT = "CLUB_OWNER_TRANSFERED_LIMIT";
	
	public static final String CLUB_CREATE_FAIL = "CLUB_CREATE_FAIL";
}
