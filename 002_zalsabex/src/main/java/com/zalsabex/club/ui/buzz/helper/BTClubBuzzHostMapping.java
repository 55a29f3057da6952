/*
 * Maps a numeric host type to a cell class and builds the matching cell for a club buzz item,
 * falling back to the unsupported cell for anything else. The map is static and is filled once by
 * its instance initializer. The single shared instance holds no state of its own.
 */
package com.zalsabex.club.ui.buzz.helper;

import android.annotation.SuppressLint;

import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.zalsabex.club.ui.buzz.cell.BTBuzzContentSharingItemHost;
import com.zalsabex.club.ui.buzz.cell.BTBuzzUnsupportedItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzSingleImageItemHost;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzWordItemHost;
import com.zalsabex.club.util.CLUB_CONST$ClubBuzzHostType;
import com.zalsabex.club.ui.buzz.cell.BTClubBuzzBaseItemHost;
import com.veltenex.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class BTClubBuzzHostMapping {

	private static BTClubBuzzHostMapping ourInstance = new BTClubBuzzHostMapping();
	
	// below field comment just used to mark down field
	@SuppressLint("UseSparseArrays")
	static final Map<Integer, Class> HOST_MAPPING = new HashMap<Integer, Class>()
	/*-------------------------------------- Fields -------------------------------------------------{{{-*/
	{
		// the cells of the posts a club's buzz shows; the other types fall back to the unsupported cell
		{
			put(CLUB_CONST$ClubBuzzHostType.TYPE_WORDS, BTClubBuzzWordItemHost.class);
			put(CLUB_CONST$ClubBuzzHostType.TYPE_PICTURE, BTClubBuzzSingleImageItemHost.class);
			put(CLUB_CONST$ClubBuzzHostType.TYPE_CONTENT_SHARING, BTBuzzContentSharingItemHost.class);
		}
	};
	/*-------------------------------------------------------------------------------------------------}}}-*/
	
	/*-------------------------------------- Methods ------------------------------------------------{{{-*/
	public static BTClubBuzzHostMapping getInstance() {
		return ourInstance;
	}
	private BTClubBuzzHostMapping() {
	}
	
	/**
	 * Looks the tag up, creates the class through its no-argument constructor, then attaches the
	 * bean. A null or unmapped tag, or a failed creation (which is logged), gives a
	 * BTBuzzUnsupportedItemHost carrying the same bean, so the result is never null.
	 */
	public BTClubBuzzBaseItemHost createByTag(Integer hostTag, BTClubBuzzItem bean) {
		BTClubBuzzBaseItemHost host;
		Class clazz = HOST_MAPPING.get(hostTag);
		if (clazz != null) {
			try {
				host = (BTClubBuzzBaseItemHost) clazz.newInstance();
				host.setData(bean);
				return host;
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		host = new BTBuzzUnsupportedItemHost();
		host.setData(bean);
		return host;
	}
	
	/**
	 * The map holds three entries, so this returns 3. The unsupported fallback cell is not
	 * counted.
	 */
	public static int GetHostTypeCount() {
		return HOST_MAPPING.size();
	}
	
	//}}}-----------------------------------------------------------------------------------------------*/

}
