/*
 * Fragment that shows the React component named by the "to" argument CommonActivity sets.
 * onCreateView copies the arguments into moduleName and mBundle before calling the base, which
 * reads getMainComponentName and mBundle to start the React app, so that order matters.
 */
package com.fenvorix.app.Base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

public class CommonFragment extends ReactFragment {
    public String moduleName = "Template";

    @Override
    public String getMainComponentName() {
        return moduleName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ReactRootView onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        moduleName = bundle.getString("to");
        mBundle = bundle;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
