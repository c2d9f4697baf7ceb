/*
 * Lays out two gallery tiles side by side and routes taps on them to the event bus. setAppTheme
 * forwards the theme to both tiles, which need it before they color their titles.
 * setFirstPhotoGallery and setSecondPhotoGallery each fill one tile, or hide it when given null. A
 * tap publishes an OpenDetailEvent carrying the gallery and section captured when the tile was
 * filled.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.event.OpenDetailEvent;

public class PhotoGalleryStandardItemView extends RelativeLayout implements AppThemable {

    @BindView(R.id.firstElement)
    PhotoGalleryItemView mFirst;
    @BindView(R.id.secondElement)
    PhotoGalleryItemView mSecond;
    private View mLayout;

    public PhotoGalleryStandardItemView(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        mLayout = inflate(getContext(), R.layout.view_standard_photogallery_item, this);
        ButterKnife.bind(this, mLayout);
    }

    @Override
    public void setAppTheme(AppTheme themeId) {
        mFirst.setAppTheme(themeId);
        mSecond.setAppTheme(themeId);
    }

    /**
     * With a null gallery, the tile turns INVISIBLE, keeping its space so the remaining tile stays
     * in place. It also loses its listener, so a reused row cannot open a gallery it no longer
     * shows.
     */
    public void setFirstPhotoGallery(final PhotoGallery photoGallery, int availableWidth, final String section) {
        if (photoGallery != null) {
            mFirst.setPhotoGallery(photoGallery, availableWidth);
            mFirst.setVisibility(VISIBLE);
            mFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Inside the anonymous class, this is the listener, so it, not the row view,
                    // is passed as the sender.
                    EventBus.publish(this, new OpenDetailEvent(photoGallery, section));
                }
            });
        } else {
            mFirst.setVisibility(INVISIBLE);
            mFirst.setOnClickListener(null);
        }
    }

    public void setSecondPhotoGallery(final PhotoGallery photoGallery, int availableWidth, final String section) {
        if (photoGallery != null) {
            mSecond.setPhotoGallery(photoGallery, availableWidth);
            mSecond.setVisibility(VISIBLE);
            mSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.publish(this, new OpenDetailEvent(photoGallery, section));
                }
            });
        } else {
            mSecond.setVisibility(INVISIBLE);
            mSecond.setOnClickListener(null);
        }
    }
}
