/*
 * Persists a collection of thread ids as a JSON array of numbers in one text file through
 * FileCache and reads it back as a set. The writer stores an empty string for null, and the reader
 * returns a non-null set in every case, empty when the text is empty or cannot be parsed.
 */
package com.zalsabex.bars.orm;

import android.text.TextUtils;

import com.veltenex.util.Logger;
import com.veltenex.download.FileCache;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

public class BTBarFileManager {
    private static final String RECOMMEND_THREAD_DISPLAY_NEXT_TIME = "recommend_thread_display_next_time";

    /**
     * Ids [3, 7] are stored as the text [3,7]; duplicates in the collection are written as they
     * are and collapse only when read back into the set.
     */
    public static void setRecommendThreadNextTime(Collection<Long> ids) {
        if (ids != null) {
            JSONArray array = new JSONArray();
            for(Long id : ids) {
                array.put(id);
            }
            FileCache.writeTextFile(getPrivateFileName(RECOMMEND_THREAD_DISPLAY_NEXT_TIME), array.toString());
        } else {
            FileCache.writeTextFile(getPrivateFileName(RECOMMEND_THREAD_DISPLAY_NEXT_TIME), "");
        }
    }

    public static HashSet<Long> getRecommendThreadNextTime() {
        HashSet<Long> ret = null;
        String str = FileCache.getInstance().readTextFile(getPrivateFileName(RECOMMEND_THREAD_DISPLAY_NEXT_TIME));
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray array = new JSONArray(str);
                ret = new HashSet<Long>();
                for(int i = 0; i < array.length(); i++) {
                    ret.add(array.getLong(i));
                }
            } catch (JSONException e) {
                // One bad element discards everything parsed so far and yields an empty set.
                Logger.exception(e);
                ret = new HashSet<Long>(0);
            }
        } else {
            ret = new HashSet<Long>(0);
        }
        return ret;
    }

    /**
     * Prefixes every key, so the stored name here is
     * bar_private_recommend_thread_display_next_time.
     */
    private static String getPrivateFileName(String t) {
        return "bar_private_" + t;
    }

}
