/*
 * Runs each subclass under Robolectric, starts the shared host in a class-level hook before the
 * app, and restores the data after every test so edits never carry over.
 */
package com.live.cricketscores;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the test classes: the host started before the app, and the sample data put back after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostedTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @After
    public void resetData() throws Exception {
        Host.resetData();
    }
}
