// Stand-in for React Native's runtime: an activity that tells the React context it is the
// current activity when it resumes.
package com.facebook.react;

import android.support.v7.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().onHostResume(this);
    }
}
