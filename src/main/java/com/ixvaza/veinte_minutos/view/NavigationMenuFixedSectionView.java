/*
 * A TextView for a fixed navigation menu entry that switches between two looks. Selected uses the
 * primary background, white text and the selected left drawable. Unselected uses a selector
 * background, the light menu text color and the normal left drawable. Both drawables come from the
 * view's styled attributes, and each constructor starts the view unselected.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvaza.veinte_minutos.R;

public class NavigationMenuFixedSectionView extends TextView {


    private Drawable mSelectedDrawable;
    private Drawable mNormalDrawable;

    public NavigationMenuFixedSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        // Layout preview returns here, so both drawables stay null in edit mode.
        if (isInEditMode()) {
            return;
        }

        Context context = getContext();

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.NavigationMenuFixedSectionView,
                0, 0);

        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            mNormalDrawable = a.getDrawable(R.styleable.NavigationMenuFixedSectionView_normalDrawable);
            mSelectedDrawable = a.getDrawable(R.styleable.NavigationMenuFixedSectionView_selectedDrawable);
        } finally {
            a.recycle();
        }

        markAsUnselected();
    }

    public void markAsSelected() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        // Index 2 of getCompoundDrawables is the right drawable, which is passed back so only the
        // left one changes.
        setCompoundDrawablesWithIntrinsicBounds(mSelectedDrawable, null, getCompoundDrawables()[2], null);
        setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
    }

    public void markAsUnselected() {
        setBackgroundResource(R.drawable.bg_light_selector);
        setCompoundDrawablesWithIntrinsicBounds(mNormalDrawable, null, getCompoundDrawables()[2], null);
        setTextColor(ContextCompat.getColor(getContext(), R.color.menu_items_text_color_light));
    }

    public NavigationMenuFixedSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

}
