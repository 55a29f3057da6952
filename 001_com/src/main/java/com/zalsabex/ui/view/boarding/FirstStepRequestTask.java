/*
 * Background callable for the first step's continue button that checks two forms of the entered
 * phone number against the view's countryIso. It tries PhoneUtil.firstValidNumber first and calls
 * PhoneUtil.validateRemote only when that returns null. The resulting JSONObject goes to
 * FirstStepSubmitCallback.
 */
package com.zalsabex.ui.view.boarding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.veltenex.util.PhoneUtil;

import org.json.JSONObject;

final class FirstStepRequestTask implements Callable {

    final FirstStepSubmitListener submitListener;

    final String primaryNumber;

    final String secondaryNumber;

    FirstStepRequestTask(FirstStepSubmitListener firstStepSubmitListener, String str, String str2) {
        this.submitListener = firstStepSubmitListener;
        this.primaryNumber = str;
        this.secondaryNumber = str2;
    }

    @Override
    public final Object call() throws IOException {
        // The primary form comes first, then the secondary, and the same list goes to both checks.
        // An IOException thrown here faults the task, which the callback treats like an invalid
        // number.
        ArrayList<String> arrayList = new ArrayList<>(2);
        arrayList.add(this.primaryNumber);
        arrayList.add(this.secondaryNumber);
        JSONObject result = PhoneUtil.firstValidNumber(arrayList, this.submitListener.registrationView.countryIso);
        return result == null ? PhoneUtil.validateRemote(arrayList, this.submitListener.registrationView.countryIso) : result;
    }
}
