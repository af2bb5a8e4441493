package adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager of intro pages that are added as ready-made views.
 */
public abstract class IntroAdapter extends PagerAdapter {

    public abstract void addPage(View page);
}
