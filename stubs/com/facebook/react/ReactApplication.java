// Stand-in for React Native's runtime, which runs JavaScript in a native engine that can't load
// on the JVM: the application hands out its one ReactNativeHost.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
