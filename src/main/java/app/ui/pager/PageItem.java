/*
 * Holds the fragment shown on one page of TabPagerAdapter.
 */
package app.ui.pager;

import androidx.fragment.app.Fragment;

public class PageItem {
    public Fragment fragment;

    public PageItem(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
