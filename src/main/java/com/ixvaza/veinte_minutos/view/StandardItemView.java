/*
 * A FrameLayout whose constructors both inflate the same standard item layout into it. setView
 * removes every child, including that inflated layout, and adds the given StandardItemView in its
 * place. setAppTheme does nothing here.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;

public class StandardItemView extends FrameLayout implements AppThemable {


    public StandardItemView(Context context) {
        super(context);

        inflate(getContext(), R.layout.view_standard_item, this);
    }

    public StandardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_standard_item, this);
    }


    /**
     * Use this method to attach the widget view, only the contents of the layout will be
     * shown.
     */
    public void setView(StandardItemView widget) {

        // Clears the inflated default layout and any view added earlier, so the given widget
        // becomes the only child.
        removeAllViews();

        addView(widget);
    }

    /**
     * Theme changes have no effect on this view.
     */
    @Override
    public void setAppTheme(AppTheme theme) {

    }
}
