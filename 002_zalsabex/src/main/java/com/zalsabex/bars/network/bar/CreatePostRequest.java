/*
 * Creates a reply post in a thread: the constructor serializes the whole CreatePost message once
 * into mData, and the base class, which receives dbId, reads it through getBytes with subcommand
 * 48. getExtraInfo supplies a JSON string with the bar and thread ids, which
 * CreatePostRequestExtraInfo's string constructor can parse back.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.veltenex.util.ErrorLogger;
import com.squareup.wire.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CreatePostRequest extends TCPBarDBNetworkRequest
{
	private byte[] mData;
	private int mBarId;
	private long mThreadId;

	public CreatePostRequest(int barId, long threadId, String[] dbId, LocationInfo loc, List<Integer> mentionedUserIds,
			PostExtraInfo info)
	{
		super(dbId);
		mBarId = barId;
		mThreadId = threadId;

		CreatePost.Builder builder = new CreatePost.Builder();
		// mRequestId is read inside the constructor, so it must already have been set by
		// super(dbId).
		builder.requestid(mRequestId.toByteString());
		builder.barid(barId);
		builder.threadid(threadId);
		builder.location(loc);
		// A null info or mentionedUserIds leaves that field unset, while location is set whether
		// or not it is null.
		if (info != null)
		{
			builder.protoinfo(ByteString.of(info.toByteArray()));
		}
		if (mentionedUserIds != null)
		{
			builder.mentionedUserIds(mentionedUserIds);
		}
		mData = builder.build().toByteArray();
	}

	@Override
	protected int getSubCommand()
	{
		return 48;
	}

	@Override
	protected byte[] getBytes()
	{
		return mData;
	}

	@Override
	protected String getExtraInfo()
	{
		return new CreatePostRequestExtraInfo(mBarId, mThreadId).toJson();
	}

	public static class CreatePostRequestExtraInfo
	{
		private final static String KEY_BAR_ID = "bar_id";
		private final static String KEY_THREAD_ID = "thread_id";
		private int mBarId;
		private long mThreadId;

		public CreatePostRequestExtraInfo(int barId, long threadId)
		{
			mBarId = barId;
			mThreadId = threadId;
		}

		/**
		 * On a JSONException the error is logged and an empty string is returned instead of an
		 * exception being thrown.
		 */
		public String toJson()
		{
			String json = "";

			try
			{
				JSONObject jsonObjectRoot = new JSONObject();
				jsonObjectRoot.put(KEY_BAR_ID, mBarId);
				jsonObjectRoot.put(KEY_THREAD_ID, mThreadId);

				json = jsonObjectRoot.toString();
			}
			catch (JSONException e)
			{
				ErrorLogger.logException(e);
			}

			return json;
		}

		/**
		 * Inverse of toJson; throws JSONException when either key is missing or cannot be read as
		 * a number.
		 */
		public CreatePostRequestExtraInfo(String json) throws JSONException
		{
			JSONObject jsonObjectRoot = new JSONObject(json);

			mBarId = jsonObjectRoot.getInt(KEY_BAR_ID);
			mThreadId = jsonObjectRoot.getLong(KEY_THREAD_ID);
		}
	}
}
