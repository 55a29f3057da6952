/*
 * Keeps the club module's local state as stored strings, ints and booleans under fixed keys, using
 * the accessors inherited from BaseCacheManager. It holds per-club join-request times, per-club
 * sticky id lists, the user's create and join limits, level rules, nearby and recruit club lists
 * and counts, search keyword info, title templates, unseen post counters and two UI flags. Most
 * structured values are written as JSON text and parsed back on each read; when parsing fails,
 * most methods reset that key to an empty string and return a default. One instance is created
 * lazily by getInstance. Its constructor loads the stored sticky lists into mStickyCache, which
 * getStickyList reads and saveStickyList updates along with the stored JSON.
 */
package com.zalsabex.club.orm;

import android.text.TextUtils;

import com.zalsabex.club.orm.bean.DBFindClubInfo;
import com.zalsabex.club.protocol.LevelRule;
import com.zalsabex.club.protocol.ResponseLimit;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.util.TimeUtils;
import com.veltenex.data.chat.BaseCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalClubStorage extends BaseCacheManager
{
    /**
     * Taken from ApiManager in the constructor and used to record JSONExceptions from the
     * join-request, sticky-list, limit and keyword methods.
     */
    private ILoggingAPI mLogger;

    /**
     * Maps a club id to its sticky id list. It is rebuilt from the stored STICKY_LIST JSON at
     * construction and replaced per club by saveStickyList; a club with no entry maps to null.
     */
    public HashMap<Integer, List<Long>> mStickyCache;

    /**
     * The key string itself is what gets stored, so changing any of these constants makes
     * previously saved values unreachable. This one holds a JSON array of {CLUB_ID, CREATE_TIME}
     * records.
     */
    private static final String JOIN_REQUEST = "JOIN_REQUST";
    private static final String CLUB_ID = "CLUB_ID";
    private static final String CREATE_TIME = "CREATE_TIME";

    private static final String STICKY_LIST = "STICKY_LIST";

    private static final String CREATE_LIMITE = "CREATE_LIMITE";
    private static final String JOIN_LIMIT = "JOIN_LIMIT";
    private static final String CREATE_USED = "CREATE_USED";
    private static final String JOIN_USED = "JOIN_USED";
    private static final String MEMBER_MAX = "MEMBER_MAX";
    private static final String MY_LIMIT = "MY_LIMIT";

    private static final String CLUB_RULE = "CLUB_RULE";

    /**
     * Holds a JSON array of {clubId, poiId} pairs; appendLookAroundClubs stops adding once the
     * stored list has two entries.
     */
    private static final String LOOK_AROUND_2_CLUBS = "LOOK_AROUND_2_CLUBS";
    private static final String LOOK_AROUND_CLUBS_CNT = "LOOK_AROUND_CLUBS_CNT";

    private static final String LOOK_AROUND_200_CLUBS = "LOOK_AROUND_200_CLUBS";

    private static final String KEYWORD_INFO = "KEYWORD_INFO";

    private static final String TITLE_TEMPLATES = "TITLE_TEMPLATES";

    // Club info
    private static final String INVITE_NEW = "INVITE_NEW";
    private static final String MEMBER_MANAGE_NEW = "MEMBER_MANAGE_NEW";

    // look around recruit club list
    private static final String LOOK_AROUND_200_RECRUIT_CLUBS = "LOOK_AROUND_200_RECRUIT_CLUBS";
    
    // look around recruit club count
    private static final String LOOK_AROUND_RECRUIT_CNT = "LOOK_AROUND_RECRUIT_CNT";

    /**
     * Created on first use inside the class-synchronized getInstance.
     */
    private static LocalClubStorage _instance;

    private LocalClubStorage()
    {
        // The logger must be set before updateStickyCache, which logs on a parse failure;
        // updateStickyCache must finish before getStickyList or saveStickyList is called, since
        // both dereference mStickyCache.
        mLogger = ApiManager.getInstance().getLoggingAPI();
        check();
        updateStickyCache();
    }

    @Override
    protected String _getUserProfileName()
    {
        return "club_module";
    }

    public static synchronized LocalClubStorage getInstance()
    {
        if(null == _instance)
        {
            _instance = new LocalClubStorage();
        }
        return _instance;
    }

    /**
     [
     //club_id,                            //create_time
     {CLUB_ID: 123, CREATE_TIME: 123},
     {CLUB_ID: 123, CREATE_TIME: 123},
     ]
     */
    public void saveClubJoinRequest(int clubId)
    {
        // Appends a new record on every call and never drops older ones for the same club, so the
        // array can hold several records per club; isJoinable only looks at the first, oldest one.
        // If the stored text can't be parsed, the whole list is cleared and this request is not
        // recorded either.
        String last_request = _getString(JOIN_REQUEST, "");
        JSONArray json = null;
        try
        {
            if(TextUtils.isEmpty(last_request))
            {
                json = new JSONArray();
            }
            else
            {
                json = new JSONArray(last_request);
            }
            JSONObject requestJson = new JSONObject();
            requestJson.put(CLUB_ID, clubId);
            // The time is stored in the same units that isJoinable compares against its 86,400,000
            // window.
            requestJson.put(CREATE_TIME, TimeUtils.getCurrentMillis());
            json.put(requestJson);
            _setString(JOIN_REQUEST, json.toString());
        }
        catch (JSONException e)
        {
            mLogger.exception(e);
            _setString(JOIN_REQUEST, "");
        }

    }

    public void removeClubJoinRequest(int clubId)
    {
        // Rebuilds the array keeping only records whose CLUB_ID differs, so every record for
        // clubId is removed. When nothing is stored, nothing is written.
        String last_request = _getString(JOIN_REQUEST, "");
        JSONArray json = null;
        if(!TextUtils.isEmpty(last_request))
        {
            try
            {
                json = new JSONArray(last_request);
                JSONArray newJsonArray = new JSONArray();
                for(int index=0;index<json.length();index++)
                {
                    JSONObject request_json = (JSONObject)json.get(index);
                    int ClubId = request_json.getInt(CLUB_ID);
                    if(ClubId != clubId)
                    {
                        newJsonArray.put(request_json);
                    }
                }
                _setString(JOIN_REQUEST, newJsonArray.toString());
            }
            catch (JSONException e)
            {
                mLogger.exception(e);
                _setString(JOIN_REQUEST, "");
            }
        }
    }

    /**
     * Returns true when nothing is stored, when no record matches clubId, or when the first
     * matching record is at least 24 hours old. Example: a record at 1,000,000,000 checked at
     * 1,003,600,000 gives a difference of 3,600,000, which is less than 86,400,000, so the result
     * is false. On a parse failure the key is cleared and the result is true.
     */
    public boolean isJoinable(int clubId)
    {
        String last_request = _getString(JOIN_REQUEST, "");
        JSONArray json = null;
        if(TextUtils.isEmpty(last_request))
        {
            return true;
        }
        else
        {
            try
            {
                json = new JSONArray(last_request);
                int index = -1;
                JSONObject request_json = null;
                for(index=0;index<json.length();index++)
                {
                    request_json = (JSONObject)json.get(index);
                    int ClubId = request_json.getInt(CLUB_ID);
                    if(ClubId == clubId)
                    {
                        break;
                    }
                }
                // no request recorded for this club
                if(index >= json.length())
                {
                    // When the loop ends without a break, index equals the array length and
                    // request_json still holds the last element examined. Both are reset here so
                    // the next check returns true and that record's time is not read. This also
                    // covers an empty array, where index is 0 and the length is 0.
                    request_json = null;
                    index = -1;
                }
                if(index == -1 && request_json == null)
                {
                    return true;
                }
                long last_request_time = request_json.getLong(CREATE_TIME);
                long now_time = TimeUtils.getCurrentMillis();
                // 24 hours is 1000*60*60*24 = 86,400,000, worked out in long arithmetic because of
                // the cast.
                if(now_time - last_request_time < (long)1000*60*60*24)
                {
                    return false;
                }

            }
            catch (JSONException e)
            {
                mLogger.exception(e);
                _setString(JOIN_REQUEST, "");
            }
        }

        return true;
    }

    /**
     * Writes each club's ids as one semicolon-terminated string, so [5, 9] becomes "5;9;". An
     * existing entry for the club is updated in place; otherwise a new entry is appended.
     */
    public void saveStickyList(int clubId, List<Long> stickyList)
    {
        String stickList = _getString(STICKY_LIST, "");
        JSONArray json = null;
        try
        {
            if(TextUtils.isEmpty(stickList))
            {
                json = new JSONArray();
            }
            else
            {
                json = new JSONArray(stickList);
            }
            boolean clubIdExist = false;
            // Every entry whose CLUB_ID matches is updated, not just the first.
            for(int index=0;index<json.length();index++)
            {
                JSONObject request_json = (JSONObject)json.get(index);
                int ClubId = request_json.getInt(CLUB_ID);
                if(ClubId == clubId)
                {
                    clubIdExist = true;
                    StringBuilder sb = new StringBuilder("");
                    for(int i =0; i<stickyList.size();i++)
                    {
                        sb.append(stickyList.get(i)).append(";");
                    }
                    request_json.put(STICKY_LIST, sb.toString());
                }
            }

            if(!clubIdExist)
            {
                JSONObject requestJson = new JSONObject();
                requestJson.put(CLUB_ID, clubId);
                StringBuilder sb = new StringBuilder();
                for(int index = 0; index<stickyList.size();index++)
                {
                    sb.append(stickyList.get(index)).append(";");
                }
                requestJson.put(STICKY_LIST, sb.toString());

                json.put(requestJson);
            }

            _setString(STICKY_LIST, json.toString());
        }
        catch (JSONException e)
        {
            mLogger.exception(e);
            _setString(STICKY_LIST, "");
        }

        // The cache takes the caller's list object itself, and it is updated even when the stored
        // JSON was reset in the catch above. Later changes to that list therefore show up in
        // getStickyList.
        mStickyCache.put(clubId, stickyList);
    }

    public List<Long> getStickyList(int clubId)
    {
        // Returns the cached list itself, or null if the club has none.
        return mStickyCache.get(clubId);
    }

    private void updateStickyCache()
    {
        // Starts from an empty map, so a missing or empty STICKY_LIST leaves no entries.
        mStickyCache = new HashMap<Integer, List<Long>>();
        String stickyList = _getString(STICKY_LIST, "");
        if(TextUtils.isEmpty(stickyList))
        {

        }
        else
        {
            try
            {
                JSONArray array = new JSONArray(stickyList);
                for(int index=0;index<array.length();index++)
                {
                    JSONObject json = (JSONObject)array.get(index);
                    int clubId = json.getInt(CLUB_ID);

                    String buzzIds = json.getString(STICKY_LIST);
                    // Empty pieces are skipped, so "5;9;" gives [5, 9] and "" gives an empty list.
                    String[] stickyIds = buzzIds.split(";");
                    List<Long> stickyLongIds = new ArrayList<Long>();
                    for(String l : stickyIds)
                    {
                        if(!TextUtils.isEmpty(l))
                        {
                            stickyLongIds.add(Long.valueOf(l));
                        }
                    }
                    mStickyCache.put(clubId, stickyLongIds);
                }
            }
            catch (JSONException e)
            {
                // Entries parsed before the failure stay in the cache, while the stored string is
                // cleared.
                mLogger.exception(e);
                _setString(STICKY_LIST, "");
            }
        }
    }

    public void saveClubLimit(ResponseLimit limitResponse)
    {
        // Merges into the existing MY_LIMIT object and overwrites the five limit keys, so any
        // other keys already in that object are kept.
        String limitInfo = _getString(MY_LIMIT, "");
        JSONObject object = null;
        try
        {
            if(TextUtils.isEmpty(limitInfo))
            {
                object = new JSONObject();
            }
            else
            {
                object = new JSONObject(limitInfo);
            }
            object.put(CREATE_LIMITE, limitResponse.CreateLimit);
            object.put(JOIN_LIMIT, limitResponse.JoinLimit);
            object.put(CREATE_USED, limitResponse.CreateLimit);
            object.put(JOIN_USED, limitResponse.JoinUsed);
            object.put(MEMBER_MAX, limitResponse.MemberMax);
            _setString(MY_LIMIT, object.toString());
        }
        catch (JSONException e)
        {
            mLogger.exception(e);
            _setString(MY_LIMIT, "");
        }
    }

    public int getJoinLimit()
    {
        // With nothing stored, getInt on the empty object throws. That is logged, the key is
        // cleared and -1 is returned, so -1 means the limit is unknown.
        String limit = _getString(MY_LIMIT, "");
        JSONObject object = null;
        try
        {
            if(TextUtils.isEmpty(limit))
            {
                object = new JSONObject();
            }
            else
            {
                object = new JSONObject(limit);
            }
            return object.getInt(JOIN_LIMIT);
        }
        catch (JSONException e)
        {
            mLogger.exception(e);
            _setString(MY_LIMIT, "");
        }
        return -1;
    }

    public int getJoinUsed()
    {
        // Follows the same pattern as getJoinLimit, reading JOIN_USED and returning -1 when it is
        // absent or can't be parsed.
        String limit = _getString(MY_LIMIT, "");
        JSONObject object = null;
        try
        {
            if(TextUtils.isEmpty(limit))
            {
                object = new JSONObject();
            }
            else
            {
                object = new JSONObject(limit);
            }
            return object.getInt(JOIN_USED);
        }
        catch (JSONException e)
        {
            mLogger.exception(e);
            _setString(MY_LIMIT, "");
        }
        return -1;
    }

    /*
    [
    //Level,ActiveDays,MemberMax
    {Level:0,ActiveDays:0,MemberMax:15},
    {Level:0,ActiveDays:0,MemberMax:15},
    ]
     */
    public void saveClubLevelInfo(List<LevelRule> mLevelCaps)
    {
        // Replaces the whole stored list on each call. The field names must match those read by
        // getClubLevelInfo. Because the write comes after the empty catch, a failed put still
        // stores the entries built so far.
        JSONArray array = new JSONArray();
        try
        {
            for(LevelRule levelRule : mLevelCaps)
            {
                JSONObject object = new JSONObject();
                object.put("Level", levelRule.Level);
                object.put("ActiveDays", levelRule.ActiveDays);
                object.put("MemberMax", levelRule.MemberMax);
                array.put(object);
            }
        }
        catch (JSONException e)
        {

        }
        _setString(CLUB_RULE, array.toString());
    }


    public List<LevelRule> getClubLevelInfo()
    {
        // Returns an empty list when nothing is stored. On a parse failure the key is cleared, but
        // the rules already added are still returned.
        List<LevelRule> mRules = new ArrayList<LevelRule>();
        String clubRule = _getString(CLUB_RULE, "");
        JSONArray array = null;
        if(TextUtils.isEmpty(clubRule))
        {

        }
        else
        {
            try
            {
                array = new JSONArray(clubRule);
                for(int index=0;index<array.length();index++)
                {
                    JSONObject json = (JSONObject)array.get(index);
                    LevelRule.Builder builder = new LevelRule.Builder();
                    builder.Level(json.getInt("Level"));
                    builder.ActiveDays(json.getInt("ActiveDays"));
                    builder.MemberMax(json.getInt("MemberMax"));
                    mRules.add(builder.build());
                }
            }
            catch (JSONException e)
            {
                _setString(CLUB_RULE, "");
            }
        }

        return mRules;
    }

    /**
     [
     {clubId:123, poiId:123},
     {clubId:123, poiId:123},
     {clubId:123, poiId:123},
     ]
     */
    public void saveLookAroundClubs(List<DBFindClubInfo> clubs)
    {
        // Replaces the stored list. If a put fails, the catch clears the key, but the next write
        // stores the partial array, so the partial array is what remains.
        JSONArray array = new JSONArray();
        try
        {
            for(DBFindClubInfo dbFindClubInfo : clubs)
            {
                JSONObject object = new JSONObject();
                object.put("clubId", dbFindClubInfo.getClubId());
                object.put("poiId", dbFindClubInfo.getPoiId());
                array.put(object);
            }
        }
        catch(JSONException e)
        {
            _setString(LOOK_AROUND_2_CLUBS, "");
        }

        _setString(LOOK_AROUND_2_CLUBS, array.toString());
    }

    public void appendLookAroundClubs(List<DBFindClubInfo> clubs)
    {
        // Fills the stored list up to two entries. With 0 stored, all of clubs is added, which can
        // be more than two. With 1 stored, clubs[0] is added if its id differs; otherwise clubs[1]
        // is added if present. With 2 or more, nothing changes. Example: stored [A] and clubs [A,
        // B] gives [A, B].
        List<DBFindClubInfo> oldCubs = getLookAroundClubs();
        if(oldCubs == null)
        {
            return;
        }
        if(oldCubs.size() < 2)
        {
            if(oldCubs.size() == 0)
            {
                oldCubs.addAll(clubs);
            }
            else if(oldCubs.size() == 1 && !clubs.isEmpty())
            {
                if(clubs.get(0).getClubId() != oldCubs.get(0).getClubId())
                {
                    oldCubs.add(clubs.get(0));
                }
                else if(clubs.size() > 1)
                {
                    oldCubs.add(clubs.get(1));
                }
            }
        }
        else
        {
            return;
        }
        // Rewrites the merged list in the same {clubId, poiId} format that saveLookAroundClubs
        // uses.
        JSONArray array = new JSONArray();
        try
        {
            for(DBFindClubInfo dbFindClubInfo : oldCubs)
            {
                JSONObject object = new JSONObject();
                object.put("clubId", dbFindClubInfo.getClubId());
                object.put("poiId", dbFindClubInfo.getPoiId());
                array.put(object);
            }
        }
        catch(JSONException e)
        {
            _setString(LOOK_AROUND_2_CLUBS, "");
        }
        _setString(LOOK_AROUND_2_CLUBS, array.toString());
    }

    public List<DBFindClubInfo> getLookAroundClubs()
    {
        // Always returns a non-null list. On a parse failure the key is cleared and the entries
        // read so far are returned.
        String lookaround_clubs = _getString(LOOK_AROUND_2_CLUBS, "");
        List<DBFindClubInfo> dbFindClubInfos = new ArrayList<DBFindClubInfo>();

        JSONArray array = null;
        if(!TextUtils.isEmpty(lookaround_clubs))
        {
            try
            {
                array = new JSONArray(lookaround_clubs);
                for(int index=0;index<array.length();index++)
                {
                    JSONObject json = (JSONObject)array.get(index);
                    int clubId = json.getInt("clubId");
                    int poiId = json.getInt("poiId");
                    dbFindClubInfos.add(new DBFindClubInfo(clubId, poiId));
                }
            }
            catch (JSONException e)
            {
                _setString(LOOK_AROUND_2_CLUBS, "");
            }
        }

        return dbFindClubInfos;
    }

    public void saveLookAroundClubsCount(int nCount)
    {
        // The count is wrapped as {"nearbyClubCount": n}; getLookAroundClubsCnt returns 0 when the
        // value is absent or can't be parsed.
        JSONObject object = new JSONObject();
        try
        {
            object.put("nearbyClubCount", nCount);

            _setString(LOOK_AROUND_CLUBS_CNT, object.toString());
        }
        catch (JSONException e)
        {
            _setString(LOOK_AROUND_CLUBS_CNT, "");
        }
    }

    public int getLookAroundClubsCnt()
    {
        String lookAroundClubsCnt = _getString(LOOK_AROUND_CLUBS_CNT, "");

        int count = 0;
        try
        {
            if(!TextUtils.isEmpty(lookAroundClubsCnt))
            {
                JSONObject object = new JSONObject(lookAroundClubsCnt);
                count = object.getInt("nearbyClubCount");
            }
        }
        catch (JSONException e)
        {
            _setString(LOOK_AROUND_CLUBS_CNT, "");
        }

        return count;
    }
    
    public void saveLookAroundRecruitCount(int nCount)
    {
        // Same scheme as the nearby count, under the "recruitClubCount" field;
        // getLookAroundRecruitCnt returns 0 by default.
        JSONObject object = new JSONObject();
        try
        {
            object.put("recruitClubCount", nCount);

            _setString(LOOK_AROUND_RECRUIT_CNT, object.toString());
        }
        catch (JSONException e)
        {
            _setString(LOOK_AROUND_RECRUIT_CNT, "");
        }
    }

    public int getLookAroundRecruitCnt()
    {
        String lookAroundRecruitCnt = _getString(LOOK_AROUND_RECRUIT_CNT, "");

        int count = 0;
        try
        {
            if(!TextUtils.isEmpty(lookAroundRecruitCnt))
            {
                JSONObject object = new JSONObject(lookAroundRecruitCnt);
                count = object.getInt("recruitClubCount");
            }
        }
        catch (JSONException e)
        {
            _setString(LOOK_AROUND_RECRUIT_CNT, "");
        }

        return count;
    }    

    public void saveFindClubList(JSONArray jsonArray)
    {
        // Stores the caller's array text as given; getFindClubList returns a new empty array,
        // never null, when the value is missing or can't be parsed.
        _setString(LOOK_AROUND_200_CLUBS, jsonArray.toString());
    }

    public JSONArray getFindClubList()
    {
        JSONArray jsonArray = null;

        String lookaround_clubs = _getString(LOOK_AROUND_200_CLUBS, "");
        if(TextUtils.isEmpty(lookaround_clubs))
        {
            jsonArray = new JSONArray();
        }
        else
        {
            try
            {
                jsonArray = new JSONArray(lookaround_clubs);
            }
            catch(JSONException e)
            {
                jsonArray = new JSONArray();
            }
        }
        return jsonArray;
    }
    
    public void saveRecruitFindClubList(JSONArray jsonArray)
    {
        // Same pattern as saveFindClubList, using the recruit list key.
        _setString(LOOK_AROUND_200_RECRUIT_CLUBS, jsonArray.toString());
    }

    public JSONArray getRecruitFindClubList()
    {
        JSONArray jsonArray = null;

        String lookaround_clubs = _getString(LOOK_AROUND_200_RECRUIT_CLUBS, "");
        if(TextUtils.isEmpty(lookaround_clubs))
        {
            jsonArray = new JSONArray();
        }
        else
        {
            try
            {
                jsonArray = new JSONArray(lookaround_clubs);
            }
            catch(JSONException e)
            {
                jsonArray = new JSONArray();
            }
        }
        return jsonArray;
    }    


    public void saveSearchKeywordInfo(JSONObject jsonObject)
    {
        try
        {
            // Adds a "timestamp" in seconds to the caller's own object before storing it, so the
            // caller sees that key too. If the put fails, the object is stored without it.
            jsonObject.put("timestamp", TimeUtils.getCurrentSeconds());
        }
        catch (JSONException e)
        {
            mLogger.exception(e);
        }
        _setString(KEYWORD_INFO, jsonObject.toString());
    }

    public JSONObject getSearchKeywordInfo()
    {
        // Returns an empty object when nothing is stored or the text can't be parsed. Unlike the
        // methods above, the stored value is left in place.
        String lookaround_clubs = _getString(KEYWORD_INFO, "");
        JSONObject jsonObject = null;
        if(TextUtils.isEmpty(lookaround_clubs))
        {
            jsonObject = new JSONObject();
        }
        else
        {
            try
            {
                jsonObject = new JSONObject(lookaround_clubs);
            }
            catch (JSONException e)
            {
                jsonObject = new JSONObject();
            }
        }
        return jsonObject;
    }

    public Map<String, List<String>> getTitleTemplates(String type)
    {
        // Each type gets its own key: type "a" reads "TITLE_TEMPLATES_a". The stored object must
        // map each name to an array of strings, so {"k":["t1","t2"]} becomes {k=[t1, t2]}.
        String titles = _getString(TITLE_TEMPLATES + "_" + type, "");
        Map<String, List<String>> m;
        if(TextUtils.isEmpty(titles))
        {
            m = new HashMap<String, List<String>>();
        }
        else
        {
            try
            {
                JSONObject jsonObject = new JSONObject(titles);
                m = new HashMap<String, List<String>>();

                // org.json returns null from names() for an object with no keys, so that case
                // gives an empty map.
                JSONArray keys = jsonObject.names();

                if(keys == null)
                {
                    m = new HashMap<String, List<String>>();
                }
                else
                {
                    for (int index = 0; index < keys.length(); ++index) {

                        String key = keys.getString(index); // Here's your key
                        JSONArray value = jsonObject.getJSONArray(key); // Here's your value

                        List<String> list = new ArrayList<String>();
                        for (int i = 0; i < value.length(); ++i)
                        {
                            list.add(value.getString(i));
                        }
                        m.put(key, list);
                    }
                }
            }
            catch (JSONException e)
            {
                // A single value that isn't an array throws here and discards everything read so
                // far, returning an empty map; the stored text is not cleared.
                m = new HashMap<String, List<String>>();
            }
        }
        return m;
    }

    public void saveTitleTemplates(String type, JSONObject templates)
    {
        // Uses the same TITLE_TEMPLATES_<type> key that getTitleTemplates reads.
        _setString(TITLE_TEMPLATES + "_" + type, templates.toString());
    }

    public boolean hasNewBuzzPost(int clubId)
    {
        // The unseen post count for club 42 is kept under "BUZZ_UNSEEN_42", and a missing key
        // counts as 0.
        return _getInt(getClubBuzzKey(clubId), 0) > 0;
    }

    public void incrementNewCount(int clubId)
    {
        String key = getClubBuzzKey(clubId);
        // Reads the current count and writes back one more; clearNewCount sets it back to 0.
        _setInt(key, _getInt(key, 0) + 1);
    }

    public void clearNewCount(int clubId)
    {
        _setInt(getClubBuzzKey(clubId), 0);
    }

    private String getClubBuzzKey(int clubId)
    {
        return "BUZZ_UNSEEN_" + String.valueOf(clubId);
    }
    
    public boolean getInviteNew()
    {
        // Both UI flags read as true until they are set to false.
        return _getBoolean(INVITE_NEW, true);
    }
    
    public void setInviteNew(boolean inviteNew)
    {
        _setBoolean(INVITE_NEW, inviteNew);
    }

    public boolean getMemberManageUInew()
    {
        return _getBoolean(MEMBER_MANAGE_NEW, true);
    }
        
    public void setMemberManageUInew(boolean newUI)
    {
        _setBoolean(MEMBER_MANAGE_NEW, newUI);
    }	
}
