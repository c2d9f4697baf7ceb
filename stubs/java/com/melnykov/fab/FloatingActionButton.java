// Stand-in for com.melnykov:floatingactionbutton's FloatingActionButton (see ObservableScrollView):
// a round button in its normal colour that stays shown while the list under it scrolls.
package com.melnykov.fab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

public class FloatingActionButton extends ImageButton {
    private int mColorNormal;
    private int mColorPressed;
    private int mColorRipple;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorNormal(int color) {
        mColorNormal = color;
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(color);
        setBackground(background);
    }

    public int getColorNormal() {
        return mColorNormal;
    }

    /**
     * Stored but never drawn.
     */
    public void setColorPressed(int color) {
        mColorPressed = color;
    }

    public void setColorRipple(int color) {
        mColorRipple = color;
    }

    /**
     * Does nothing; the library hides the button on scrolling down and shows it on scrolling up.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
    }

    public void attachToScrollView(ObservableScrollView scrollView) {
    }
}
