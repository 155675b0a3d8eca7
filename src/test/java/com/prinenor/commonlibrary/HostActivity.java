/*
 * Gives the common-library tests an AppCompat activity that Robolectric can build.
 */
package com.prinenor.commonlibrary;

import android.os.Bundle;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

//测试用Activity: 请求绑定到它的生命周期
public class HostActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, because AppCompat needs an AppCompat theme when
        // the activity is created.
        setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }
}
