/*
 * Launches the app through the base case's launch(), checks that the first activity is
 * IndexActivity, waits until the screen text contains the home tab label, and prints that text.
 */
package com.example.administrator.learningdrops;

import android.app.Activity;

import com.example.administrator.learningdrops.act.index.IndexActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestCase {

    @Test
    public void startScreenShowsTabsAndHomePageFromServer() {
        Activity activity = launch();
        assertEquals(IndexActivity.class, activity.getClass());
        waitFor("home page", () -> screen(activity).contains("首页"));
        System.out.println(screen(activity));
    }
}
