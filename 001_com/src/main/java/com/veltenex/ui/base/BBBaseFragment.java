/*
 * Most overrides only forward to Fragment. Pause, stop, resume, start, low-memory, destroy and
 * view-destroy are logged with this fragment's string form before forwarding, and the registry
 * calls sit around attach and detach.
 */
package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.app.BuildSwitches;
import com.veltenex.ui.registry.ContextRegistry;
import com.veltenex.util.AppLog;

/**
 * Fragment base that logs lifecycle steps and, when BuildSwitches.enabled, registers the host
 * activity with ContextRegistry for the attach-to-detach span.
 */
public class BBBaseFragment extends Fragment {
    /**
     * Kept public and argument-free because the framework recreates fragments through this
     * constructor.
     */
    public BBBaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onPause() {
        AppLog.debug("onPause:%s", this);
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        AppLog.debug("onLowMemory:%s", this);
        super.onLowMemory();
    }

    @Override
    public void onStop() {
        AppLog.debug("onStop:%s", this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        AppLog.debug("onDestroy:%s", this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        AppLog.debug("onResume:%s", this);
        super.onResume();
    }

    @Override
    public void onStart() {
        AppLog.debug("onStart:%s", this);
        super.onStart();
    }

    /**
     * Returns the superclass view unchanged, which is null before onCreateView and after the view
     * is destroyed.
     */
    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDetach() {
        if (BuildSwitches.enabled) {
            // Runs before super.onDetach, so getActivity still returns the activity here. The same
            // activity is both the registry lookup key and the object unregistered.
            ContextRegistry.forContext((Context) this.getActivity()).unregister(this.getActivity());
        }
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        // The fragment is attached by super first, and only then is the activity registered under
        // the registry looked up from that same activity.
        super.onAttach(activity);

        // Registration is undone in onDetach, so register and unregister stay paired only
        // while the flag keeps the same value.
        if (BuildSwitches.enabled) {
            ContextRegistry.forContext((Context) activity).register(activity);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the superclass result, which for Fragment is null, so subclasses that need a
        // view must build it themselves.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        AppLog.debug("onDestroyView:%s", this);
        
        super.onDestroyView();
    }
}
