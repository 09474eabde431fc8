/*
 * Gives the React host a single new RNRouterManager built on the host's context. The host's
 * context keys modules by class, so tests can fetch this instance with
 * getNativeModule(RNRouterManager.class).
 */
package com.fenvorix.app.Base;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Registers RNRouterManager with the React Native host.
 */
public class RNRouterPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A one-element list, because this package contributes no other modules.
        return Collections.<NativeModule>singletonList(new RNRouterManager(reactContext));
    }
}
