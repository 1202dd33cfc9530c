/*
 * Copies the home_url string resource into Constant.HOME_URL at startup, before any screen builds
 * a feed address from it.
 */
package com.telvodor.picturefunny;

import android.app.Application;

import com.telvodor.picturefunny.util.Constant;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The feed's address is a setting, so that a run can point it at this machine.
        Constant.HOME_URL = getString(R.string.home_url);
    }
}
