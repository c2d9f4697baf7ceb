// Stand-in for TwoWayView's RecyclerView (org.lucasr.twowayview:layouts 1.0.0-SNAPSHOT is not
// served; the served twowayview 0.1.4 is another class): a vertical list.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TwoWayView extends RecyclerView {
    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
