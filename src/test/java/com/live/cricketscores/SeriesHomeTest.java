package com.live.cricketscores;

import android.content.Intent;
import android.view.View;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.ThanksActivity;

import app.ui.tabs.SeriesTabsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 7: the series home with its pages, news articles and finals history. */
@RunWith(RobolectricTestRunner.class)
public class SeriesHomeTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @After
    public void reset() throws Exception {
        Host.resetData();
    }

    static void dump(Fragment f) {
        System.out.println("frag: " + f);
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            System.out.println("  child: " + c + " view=" + (c.getView() != null));
            if (c.getView() != null) {
                RecyclerView rv = c.getView().findViewById(R.id.recyclerView);
                if (rv != null && rv.getAdapter() != null) System.out.println("   count=" + rv.getAdapter().getItemCount());
                System.out.println("   texts: " + Host.texts(c.getView()));
            }
        }
    }

    @Test
    public void explore() throws Exception {
        JsonObject c = JsonParser.parseString(Host.readData("config.json")).getAsJsonObject();
        c.getAsJsonObject("config").addProperty("isT20s", false);
        Host.writeData("config.json", c.toString());
        MainActivity main = Host.boot();
        Host.run(2000);
        Menu menu = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        menu.performIdentifierAction(R.id.nav_running_series, 0);
        Host.run(4000);
        SeriesTabsFragment home = (SeriesTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        dump(home);
        home.viewPager.setCurrentItem(5);
        Host.run(3000);
        dump(home);
        // history tap
        Fragment hist = home.getChildFragmentManager().getFragments().get(5);
        RecyclerView rv = hist.getView().findViewById(R.id.recyclerView);
        rv.getChildAt(0).performClick();
        Host.run(1000);
        Intent i = Host.nextStarted();
        System.out.println("started: " + i);
        if (i != null) {
            ThanksActivity t = Host.launch(i);
            Host.run(4000);
            System.out.println("thanks title: " + t.getSupportActionBar().getTitle());
            System.out.println("thanks texts: " + Host.texts(t.getWindow().getDecorView()));
            for (Fragment f : t.getSupportFragmentManager().getFragments()) if (f instanceof SeriesTabsFragment) dump(f);
        }
    }
}
