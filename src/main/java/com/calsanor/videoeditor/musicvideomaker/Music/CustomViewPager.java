package com.calsanor.videoeditor.musicvideomaker.Music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {


    /**
     * When false, touches are neither intercepted nor handled, so swiping cannot change pages
     * while setCurrentItem and tab clicks still can.
     */
    public boolean pagingEnabled=true;

    /**
     * Constructor is use by the layout inflater
     *
     * @param context
     * @param attrs
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor to use in code
     *
     * @param context
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits so super never sees the event when paging is off and no drag state is
        // started.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
    /*  
    Disable/enable sliding
    */

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }



}
