/*
 * FragmentPagerAdapter over a list of PageItem: the page count is the list size and each page's
 * fragment is read from the list. The list is held by reference, so changes to it change what
 * these methods return.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<PageItem> items;

    public TabPagerAdapter(FragmentManager fm, ArrayList<PageItem> pagers) {
        super(fm);
        this.items = pagers;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int index) {
        return items.get(index).getFragment();
    }
}
