/*
 * Keeps the intro pages as ready-made views in a list and hands them to a ViewPager by position.
 * addPage appends a view and refreshes the pager, instantiateItem attaches the stored view to the
 * container and returns it as the page key, and destroyItem detaches it again.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the added pages in the order they were added.
 */
public class IntroPagerAdapter extends IntroAdapter {

    private final List<View> pages = new ArrayList<>();

    @Override
    public void addPage(View page) {
        pages.add(page);
        // ViewPager throws if getCount changes without this notification, so each added page must
        // be announced here.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page view is its own key, so comparing by identity is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
