// Stand-in for the Taboola SDK's recommendations widget (see PublisherInfo): an empty frame that
// fetches nothing.
package com.taboola.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TaboolaWidget extends FrameLayout {
    public TaboolaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaboolaWidget setPublisher(String publisher) {
        return this;
    }

    public TaboolaWidget setMode(String mode) {
        return this;
    }

    public TaboolaWidget setPageType(String pageType) {
        return this;
    }

    public TaboolaWidget setPageUrl(String pageUrl) {
        return this;
    }

    public TaboolaWidget setPlacement(String placement) {
        return this;
    }

    public TaboolaWidget setTargetType(String targetType) {
        return this;
    }

    /**
     * Loads nothing, so the frame stays empty; Taboola's widget fetches and shows recommendations
     * here.
     */
    public void fetchContent() {
    }
}
