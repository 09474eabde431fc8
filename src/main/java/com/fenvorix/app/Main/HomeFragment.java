/*
 * Shows the React component that getMainComponentName names as "Home" inside a fragment; the
 * onCreateView override only delegates to ReactFragment.
 */
package com.fenvorix.app.Main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.fenvorix.app.Base.ReactFragment;

public class HomeFragment extends ReactFragment {
    @Override
    public ReactRootView onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getMainComponentName() {
        return "Home";
    }
}
