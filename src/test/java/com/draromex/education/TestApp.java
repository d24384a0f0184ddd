package com.draromex.education;

import io.paperdb.Paper;

/**
 * Robolectric runs the tests in this Application: the app's own, with the stored preferences of
 * the test before cleared, since Paper keeps its books across tests.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        super.onCreate();
        Paper.book().destroy();
    }
}
