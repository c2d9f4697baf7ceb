package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Touch interception never lets an IllegalArgumentException or ArrayIndexOutOfBoundsException
 * escape; either one is treated as "do not intercept".
 */
public class PhotoViewPager extends ViewPager
{

    private static final String TAG = "PhotoViewPager";

    public PhotoViewPager(Context context)
    {
		super(context);
    }

    public PhotoViewPager(Context context, AttributeSet atts)
    {
    	super(context, atts);
    }

    @Override
	public boolean onInterceptTouchEvent(MotionEvent event)
    { 
		// Errors thrown by the pager while intercepting are ignored and the event is not intercepted
		try
    	{
    		return super.onInterceptTouchEvent(event);
    	} 
		catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ex)
    	{
    		// Returning false leaves the gesture with the child view instead of the pager.
    		return false;
    	}
    }
}
