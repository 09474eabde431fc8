package com.fenvorix.app;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.fenvorix.app.Base.ImagePreview.TestImageLoader;
import com.fenvorix.app.Base.RNRouterPackage;
import com.orhanobut.hawk.Hawk;
import com.previewlibrary.ZoomMediaLoader;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the app's one React Native host, whose packages register the native modules, and sets up
 * Hawk and the image preview library's loader.
 */
public class MainApplication extends Application implements ReactApplication {

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(new RNRouterPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
    }
}
