/*
 * Pager adapter over two parallel lists, fragments and titles, which are filled only through
 * addPage so that index i in each describes the same tab. The page count comes from the fragment
 * list, and titles and pages are looked up by position.
 */
package app.cricket.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    List fragments = new ArrayList<>();
    List titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: every page is rebuilt when the data set changes
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }


    /**
     * Appends to both lists together, keeping title i paired with page i.
     */
    public void addPage(String title, Fragment page) {
        fragments.add(page);
        titles.add(title);
    }


}
