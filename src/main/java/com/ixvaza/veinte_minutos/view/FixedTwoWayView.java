package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.util.AttributeSet;

import org.lucasr.twowayview.widget.TwoWayView;

public class FixedTwoWayView extends TwoWayView {
    public FixedTwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollVertically(int direction) {

        // Negative directions and zero take this branch. Example: super returns false and the
        // first attached child's top is -12, so the result is true.
        if(direction < 1) {
            // Also report upward scrollability while the first child is partly above the top edge.
            boolean original = super.canScrollVertically(direction);
            return !original && getChildAt(0) != null && getChildAt(0).getTop() < 0 || original;
        }

        return super.canScrollVertically(direction);
    }
}
