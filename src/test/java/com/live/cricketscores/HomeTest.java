package com.live.cricketscores;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.live.cricketscores.activities.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.tabs.MatchTabsFragment;
import home.HomeFragment;
import series.SeriesListFragment;

/** Issue 6: the main screen, the matches home, the home feed and the series list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    static void dump(String tag, Fragment f) {
        System.out.println(tag + ": " + f + " view=" + (f.getView() != null));
        for (Fragment c : f.getChildFragmentManager().getFragments()) dump(tag + "  ", c);
    }

    @Test
    public void explore() throws Exception {
        long t0 = System.currentTimeMillis();
        MainActivity main = Host.boot();
        System.out.println("boot ms " + (System.currentTimeMillis() - t0));
        Host.run(3000);
        MatchTabsFragment tabs = (MatchTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        HomeFragment home = null; SeriesListFragment sl = null;
        for (Fragment c : tabs.getChildFragmentManager().getFragments()) {
            if (c instanceof HomeFragment) home = (HomeFragment) c;
            if (c instanceof SeriesListFragment) sl = (SeriesListFragment) c;
        }
        RecyclerView rv = home.getView().findViewById(R.id.recyclerView);
        System.out.println("home items " + rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) System.out.println(" type " + rv.getAdapter().getItemViewType(i));
        System.out.println("current " + tabs.viewPager.getCurrentItem());
        tabs.viewPager.setCurrentItem(2);
        Host.run(3000);
        dump("after series", tabs);
        System.out.println("texts: " + Host.texts(sl.getView()));
        // badge
        java.lang.reflect.Field f = drawables.PollBadgeDrawable.class.getDeclaredField("count");
        f.setAccessible(true);
        System.out.println("badge count " + f.get(MainActivity.badgeIcon.findDrawableByLayerId(R.id.ic_badge)));
        // back
        main.onBackPressed();
        System.out.println("after back current " + tabs.viewPager.getCurrentItem());
        main.onBackPressed();
        Host.run(1000);
        System.out.println("dialog " + ShadowAlertDialog.getLatestAlertDialog() + " " + ShadowAlertDialog.getLatestDialog());
        Intent n; while ((n = Host.nextStarted()) != null) System.out.println("started " + n);
        System.out.println("finishing " + main.isFinishing());
        System.out.println("ms " + (System.currentTimeMillis() - t0));
    }

    @Test
    public void exploreFab() throws Exception {
        MainActivity main = Host.boot();
        Host.run(2000);
        main.findViewById(R.id.extended_fab).performClick();
        Host.run(3000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) dump("frag", f);
        Menu menu = ((NavigationView) main.findViewById(R.id.navigationView)).getMenu();
        for (int i = 0; i < menu.size(); i++) System.out.println("menu: " + menu.getItem(i).getTitle() + " " + menu.getItem(i).isVisible());
        System.out.println("fab: " + main.findViewById(R.id.extended_fab).getVisibility());
        System.out.println("texts: " + Host.texts(main.getWindow().getDecorView()));
        main.onBackPressed();
        Host.run(2000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) dump("frag2", f);
        for (int i = 0; i < menu.size(); i++) System.out.println("menu2: " + menu.getItem(i).getTitle() + " " + menu.getItem(i).isVisible());
    }
}
