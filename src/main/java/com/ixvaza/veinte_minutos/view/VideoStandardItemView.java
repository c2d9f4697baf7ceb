/*
 * Lays out two videos side by side, each shown in its own VideoItemView. Each slot has its own
 * setter. A non-null video is drawn, shown and given a click listener that publishes an
 * OpenDetailEvent with the video and source string on EventBus. A null video makes the slot
 * INVISIBLE, so the row keeps its two-column spacing. Theme changes are passed on to both
 * children.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.event.OpenDetailEvent;

public class VideoStandardItemView extends RelativeLayout
        implements AppThemable {

    @BindView(R.id.firstElement) VideoItemView mFirst;
    @BindView(R.id.secondElement) VideoItemView mSecond;
    /**
     * Read once from a dimension resource and passed to each child as its left margin for
     * thumbnail sizing.
     */
    private int mMargins;

    public VideoStandardItemView(Context context) {
        super(context);
        initialize();
        // This line runs after initialize, so the children are already bound before the margin is
        // read.
        mMargins = (int) getResources().getDimension(R.dimen.videosection_half_item_margin);
    }

    private void initialize() {
        ViewGroup layout = (ViewGroup) inflate(getContext(), R.layout.view_standard_video_item, this);
        ButterKnife.bind(this, layout); //Binding ButterKnife annotations with the view
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        mFirst.setAppTheme(theme);
        mSecond.setAppTheme(theme);
    }

    /**
     * The available width goes to the child unchanged, and the child removes the margin itself.
     */
    public void setFirstVideo(Video video, int availableWidth, String source) {
        if (video != null) {
            mFirst.setVideo(video, availableWidth, mMargins);
            mFirst.setVisibility(VISIBLE);
            mFirst.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside the listener, this refers to the anonymous OnClickListener rather
                    // than the row, and that object is passed to EventBus.publish.
                    EventBus.publish(this, new OpenDetailEvent(video, source));
                }
            });
        }else {
            mFirst.setVisibility(INVISIBLE);
        }
    }

    public void setSecondVideo(Video video, int availableWidth, String source) {
        if (video != null) {
            mSecond.setVideo(video, availableWidth, mMargins);
            mSecond.setVisibility(VISIBLE);
            mSecond.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.publish(this, new OpenDetailEvent(video, source));
                }
            });
        }else {
            mSecond.setVisibility(INVISIBLE);
            mSecond.setOnClickListener(null);
        }
    }
}
