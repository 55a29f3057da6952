/*
 * Writes a conversation as a plain text file in the backup directory and returns its path, or null
 * when writing fails. Each export method gathers its messages, either from UserDatabase or from a
 * caller's list. It then picks a path with buildExportFileName, writes the header from
 * buildExportHeader and writes one line per message, adding a date heading whenever the day
 * changes. Non-text messages become bracketed labels from getMetaTagLabel. shareExportedFile can
 * then hand a returned path to another app.
 */
package com.veltenex.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalsabex.app.mm.R;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.chat.item.TextItem;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.UserInfoManager;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.DiscussionChatItem;
import com.veltenex.media.UnreadManager;
import com.veltenex.orm.main.UserDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public final class ChatExporter
{
	/**
	 * Joins the name and id with a dash, so "Ann" and 42 give "Ann-42" and two peers with the same
	 * name get different files.
	 */
	private static String buildFileNameWithId(String name, long id) {
		return name + "-" + id;
	}
	
	private static String writeChatHistory(int userId, String userName, boolean isFriend, boolean isClub)
	{
        List<BBChatMsgInfo> messages = UserDatabase.getInstance().getMessages(userId);
        
        // The buddy's unread count is cleared before any file is written, so it stays cleared even
        // if writing later fails.
        UnreadManager.getInstance().clearSession(UnreadManager.buddyPrefix + userId);
        
        String dir = StoragePaths.getInstance().getBackupPath("");
        String fileName = ResourceHelper.getFormattedString(R.string.s_export_file_name, buildFileNameWithId(userName, userId));
        
		String filePath = buildExportFileName(dir, fileName);
		
		// The header uses the stored display name, while the file name uses the userName passed
		// in.
		String displayName = UserInfoManager.getInstance().getUserInfo(userId).getDisplayName();
		String header = buildExportHeader(displayName);
		
		try{ 
			FileOutputStream fos = new FileOutputStream(filePath); 
			fos.write(header.getBytes());
			
			// write messages
			String previousDateString = "";
			// previousDateString starts empty, so the first message always writes a heading; later
			// messages on the same day share it. Each message line holds the time right-aligned in
			// 8 columns, the sender right-aligned in 16, a tab and then the content. getBytes uses
			// the platform default charset.
			for (BBChatMsgInfo message : messages) {
				String dateString = TimeUtils.formatWithPattern("EEE, dd/MM/yyyy", message.getTimestamp());
				if (!dateString.equals(previousDateString)) {
					fos.write(("\n" + dateString + "\r\n").getBytes());
				}
				
				// get message content
				String msgContent = "";
				String metaTag = message.getMetatag();
				if (metaTag.startsWith("text")) {
					int type = message.getType();
					// Text messages of type 1 are written only as the bracketed whisper label,
					// never with their content.
					if (type != 1) {
						msgContent = new TextItem(message).getText();
					} else {
						msgContent = "[" + ResourceHelper.getString(R.string.text_chat_history_whisper) + "]";
					}
				} else {
					msgContent = getMetaTagLabel(metaTag, null);	
				}
				
				// sender
				String fromName;
				// A sender id of 0 marks the local user, whose nickname comes from
				// MyUserInfoManager instead of the message's user info.
				if (message.getFromId() == 0) {
					fromName = MyUserInfoManager.getInstance().getNickname2();	
				} else {
					fromName = message.getUserInfo().getDisplayName();
				}
				
				// write to file
				fos.write(String.format("%8s %16s \t%s" + "\r\n", TimeUtils.formatTimeOnly(message.getTimestamp()), fromName, msgContent).getBytes());
				
				previousDateString = dateString;
			}
			fos.close();
		}catch (IOException e){ 
			e.printStackTrace();
			// An IOException from opening, writing or closing makes the method return null, so
			// callers must check for it.
			return null;
		}
		return filePath;
	}
	
	public static String exportChatHistory(int peerId, String peerName)
	{
		return writeChatHistory(peerId, peerName, false, false);
	}
	
	/**
	 * Builds two CRLF-terminated lines. The first holds the app name, the chat-history label and
	 * the display name; the second holds the saved-on label, today's date as dd/MM/yyyy and the
	 * current time.
	 */
	private static String buildExportHeader(String displayName) {
		long timestamp = TimeUtils.getCurrentMillis();
		return "[" + ResourceHelper.getString(R.string.title_app_name) + "] " + ResourceHelper.getString(R.string.text_chat_history) + ": " + displayName + "\r\n"
				+ ResourceHelper.getString(R.string.text_chat_history_saved_on) + " :" + 
				TimeUtils.formatWithPattern("dd/MM/yyyy", timestamp)
				+ " " + TimeUtils.formatTime(timestamp) + "\r\n";
	}
	
	/**
	 * Returns dir + name + ".txt", trying simpler names when file creation throws. createNewFile
	 * returns false without throwing when the file already exists, so an earlier export with the
	 * same name is reused and then overwritten by FileOutputStream.
	 */
	private static String buildExportFileName(String dir, String fileName) {
		File file;
		// first try with special characters removed
		String name = fileName.replaceAll("[`~!@#$%^&*()_+\\\\;'./{}|:\"<>?]", "");
		try{ 
			file = new File(dir + name + ".txt");
			file.createNewFile();
		} catch (Exception e) {
			// if that fails, sanitize the original filename and try again
			try{
				// Second attempt: every character outside the kept set becomes a space and the
				// ends are trimmed. If nothing is left, the generic app-name label is returned at
				// once, without creating a file.
				name = fileName.replaceAll("[^a-zA-Z0-9.-\\[\\]]", " ");
				name = name.trim();
				if(name.equals("")) {
					name = "[" + ResourceHelper.getString(R.string.title_app_name) + "] "
							+ ResourceHelper.getString(R.string.text_chat_history);
					return dir + name + ".txt";
				}
				file = new File(dir + name + ".txt");
				file.createNewFile();
			} catch (Exception e2) {
				// if it still doesn't work, fall back to a generic file name
				name = "[" + ResourceHelper.getString(R.string.title_app_name) + "] "
						+ ResourceHelper.getString(R.string.text_chat_history);
			}
		}
		// This is reached when the first or second attempt created the file, or when both threw;
		// in the second case name holds the generic label.
		fileName = dir +  name + ".txt";
		return fileName;
	}
	
	/**
	 * Uses the same layout as writeChatHistory, but the messages come from the discussion's stored
	 * history and the header uses the discussion's display title. No unread count is cleared.
	 */
	public static String exportDiscussionHistory(long discussionId, String discussionName) {
		List<BBDiscussionChatMsgInfo> messages = UserDatabase.getInstance().getMessages(discussionId);
		
		String dir = StoragePaths.getInstance().getBackupPath("");
		String fileName = ResourceHelper.getFormattedString(R.string.s_export_file_name, buildFileNameWithId(discussionName, discussionId));
		
		String filePath = buildExportFileName(dir, fileName);
		
		String displayName = DiscussionHolder.loadById(discussionId).getDisplayTitle();
		String header = buildExportHeader(displayName);
		
		try{ 
			FileOutputStream fos = new FileOutputStream(filePath); 
			fos.write(header.getBytes());
			
			// write messages
			String previousDateString = "";
			for (BBDiscussionChatMsgInfo msg : messages) {
				String dateString = TimeUtils.formatWithPattern("EEE, dd/MM/yyyy", msg.getTimestamp());
				if (!dateString.equals(previousDateString)) {
					fos.write(("\r\n" + dateString + "\r\n").getBytes());
				}
				
				// get message content
				String msgContent = "";
				String metatag = msg.getMetatag();
				
				if (metatag.startsWith("text")) {
					int type = msg.getType();
					if (type != 1) {
						msgContent = new TextItem(new DiscussionChatItem(msg)).getText();
					} else {
						// The whisper label here is fixed English text, not the resource string.
						msgContent = "[Whisper]";
					}
					
				} else {
					msgContent = getMetaTagLabel(metatag, null);
				}
				
				// sender
				String fromName;
				// The author is read from getUserId, and 0 again means the local user.
				if (msg.getUserId() == 0) {
					fromName = MyUserInfoManager.getInstance().getNickname2();	
				} else {
					fromName = msg.getUserInfo().getDisplayName();
				}
				
				// write to file
				fos.write(String.format("%8s %16s \t%s" + "\r\n", TimeUtils.formatTimeOnly(msg.getTimestamp()), fromName, msgContent).getBytes());
				
				previousDateString = dateString;
			}
			fos.close();
		}catch (IOException e){ 
			e.printStackTrace();
			return null;
		}
		return filePath;
	}
	
	/**
	 * Writes exactly the caller's list, in list order, without reading the database; both the
	 * header and the file name use peerName.
	 */
	public static String exportChatHistoryList(int peerId, String peerName, List<ChatMessage> chatMessagesList) {
		String dir = StoragePaths.getInstance().getBackupPath("");
		String fileName = ResourceHelper.getFormattedString(R.string.s_export_file_name, buildFileNameWithId(peerName, peerId));
		
		String filePath = buildExportFileName(dir, fileName);
		String displayName = peerName;
		String header = buildExportHeader(displayName);
		
		try { 
			FileOutputStream fos = new FileOutputStream(filePath); 
			fos.write(header.getBytes());
			
			// write messages
			String previousDateString = "";
			for (ChatMessage message : chatMessagesList) {
				String dateString = TimeUtils.formatWithPattern("EEE, dd/MM/yyyy", message.getTimestamp());
				if (!dateString.equals(previousDateString)) {
					fos.write(("\r\n" + dateString + "\r\n").getBytes());
				}
				
				// get message content
				String msgContent = "";
				String metaTag = message.getMetaTag();
				if (metaTag.startsWith("text")) {
					int type = message.getType();
					if (type != 1) {
						// parseText returns a pair, and only its first element is written as the
						// message text.
						msgContent = message.getContentParser().parseText(message.getContent()).first;	
					} else {
						msgContent = "[Whisper]";
					}
				} else if (metaTag.startsWith("QuickCheckIn")) {
					// A check-in by another user reads as that user's name followed by the
					// check-in text; a check-in with user id 0 or the local user's id gets the
					// "you" label.
					if (message.getUserId() != 0 && MyUserInfoManager.getMyUserId() != message.getUserId()) {
						String userName = message.getUserInfo().getDisplayName();
						msgContent = userName + " " + ResourceHelper.getString(R.string.text_club_checkin_someone);
					} else {
						msgContent = ResourceHelper.getString(R.string.label_club_checkin_you);
					}
				} else {
					msgContent = getMetaTagLabel(metaTag, null);	
				}
				
				// sender
				String fromName;
				if (message.getUserId() == 0) {
					fromName = MyUserInfoManager.getInstance().getNickname2();	
				} else {
					fromName = message.getUserInfo().getDisplayName();
				}
				
				// write to file
				fos.write(String.format("%8s %16s \t%s" + "\r\n", TimeUtils.formatTimeOnly(message.getTimestamp()), fromName, msgContent).getBytes());
				
				previousDateString = dateString;
			}
			fos.close();
		}catch (IOException e){ 
			e.printStackTrace();
			return null;
		}
		return filePath;
	}
	
	/**
	 * Maps a metatag prefix to a bracketed label, testing prefixes in the order shown; for example
	 * "img…" gives "[" + image string + "]", and gif shares the image label. An unknown prefix
	 * returns "" with no brackets. A non-null text goes after " : " inside the brackets, but the
	 * callers here all pass null.
	 */
	private static String getMetaTagLabel(String metaTag, String text) {
		String returnLabel = "";
		
		if (metaTag.startsWith("vcard")) {
			returnLabel = "[" + ResourceHelper.getString(R.string.text_chat_history_contact_info);
		} else if (metaTag.startsWith("doodle")) {
			returnLabel = "[" + ResourceHelper.getString(R.string.text_chat_history_doodle);
		} else if (metaTag.startsWith("img")) {
			returnLabel = "[" + ResourceHelper.getString(R.string.text_chat_history_image);
		} else if (metaTag.startsWith("gif")) {
			returnLabel = "[" + ResourceHelper.getString(R.string.text_chat_history_image);
		} else if (metaTag.startsWith("loc")) {
			returnLabel = "[" + ResourceHelper.getString(R.string.title_location);
		} else if (metaTag.startsWith("sticker")) {
			returnLabel = "[" + ResourceHelper.getString(R.string.text_chat_history_sticker);
		} else if (metaTag.startsWith("vn")) {
			returnLabel = "[" + ResourceHelper.getString(R.string.text_chat_history_voice_note);
		} else if (metaTag.startsWith("vcall")) {
			returnLabel = "[" + ResourceHelper.getString(R.string.text_chat_history_voice_call);
		} else {
			return returnLabel;
		}
		
		if (text != null) {
			returnLabel += " : " + text;
		}
		returnLabel += "]";
		
		return returnLabel;
	}
	
	/**
	 * Opens a send chooser with an empty title, passing the file as EXTRA_STREAM and a subject
	 * built from the export-name string and displayUsername.
	 */
	public static void shareExportedFile(String filePath, Activity activity, String displayUsername) {
		Intent intent = new Intent(Intent.ACTION_SEND);
    	intent.setType("text/richtext");	// only share to text supported apps
    	Uri uri = Uri.fromFile(new File(filePath));
    	intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.putExtra(Intent.EXTRA_SUBJECT, ResourceHelper.getFormattedString(R.string.s_export_file_name, displayUsername));
		activity.startActivity(Intent.createChooser(intent, ""));
	}
}
