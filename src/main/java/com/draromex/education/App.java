package com.draromex.education;

import android.app.Application;

import io.paperdb.Paper;

/**
 * Opens the Paper store that Preferences reads before any screen starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
    }
}
