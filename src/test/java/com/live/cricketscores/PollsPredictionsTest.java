package com.live.cricketscores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.activities.PollsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10: polls with voting, and predictions unlocked by an ad. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PollsPredictionsTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @After
    public void reset() throws Exception {
        Host.resetData();
    }

    @Test
    public void explorePolls() {
        MainActivity main = Host.boot();
        Host.run(2000);
        shadowOf(main).clickMenuItem(R.id.menu_poll);
        PollsActivity polls = Host.follow(PollsActivity.class, 10000);
        Host.run(2000);
        View screen = polls.getWindow().getDecorView();
        System.out.println("POLLS texts: " + Host.texts(screen));
        RecyclerView list = polls.findViewById(R.id.recyclerView);
        System.out.println("items " + PollsActivity.pollItems + " children " + list.getChildCount() + " h=" + list.getHeight());
        for (int i = 0; i < list.getChildCount(); i++) System.out.println(" child " + list.getChildAt(i) + " " + list.getChildAt(i).getHeight() + " " + Host.texts(list.getChildAt(i)));
        View option = null;
        RecyclerView inner = list.getChildAt(0).findViewById(R.id.rv_question);
        if (inner == null) inner = list.getChildAt(2).findViewById(R.id.rv_question);
        System.out.println("inner " + inner + " children " + inner.getChildCount());
        inner.getChildAt(0).findViewById(R.id.tv_answer_value).performClick();
        Host.run(3000);
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("prefs " + com.live.cricketscores.manager.PreferenceStore.getInstance().getPolls());
        System.out.println("POLLS after: " + Host.texts(screen));
        android.graphics.drawable.Drawable badge = MainActivity.badgeIcon.findDrawableByLayerId(R.id.ic_badge);
        System.out.println("badge " + badge);
        try { java.lang.reflect.Field f = badge.getClass().getDeclaredField("count"); f.setAccessible(true); System.out.println("count " + f.get(badge)); } catch (Exception e) { System.out.println(e); }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/polls.png")) { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out); } catch (Exception e) { }
    }
}
