/*
 * Stores one incoming bar notification as a database row, keeping its Wire-encoded protobuf bytes
 * and an integer type code. Each constructor takes a request id and one of four notification
 * messages. It records the message's timestamp and serialized bytes under the matching type. When
 * read back, only the getter that matches the stored type decodes the bytes, and it caches the
 * result in a transient field. The read/click status fields and time ordering support listing and
 * marking notifications.
 */
package com.zalsabex.bars.orm.bean;

import com.squareup.wire.Wire;
import com.zalsabex.bars.protocol.noti.MentionNotification;
import com.zalsabex.bars.protocol.noti.PromotionNotification;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.veltenex.util.Logger;
import com.veltenex.chat3.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;

@DatabaseTable(tableName = "bb_bar_notification")
public class DBBarNotification implements Comparable<DBBarNotification> {

	/**
	 * Type codes stored in the type column; exactly one of the four typed getters decodes the data
	 * for a given code.
	 */
	public static final int TYPE_WARNING = 0;
	
	public static final int TYPE_REPLY = 1;
	public static final int TYPE_PROMOTION = 2;
	public static final int TYPE_MENTION = 3;
	/**
	 * the status used in field view_status
	 */
	public static final int VIEW_STATUS_NOT_ACKED = -1;
	public static final int VIEW_STATUS_UNREAD = 0;
	public static final int VIEW_STATUS_READ = 1;
	
	/**
	 * the status used in field click_status
	 */
	public static final int CLICK_STATUS_CLICKED = 1;
	public static final int CLICK_STATUS_UNCLICKED = 0;	
	
	/**
	 * The database assigns this key on insert, so constructed objects hold 0 until they are saved.
	 */
	@DatabaseField(generatedId=true)
	private  int id;
	
	
	@DatabaseField(dataType = DataType.LONG)
	private long requestId;
	
	/**
	 * the type is one of the field below
	 * warning <br>
	 * reply <br>
	 * promotion<br>
	 * mention<br>
	 */
	@DatabaseField
	private int type;
	
	/**
	 * Copied from the message timestamp; it is the only field that compareTo uses.
	 */
	@DatabaseField
	private int time;
	
	/**
	 * The whole notification message encoded as protobuf bytes; which message class it holds
	 * depends on type.
	 */
	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	private byte[] data;
	
	/**
	 * These lazy caches for the decoded message have no DatabaseField annotation, so they are
	 * never persisted and start null after each load.
	 */
	private WarningNotification warningNotification = null;
	private PromotionNotification promotionNotification = null;
	private ReplyNotification replyNotification = null;
	private MentionNotification mentionNotification = null;
	
	/**
	 * New rows start as NOT_ACKED (-1), which is distinct from UNREAD (0).
	 */
	@DatabaseField(columnName = "view_status")
	private int viewStatus = VIEW_STATUS_NOT_ACKED;
	
	/**
	 * to indicate if this item has been clicked
	 */
	@DatabaseField(columnName = "click_status")
	private int clickStatus = CLICK_STATUS_UNCLICKED;
	
	
	public DBBarNotification() {}
	
	/**
	 * Each typed constructor sets the type to match its argument, so the getters can decode the
	 * data with the right class later.
	 */
	public DBBarNotification(long requestId, WarningNotification noti) {
		this();
		this.requestId = requestId;
		this.type = TYPE_WARNING;
		time = noti.timestamp;
		data = noti.toByteArray();
	}
	
	public DBBarNotification(long requestId, ReplyNotification noti) {
		this();
		this.requestId = requestId;
		this.type = TYPE_REPLY;
		time = noti.timestamp;
		data = noti.toByteArray();
	}
	public DBBarNotification(long requestId, PromotionNotification noti) {
		this();
		this.requestId = requestId;
		this.type = TYPE_PROMOTION;
		time = noti.timestamp;
		data = noti.toByteArray();
	}
	
	public DBBarNotification(long requestId, MentionNotification noti) {
		this();
		this.requestId = requestId;
		this.type = TYPE_MENTION;
		time = noti.timestamp;
		data = noti.toByteArray();
	}
	
	public int getType() {
		return type;
	}
	
	public int getClickStatus() {
		return clickStatus;
	}
	
	public byte[] getData() {
		return data;
	}
	
	public void setClickStatus(int clickStatus) {
		this.clickStatus = clickStatus;
	}
	
	public void setViewStatus(int viewStatus) {
		this.viewStatus = viewStatus;
	}
	
	/**
	 * The getter returns null for any other type. If a decode has already succeeded it returns the
	 * cached message. Otherwise it parses data with Wire and caches the result. An IOException is
	 * logged and gives null, and because nothing is cached the parse is tried again on the next
	 * call. The three getters below follow the same steps.
	 */
	public WarningNotification getWarning() {
		if (type != TYPE_WARNING) {
			return null;
		}
		if (warningNotification != null) {
			return warningNotification;
		}
		try {
			warningNotification =new Wire().parseFrom(data, WarningNotification.class);
			return warningNotification;
		} catch (IOException e) {
			Logger.logError(e);
			
		}
		return null;
		
	}
	
	public PromotionNotification getPromotion() {
		if (type != TYPE_PROMOTION) {
			return null;
		}
		if (promotionNotification != null) {
			return promotionNotification;
		}
		try {
			promotionNotification = new Wire().parseFrom(data, PromotionNotification.class);
			return promotionNotification;
		} catch (IOException e) {
			Logger.logError(e);
			
		}
		return null;
		
	}
	
	public ReplyNotification getReply() {
		if (type != TYPE_REPLY) {
			return null;
		}
		if (replyNotification != null) {
			return replyNotification;
		}
		try {
			replyNotification = new Wire().parseFrom(data, ReplyNotification.class);
			return replyNotification;
		} catch (IOException e) {
			Logger.logError(e);
			
		}
		return null;
		
	}
	
	public MentionNotification getMention() {
		if (type != TYPE_MENTION) {
			return null;
		}
		if (mentionNotification != null) {
			return mentionNotification;
		}
		try {
			mentionNotification = new Wire().parseFrom(data, MentionNotification.class);
			return mentionNotification;
		} catch (IOException e) {
			Logger.logError(e);
			
		}
		return null;
		
	}
	
	/**
	 * Only mentions and replies carry a user id. For a TYPE_REPLY row, getMention returns null, so
	 * the result is getReply().userid. Warnings and promotions give null.
	 */
	public Integer getUserId() {
		return getMention() != null ? getMention().userid : (getReply() != null ? getReply().userid : null);
	}
	
	/**
	 * Sorts in ascending order of time; for example, times 100 and 130 compare as -30, so the
	 * first comes earlier.
	 */
	@Override
	public int compareTo(DBBarNotification another) {
		return time - another.time;
	}
}
