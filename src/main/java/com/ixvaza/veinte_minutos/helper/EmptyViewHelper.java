/*
 * Builds a themed empty-state view, a title and an image, once in the constructor, then adds it to
 * or removes it from the given container on request. Text and background colours come from
 * AppThemeHelper for the passed theme.
 */
package com.ixvaza.veinte_minutos.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;

public class EmptyViewHelper {
	
	TextView titleView;
	ImageView imageView;
	View view;
	ViewGroup container;
	
	public EmptyViewHelper(Context context, ViewGroup container, String title, Drawable drawable, AppTheme theme) {
		
		this.container = container;
		
		Resources res = context.getResources();
		
		LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflated with no parent, so the root's layout attributes are ignored and the container's
		// default layout parameters apply when it is added.
		view = inflater.inflate(R.layout.emptylayout, null);
		
		titleView = (TextView) view.findViewById(R.id.empty_content_tv);
		
		imageView = (ImageView) view.findViewById(R.id.emptyIv);
		
		titleView.setText(title);
		
		imageView.setImageDrawable(drawable);
		
		titleView.setTextColor(res.getColor(AppThemeHelper.getTitleTextColor(theme)));
		
		view.setBackgroundColor(res.getColor(AppThemeHelper.getBackgroundColor(theme)));
		
		
	}
	
	public void hide(){
		this.container.removeView(view);
	}
	
	public void show(){
		// Call only while hidden: adding a view that already has a parent throws
		// IllegalStateException.
		this.container.addView(view);
	}

}
