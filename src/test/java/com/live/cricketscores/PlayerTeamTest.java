package com.live.cricketscores;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PlayerActivity;
import com.live.cricketscores.activities.PointActivity;
import com.live.cricketscores.activities.StatsActivity;
import com.live.cricketscores.activities.TeamActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTeamTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    static void show(String what, Activity a) {
        View v = a.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        System.out.println("PROBE " + what + ": " + Host.texts(v));
    }

    @Test
    public void probe() throws Exception {
        MainActivity main = Host.boot();
        Host.run(3000);
        NavigationView nav = main.findViewById(R.id.navigationView);
        nav.getMenu().performIdentifierAction(R.id.nav_running_series, 0);
        Host.run(3000);
        nav.getMenu().performIdentifierAction(R.id.nav_point_table, 0);
        PointActivity pt = Host.follow(PointActivity.class, 10000);
        Host.run(3000);
        show("points", pt);
        RecyclerView rv = pt.findViewById(R.id.recyclerView);
        System.out.println("PROBE items " + rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        TeamActivity team = Host.follow(TeamActivity.class, 10000);
        Host.run(3000);
        show("team", team);
        nav.getMenu().performIdentifierAction(R.id.nav_stats, 0);
        StatsActivity st = Host.follow(StatsActivity.class, 10000);
        Host.run(3000);
        show("stats", st);
        RecyclerView srv = st.findViewById(R.id.recyclerView);
        srv.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayerActivity pa = Host.follow(PlayerActivity.class, 10000);
        Host.run(3000);
        show("player", pa);
    }
}
