/*
 * Fragment base that gets its view from the subclass's createFragmentView. The returned view is
 * kept in fragmentView so that onDestroyView can call its onDestroy before the fragment's own
 * teardown.
 */
package com.veltenex.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BBBaseActionFragment extends BBBaseFragment {
    
    protected BBBaseFragmentView fragmentView;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null from createFragmentView leaves fragmentView unchanged and gives the fragment no
        // view.
        BBBaseFragmentView v = createFragmentView();
        if(v != null){
            fragmentView = v;
            return v;
        }
        else{
            return null;
        }
    }

    // subclass should implement this function return a fragment view
    abstract protected BBBaseFragmentView createFragmentView();
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    
    @Override
    public void onDestroyView(){
        // Frees the view's resources before the fragment's own onDestroyView runs.
        fragmentView.onDestroy();
        super.onDestroyView();
    }
    
}
