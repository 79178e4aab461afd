package com.live.cricketscores;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveMatchTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @After
    public void reset() throws Exception {
        Host.resetData();
    }

    static void lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void explore() throws Exception {
        MainActivity main = Host.boot();
        Host.run(3000);
        List<RecyclerView> rvs = new ArrayList<>();
        lists(main.getWindow().getDecorView(), rvs);
        for (RecyclerView rv : rvs) {
            System.out.println("RV " + rv.getAdapter() + " children " + rv.getChildCount());
            for (int i = 0; i < rv.getChildCount(); i++) System.out.println("  " + i + " " + Host.texts(rv.getChildAt(i)));
        }
        RecyclerView home = rvs.get(0);
        for (int p = 0; p < home.getAdapter().getItemCount(); p++) {
            home.scrollToPosition(p);
            Host.run(300);
            RecyclerView.ViewHolder h = home.findViewHolderForAdapterPosition(p);
            System.out.println("POS " + p + " type " + home.getAdapter().getItemViewType(p) + " " + (h == null ? null : Host.texts(h.itemView)));
        }
        View card = null;
        for (RecyclerView rv : rvs) for (int i = 0; i < rv.getChildCount(); i++)
            if (Host.texts(rv.getChildAt(i)).contains("2nd T20I") && card == null) card = rv.getChildAt(i);
        System.out.println("card " + card);
        card.performClick();
        LiveScoreActivity live = Host.follow(LiveScoreActivity.class, 10000);
        Host.run(5000);
        System.out.println("texts: " + Host.texts(live.getWindow().getDecorView()));
        rvs.clear();
        lists(live.getWindow().getDecorView(), rvs);
        for (RecyclerView rv : rvs) {
            System.out.println("RV " + rv.getAdapter() + " children " + rv.getChildCount());
        }
    }
}
