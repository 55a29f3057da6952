/*
 * Reads phone contacts that have numbers, normalizes each number to E.164 digits without '+', and
 * compares them with the stored contacts to find additions and removals. importContacts fills
 * importedContacts and removedContacts. pushPendingUpdates hands each non-empty list to
 * ContactSendingQueue, with "2" for additions and "1" for removals, then clears it.
 * refreshContacts chooses between importing now and pushing only cached pending rows, setting
 * importPending for ContactBackgroundListener. syncState moves through importing and updating, and
 * returns to silence after an import or once the queue empties.
 */
package com.zalsabex.contact;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.veltenex.app.BuildSwitches;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LoadListener;
import com.veltenex.media.LogoutListener;
import com.veltenex.media.LogoutController;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.imageloader.buddy.BuddyUtil;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;
import java.util.List;

public class ContactManager extends BaseCacheManager implements LogoutListener {

	/**
	 * Read by ContactBackgroundListener to decide whether the deferred import still has to run.
	 */
	boolean importPending = false;
	private ContactSyncState syncState = ContactSyncState.silence;
	private List<BBLocalContactInfo> importedContacts;
	private List<BBLocalContactInfo> removedContacts;

	private static volatile ContactManager instance;

	public static ContactManager getInstance() {
		if (instance == null) {
			synchronized (ContactManager.class) {
				if (instance == null) {
					instance = new ContactManager();
				}
			}
		}
		return instance;
	}

	public LoadListener terminateListener = new ContactTerminateListener(this);

	public LoadListener backgroundListener = new ContactBackgroundListener(this);

	@Override
	protected String _getPrefix() {
		return "contact";
	}

	private ContactManager() {
		super();
		check();

		LogoutController.getInstance().addListener(this);

		// Only when the contact privacy flag is set are the background and terminate listeners
		// registered, with delays of 10000 and 120000 ms.
		if (PrivacyPrefs.getInstance()._getBoolean("contact", false)) {
			// contact syncing enabled
			AppStateManager.getInstance().scheduleDelayed(backgroundListener, 10000L);
			AppStateManager.getInstance().scheduleDelayed(terminateListener, 120000L);
		}

	}

	/*
	 * Loads the phone contacts, updates the local database
	 * and posts an update event.
	 */
	final void importContacts() {
		AppLog.info("Import Phone Contacts");

		syncState = ContactSyncState.importing;

		// load the cached pending updates when the last import is recent (1 hour, 20 minutes with force refresh)
		int lastRefreshTime = _getInt("last_import", 0);
		// cache is true when more than 3600 s (1200 s with forceRefresh) have passed since
		// last_import; e.g. an import 600 s ago gives false, so pending rows are first loaded from
		// the database.
		boolean cache = (TimeUtils.getCurrentSeconds() - lastRefreshTime > (BuildSwitches.forceRefresh ? (60 * 20) : (3600))) ? true : false;
		if (!cache) {
			loadCachedContacts();
		}

		importedContacts = new ArrayList<BBLocalContactInfo>();
		removedContacts = new ArrayList<BBLocalContactInfo>();

		final Uri uri = ContactsContract.Contacts.CONTENT_URI;
		final String[] PROJECTION = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
		final String SELECTION = ContactsContract.Contacts.HAS_PHONE_NUMBER + "='1'";
		final ContentResolver cr = AppInitializer.getApplication().getContentResolver();
		// Only contacts flagged as having a phone number are returned; each one's numbers are then
		// read by a second query on its contact id.
		Cursor cursor = cr.query(uri, PROJECTION, SELECTION, null, null);

		long current = TimeUtils.getCurrentMillis();
		ArrayList<BBLocalContactInfo> new_contact_list = new ArrayList<BBLocalContactInfo>();
		// Country calling code of the user's own account, used as the fallback prefix for numbers
		// without one.
		String region = countryCodeOf(
			MyUserInfoManager.getInstance().getAccount());
		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

			final Cursor phones = cr.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				null,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
				new String[]{id},
				null);

			while (phones.moveToNext()) {
				String rawNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				// Keeps digits only and restores a leading '+', e.g. "+65 9123-4567" becomes
				// "+6591234567".
				String phoneNumber = rawNumber.replaceAll("[^\\d]", "");
				if (rawNumber.startsWith("+")) {
					phoneNumber = "+" + phoneNumber;
				}

				phoneNumber = formatPhoneNumber(phoneNumber, region);
				if (phoneNumber != null) {
					AppLog.info("import contact name %s formatted number %s", name, phoneNumber);
					BBLocalContactInfo info = new BBLocalContactInfo();
					info.setDisplayname(name);
					info.setNumber(phoneNumber);
					info.setVersion(current);
					info.setType(0);
					// The user's own number is left out of the upload list but still gets an alias
					// below.
					if (!MyUserInfoManager.getInstance().getAccount().equals(phoneNumber)) {
						new_contact_list.add(info);
					}

					BuddyUtil.getInstance();
					BBAccountInfo target = BuddyUtil.getAccountInfo(
						phoneNumber,
						BBAccountInfo.ACCOUNT_TYPE_MOBILE);
					// For numbers that match a known mobile account, the phone-book name is stored
					// as that user's alias.
					if (target != null) {
						BuddyCache.getInstance().saveAlias(
							target.getUserId(), name, 1);
					}

				}

			}

			phones.close();
		}
		cursor.close();

		// split into added, updated and removed contacts against the stored ones
		List<BBLocalContactInfo> NewContactList = UserDatabase.getInstance().contactOps.getOutdatedContacts(current, 0);

		List<BBLocalContactInfo> updateContacts = new ArrayList<BBLocalContactInfo>();
		// The fresh list is compared with the stored contacts that getOutdatedContacts returns for
		// this import's stamp current; the three output lists are filled in place.
		BBLocalContactInfo.filterDuplicated(new_contact_list, NewContactList, importedContacts, updateContacts, removedContacts);
		UserDatabase.getInstance().contactOps.saveContactsInBatch(updateContacts);

		// save new imported contacts
		UserDatabase.getInstance().contactOps.saveContactsInBatch(importedContacts);

		AppLog.info("added entry %d deleted entry %d", importedContacts.size(), removedContacts.size());

		if (!importedContacts.isEmpty()) {
			UserDatabase.getInstance().contactOps.saveContactsWithState(importedContacts, false);
		}

		if (!removedContacts.isEmpty()) {
			UserDatabase.getInstance().contactOps.saveContactsWithState(removedContacts, true);
		}

		// remember the import time
		_setInt("last_import", TimeUtils.getCurrentSeconds());

		// notify listeners
		BusEvent event = new BusEvent();
		event.data = "LOCAL_IMPORTED";
		// Subscribers must use this exact topic string.
		EventBus2.getInstance().post("contract_upadte", event);

		syncState = ContactSyncState.silence;
	}

	public final void setSyncState(ContactSyncState syncState) {
		this.syncState = syncState;
	}

	public final ContactSyncState getSyncState() {
		return syncState;
	}

	/**
	 * Imports the contacts and pushes the updates. When {@code b} is set and a
	 * contact version exists, only the cached updates are pushed and the import
	 * waits until the app enters the background.
	 */
	public final void refreshContacts(boolean b) {
		// With b false the import always runs now and nothing is left pending.
		if (!b) {
			importContacts();
			pushPendingUpdates();
			importPending = false;

		} else {
			if (UserDatabase.getInstance().getVersionByTag(3) == UserDatabase.defaultVersion) {
				importPending = false;
				importContacts();
				pushPendingUpdates();
			} else {

				// ContactBackgroundListener sees this flag and runs the real import later.
				importPending = true;
				loadCachedContacts();
				pushPendingUpdates();
			}
		}
	}

	/*
	 * load pending updates from the database
	 */
	private void loadCachedContacts() {
		// Rows with state "2" become additions and rows with state "1" become removals, matching
		// the operation codes pushPendingUpdates passes to the queue.
		importedContacts = UserDatabase.getInstance().contactOps.getContactsByState("2", 0);
		removedContacts = UserDatabase.getInstance().contactOps.getContactsByState("1", 0);

		syncState = ContactSyncState.silence;
	}

	/*
	 * push pending updates for phone contact only 
	 */
	final void pushPendingUpdates() {
		AppLog.info("BBContactManager on update");

		// Setting each list to null after queueing means a repeated call does not queue the same
		// contacts twice.
		if (importedContacts != null && !importedContacts.isEmpty()) {
			syncState = ContactSyncState.updating;
			ContactSendingQueue.getInstance().registerQueue(importedContacts, "2", "mobile");
			importedContacts = null;
		}

		if (removedContacts != null && !removedContacts.isEmpty()) {
			syncState = ContactSyncState.updating;
			ContactSendingQueue.getInstance().registerQueue(removedContacts, "1", "mobile");
			removedContacts = null;
		}
	}

	public static List<BBLocalContactInfo> getAllContacts() {
		return UserDatabase.getInstance().contactOps.getAllContacts(true);
	}

	@Override
	public void logout() {
		// Dropping the singleton makes the next getInstance build a new manager, which registers
		// for logout again and re-checks the privacy flag.
		importedContacts = null;
		removedContacts = null;

		instance = null;
	}

	public static List<BBLocalContactInfo> filterByType(List<BBLocalContactInfo> list, int type) {
		List<BBLocalContactInfo> tmp = new ArrayList<BBLocalContactInfo>();
		// A null list gives an empty result, never null.
		if (list != null) {
			for (BBLocalContactInfo contact : list) {
				if (contact.getType() == type) {
					tmp.add(contact);
				}
			}
		}
		return tmp;
	}

	private static String countryCodeOf(String num) {
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		int code;
		try {
			// Prefixes '+' so the account digits are read as an international number; e.g. account
			// "6591234567" gives "65". A parse failure gives an empty string.
			PhoneNumber pnum = phoneUtil.parse(
				"+" + num, "");

			code = pnum.getCountryCode();
		} catch (NumberParseException ex) {
			AppLog.logException(ex);
			return "";
		}

		return String.valueOf(code);
	}

	private static String formatPhoneNumber(String num, String region) {
		if (TextUtils.isEmpty(num)) {
			return null;
		}

		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		PhoneNumber phone = null;
		String res = null;

		boolean exception = false;
		try {
			phone = phoneUtil.parse(
				num.startsWith("+") ? num : ("+" + num), "");
		} catch (NumberParseException ex) {
			AppLog.info("number parse error(1st attempt) %s", num);
			exception = true;
		}

		// Second attempt when the number fails to parse or is not valid: any '+' is dropped and
		// the user's country code is put in front. E.g. "91234567" with region "65" is tried as
		// "+6591234567".
		if (exception || !phoneUtil.isValidNumber(phone)) {
			num = num.replace("+", "");
			try {
				phone = phoneUtil.parse("+" + region + num, "");
			} catch (NumberParseException ex) {
				AppLog.info("number parse error(2nd attempt) %s", num);
				// Returns null when both attempts fail to parse; an invalid second parse also
				// leaves res null.
				return res;
			}
			
			if (!phoneUtil.isValidNumber(phone)) {
				AppLog.info("number invalid %s", num);
			} else {
				res = phoneUtil.format(
					phone, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164).replace("+", "");
			}
			
		} else {
			// Both successful paths return E.164 digits with the '+' removed.
			res = phoneUtil.format(
				phone, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164).replace("+", "");
		}

		return res;
	}
}
