package app.cricket.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.w_2;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends d0_2 {
    /**
     * fragments and titles are parallel lists. addPage is the only place that fills them, so index
     * i in each list belongs to the same page.
     */
    List fragments = new ArrayList<>();
    List titles = new ArrayList<>();

    public TabPagerAdapter(w_2 fm) {
        super(fm);
    }


    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }


    @Override
    public int c() {
        return fragments.size();
    }

    @Override
    public int d(Object object) {
        // POSITION_NONE: every page is rebuilt when the data set changes
        return -2;
    }

    @Override
    public CharSequence e(int position) {
        // Throws IndexOutOfBoundsException for any position not added through addPage.
        return (CharSequence) titles.get(position);
    }

    @Override
    public Fragment p(int position) {
        return (Fragment) fragments.get(position);
    }


    public void addPage(String title, Fragment page) {
        fragments.add(page);
        titles.add(title);
    }


}
