/*
 * Creates a new thread in a bar together with its opening post, using the same CreatePost message
 * as CreatePostRequest but with no thread id and with thread-level info in threadprotoinfo. The
 * bytes are built once in the constructor and handed to the base class through getBytes with
 * subcommand 32. getExtraInfo supplies a JSON string holding only the bar id, which
 * CreateThreadRequestExtraInfo can read back.
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarDBNetworkRequest;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.LocationInfo;
import com.zalsabex.bars.protocol.cmd.PostExtraInfo;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.util.ErrorLogger;
import com.squareup.wire.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class CreateThreadRequest extends TCPBarDBNetworkRequest
{
	private LocationInfo mLocationInfo;
	private long mThreadId;
	byte[] data;
	private int mBarId;

	public CreateThreadRequest(int BarId, String[] dbId, LocationInfo loc, List<Integer> mentionedUserIds,
			ThreadExtraInfo info, PostExtraInfo postInfo)
	{
		super(dbId);
		mBarId = BarId;

		CreatePost.Builder builder = new CreatePost.Builder();
		builder.requestid(mRequestId.toByteString());
		builder.barid(BarId);
		builder.location(loc);
		// Thread info and post info go into separate fields, threadprotoinfo and protoinfo; either
		// may be null, and a null one is left unset.
		if (info != null)
		{
			builder.threadprotoinfo(ByteString.of(info.toByteArray()));
		}
		if (postInfo != null)
		{
			builder.protoinfo(ByteString.of(postInfo.toByteArray()));
		}
		if (mentionedUserIds != null)
		{
			builder.mentionedUserIds(mentionedUserIds);
		}
		data = builder.build().toByteArray();
	}

	@Override
	protected int getSubCommand()
	{
		return 32;
	}

	@Override
	protected byte[] getBytes()
	{
		return data;
	}

	

	@Override
	protected boolean startRequest()
	{
		return super.startRequest();
	}

	@Override
	protected String getExtraInfo()
	{
		return new CreateThreadRequestExtraInfo(mBarId).toJson();
	}

	public static class CreateThreadRequestExtraInfo
	{
		private final static String KEY_BAR_ID = "bar_id";
		private int mBarId;

		public CreateThreadRequestExtraInfo(int barId)
		{
			mBarId = barId;
		}

		public String toJson()
		{
			String json = "";

			try
			{
				JSONObject jsonObjectRoot = new JSONObject();
				jsonObjectRoot.put(KEY_BAR_ID, mBarId);

				json = jsonObjectRoot.toString();
			}
			catch (JSONException e)
			{
				ErrorLogger.logException(e);
			}

			return json;
		}

		/**
		 * Unlike the string constructor in CreatePostRequestExtraInfo, this one declares no
		 * exception. A malformed string or a missing bar_id still raises the JSONException, which
		 * sneakyThrow rethrows unchecked.
		 */
		public CreateThreadRequestExtraInfo(String json)
		{
			try
			{
				JSONObject jsonObjectRoot = new JSONObject(json);

				mBarId = jsonObjectRoot.getInt(KEY_BAR_ID);
			}
			catch (JSONException e)
			{
				// sneakyThrow always throws, so this throw never runs; it only lets Java see that
				// the path ends here.
				throw sneakyThrow(e);
			}
		}

		public int getBarId()
		{
			return mBarId;
		}

		// Rethrows a checked exception without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}
}
