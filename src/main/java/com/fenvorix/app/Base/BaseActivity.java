/*
 * React host activity base; setmBundle is a no-op hook subclasses override.
 */
package com.fenvorix.app.Base;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

public class BaseActivity extends ReactActivity{

    public  void setmBundle(Bundle bundle) {
    }
}
