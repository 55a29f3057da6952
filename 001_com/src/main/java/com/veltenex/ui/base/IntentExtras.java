/*
 * Stores and reads an integer referral id in an intent extra under one fixed key.
 */
package com.veltenex.ui.base;

import android.content.Intent;

public final class IntentExtras {
    
	private static String referralKey = "referral_class_name_bundle_key";
    
    public static void setReferralClassId(final Intent intent, int pageNumber) {
    	intent.putExtra(referralKey, pageNumber);	
	}
	
	public static int getReferralClassId(final Intent aIntent) {
		// Returns 0 for a null intent or when the extra is absent.
		int classId = 0;
		if (aIntent != null) {
			classId = aIntent.getIntExtra(referralKey, 0);
		}
	
		return classId;
	}
    
    
}
