/*
 * Background callable for the problem path that checks two forms of the entered number against the
 * first step's countryIso. It tries PhoneUtil.firstValidNumber first and calls
 * PhoneUtil.validateRemote only when that returns null. The resulting JSONObject, or an
 * IOException that faults the task, goes to ProblemCallback.
 */
package com.zalsabex.ui.view.boarding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import com.veltenex.util.PhoneUtil;

import org.json.JSONObject;

final class ProblemRequestTask implements Callable {

    final ProblemClickListener problemListener;

    final String primaryNumber;

    final String secondaryNumber;

    ProblemRequestTask(ProblemClickListener problemClickListener, String str, String str2) {
        this.problemListener = problemClickListener;
        this.primaryNumber = str;
        this.secondaryNumber = str2;
    }

    @Override
    public final Object call() throws IOException {
        ArrayList<String> arrayList = new ArrayList<>(2);
        arrayList.add(this.primaryNumber);
        arrayList.add(this.secondaryNumber);
        JSONObject result = PhoneUtil.firstValidNumber(arrayList, this.problemListener.registrationView.countryIso);
        return result == null ? PhoneUtil.validateRemote(arrayList, this.problemListener.registrationView.countryIso) : result;
    }
}
