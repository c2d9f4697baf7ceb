// Stand-in for com.melnykov:floatingactionbutton's ObservableScrollView: the served 1.3.0 is built
// on the old support library's RecyclerView, which this AndroidX build lacks.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
