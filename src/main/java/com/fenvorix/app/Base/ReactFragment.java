/*
 * Base fragment that renders one React Native component in a ReactRootView attached to the
 * application's shared ReactInstanceManager. Subclasses supply the component name through
 * getMainComponentName and set mBundle before onCreateView, which passes it as the initial props;
 * onDestroyView unmounts it when the view goes away.
 */
package com.fenvorix.app.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.fenvorix.app.MainApplication;

public abstract class ReactFragment extends Fragment {

    /**
     * Public so CommonActivity.setmBundle can push new props into it.
     */
    public ReactRootView mReactRootView;
    public ReactInstanceManager mReactInstanceManager;
    public Context mcontext;
    public Bundle mBundle = null;
    public String moduleName = null;

    abstract public String getMainComponentName();

    @Override
    public ReactRootView onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReactRootView = new ReactRootView(getActivity());
        mReactInstanceManager = ((MainApplication) getActivity().getApplication()).getReactNativeHost().getReactInstanceManager();
        moduleName = getMainComponentName();
        mReactRootView.startReactApplication(mReactInstanceManager, moduleName, mBundle);
        return mReactRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unmounts the component from the shared ReactInstanceManager along with its view.
        mReactRootView.unmountReactApplication();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
