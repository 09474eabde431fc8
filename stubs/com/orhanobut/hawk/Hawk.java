// Stand-in for the Hawk storage library, which no registry here serves: put keeps each value as
// JSON in the app's SharedPreferences file "Hawk", so it outlives a restart.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class Hawk {
    private static SharedPreferences preferences;

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static boolean put(String key, Object value) {
        return preferences.edit().putString(key, String.valueOf(JSONObject.wrap(value))).commit();
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public void build() {
            preferences = context.getSharedPreferences("Hawk", Context.MODE_PRIVATE);
        }
    }
}
