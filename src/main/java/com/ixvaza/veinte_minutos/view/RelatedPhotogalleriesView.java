/*
 * Shows one photo gallery at a time from a list inside a card, with a thumbnail, a title, a
 * position count, arrows and share and bookmark buttons. The shared state is mPhotoGalleries
 * together with the index mCurrent. setPhotoGalleries replaces the list and resets the index, the
 * arrows move the index, and refreshView redraws the card from both. Tapping the thumbnail opens
 * the detail screen at mCurrent within a section supplied separately. The list and the index
 * survive a configuration change through a Bundle that wraps the parent's saved state.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.ContentDetailActivity;
import com.ixvaza.veinte_minutos.async.ToggleFavoriteTask;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.PhotoGalleriesSection;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;
import com.ixvaza.veinte_minutos.helper.IntentHelper;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;
import com.ixvaza.veinte_minutos.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class RelatedPhotogalleriesView extends RelativeLayout implements AppThemable, FontSizeable {

    private static final String TAG = "RelatedPGView";
    /**
     * These keys are shared by onSaveInstanceState and onRestoreInstanceState, so both must use
     * the same ones.
     */
    private static final String INSTANCE_STATE_KEY = "instanceState";
    private static final String CURRENT_PG_KEY = "currentPhotoGallery";
    private static final String PHOTOGALLERIES_LIST_KEY = "photogalleriesList";

    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.photogallery_thumbnail_view)
    ThumbnailView mThumbnail;
    @BindView(R.id.thumbnail_description)
    TextView mDescription;
    @BindView(R.id.widget_menu)
    LinearLayout mMenu;
    @BindView(R.id.right_arrow)
    ImageView mRightArrow;
    @BindView(R.id.left_arrow)
    ImageView mLeftArrow;
    @BindView(R.id.bookmark)
    ImageView mBookmark;
    @BindView(R.id.share_button)
    ImageView mShare;
    @BindView(R.id.numeration)
    TextView mNumeration;
    @BindView(R.id.background)
    RelativeLayout mBackground;

    private List<PhotoGallery> mPhotoGalleries;
    /**
     * Index into mPhotoGalleries; the arrows keep it between 0 and size - 1.
     */
    private int mCurrent;
    /**
     * Stored by setAppTheme and read by toggleBookMarkButton to pick the bookmark icon for the
     * theme.
     */
    private AppTheme mTheme;
    /**
     * An empty section until setPhotoGalleriesSection replaces it.
     */
    private PhotoGalleriesSection mSection;

    public RelatedPhotogalleriesView(Context context) {
        super(context);
        initialize();
    }

    public RelatedPhotogalleriesView(Context context, AttributeSet attr) {
        super(context, attr);
        initialize();
    }

    private void configureListeners() {

        mThumbnail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Taps are ignored when there is no gallery to open.
                if (mPhotoGalleries == null || mPhotoGalleries.isEmpty() || mPhotoGalleries.get(mCurrent) == null) return;
                final Context context = getContext();
                // mCurrent is used as a position inside mSection, so that section is expected to
                // hold the galleries in the same order as mPhotoGalleries.
                context.startActivity(ContentDetailActivity.from(context, mSection, mCurrent));
            }
        });

        mLeftArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // At index 0 the index stays put and the card is simply redrawn.
                if (mCurrent > 0) {
                    mCurrent--;
                }

                refreshView();
            }
        });

        mRightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The index stops at the last gallery; with 3 galleries, for example, it never
                // goes past 2.
                if (mCurrent < mPhotoGalleries.size() - 1) {
                    mCurrent++;
                }

                refreshView();
            }
        });

        mShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPhotoGalleries == null || mPhotoGalleries.isEmpty()) return;
                IntentHelper.share(getContext(), mPhotoGalleries.get(mCurrent));
            }
        });

        mBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPhotoGalleries == null || mPhotoGalleries.isEmpty()) return;
                final Content photogallery = mPhotoGalleries.get(mCurrent);
                // The favourite state is toggled by an asynchronous task, and this listener does
                // not redraw the bookmark icon.
                if (photogallery != null) new ToggleFavoriteTask(getContext(), photogallery).execute();
            }
        });
    }

    private void configureMenuVisibility() {

        // The menu is hidden for a single gallery and shown again for a longer list.
        if (mPhotoGalleries.size() <= 1) {
            mMenu.setVisibility(View.GONE);
        } else {
            mMenu.setVisibility(View.VISIBLE);
        }
    }

    private void initialize() {
        View view = RelativeLayout.inflate(getContext(), R.layout.view_related_photogalleries, this);
        ButterKnife.bind(this, view);
        mPhotoGalleries = new ArrayList<>();
        mSection = new PhotoGalleriesSection();

        // The thumbnail is sized from the screen width before any content is set.
        mThumbnail.setAvailableWidth16_9AspectRatio(UiHelper.getScreenWidth(getContext()), 0);

        configureListeners();
        // At this point the list is still empty, so nothing is drawn yet.
        refreshView();
    }

    private void refreshView() {
        // With a null or empty list the card keeps whatever it showed before.
        if (mPhotoGalleries != null && mPhotoGalleries.size() > 0) {
            configureMenuVisibility();
            toggleBookMarkButton();
            // Shows the 1-based position, the numeration string and the total; for example,
            // mCurrent 1 with 5 galleries gives "2", then the string, then "5".
            mNumeration.setText((mCurrent + 1) + ResourcesHelper.getStringResource(getContext(), R.string.related_content_numeration) + mPhotoGalleries.size());

            final Content photoGallery = mPhotoGalleries.get(mCurrent);
            mThumbnail.setContent(photoGallery);
            // The title is parsed as HTML, so its markup is rendered rather than shown as raw
            // text.
            mDescription.setText(Html.fromHtml(photoGallery.getTitle()));
        }
    }

    private void setButtonsAppTheme(AppTheme theme, Resources resources) {

        // The bookmark is reset to the inactive icon here; toggleBookMarkButton picks the active
        // icon for a favourite on the next refresh.
        mBookmark.setImageDrawable(ResourcesHelper.getDrawable(resources, AppThemeHelper.getCarruselFavInactiveButton(theme)));
        mShare.setImageDrawable(ResourcesHelper.getDrawable(resources, AppThemeHelper.getCarruselShareButton(theme)));
        mLeftArrow.setImageDrawable(ResourcesHelper.getDrawable(resources, AppThemeHelper.getCarruselLeftArrowButton(theme)));
        mRightArrow.setImageDrawable(ResourcesHelper.getDrawable(resources, AppThemeHelper.getCarruselRightArrowButton(theme)));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Parcelable superState = state;
        // Only a Bundle is unpacked; any other state is passed to the parent unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            mCurrent = bundle.getInt(CURRENT_PG_KEY);
            superState = bundle.getParcelable(INSTANCE_STATE_KEY);
            // The list is restored before refreshView, so the card is redrawn at the saved index.
            mPhotoGalleries = bundle.getParcelableArrayList(PHOTOGALLERIES_LIST_KEY);

            refreshView();
        }

        // The parent receives its own nested state rather than the Bundle.
        super.onRestoreInstanceState(superState);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_KEY, super.onSaveInstanceState());
        bundle.putInt(CURRENT_PG_KEY, mCurrent);
        // The list must be an ArrayList for this cast to work; a list of another List type passed
        // to setPhotoGalleries throws ClassCastException here.
        bundle.putParcelableArrayList(PHOTOGALLERIES_LIST_KEY, (ArrayList) mPhotoGalleries);

        return bundle;
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        final Resources resources = getContext().getResources();
        setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(theme)));
        mCardView.setCardBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(theme)));
        mBackground.setBackgroundColor(resources.getColor(AppThemeHelper.getContentRelatedMediaBackgroundColor(theme)));
        mTitle.setTextColor(resources.getColor(AppThemeHelper.getContentRelatedPhotogalleriesTextColor(theme)));
        mDescription.setTextColor(resources.getColor(AppThemeHelper.getContentRelatedPhotogalleriesDescriptionTextColor(theme)));
        mNumeration.setTextColor(resources.getColor(AppThemeHelper.getContentRelatedPhotogalleriesNumerationTextColor(theme)));

        setButtonsAppTheme(theme, resources);
        // mTheme is assigned after the buttons are styled, so toggleBookMarkButton uses the new
        // theme only from the next refresh.
        mTheme = theme;
    }

    @Override
    public void setFontSize(FontSize fontSize) {
        // Only the text sizes change; unlike the theme, the font size is not stored.
        FontSizeHelper.setRelatedPhotosViewTitleTextSize(fontSize, mTitle);
        FontSizeHelper.setRelatedPhotosViewNumerationTextSize(fontSize, mNumeration);
        FontSizeHelper.setRelatedPhotoDescriptionTextSize(fontSize, mDescription);
    }

    public void setPhotoGalleries(List<PhotoGallery> photoGalleries) {
        mPhotoGalleries = photoGalleries;
        // Resetting to 0 keeps the index valid for the new list, whatever its length.
        mCurrent = 0;
        refreshView();
    }

    public void setPhotoGalleriesSection(PhotoGalleriesSection section) {
        mSection = section;
    }

    /**
     * Reads the gallery at mCurrent, so the list must not be empty; refreshView calls this method
     * only in that case.
     */
    public void toggleBookMarkButton() {
        Resources resources = getResources();
        if (mPhotoGalleries.get(mCurrent).isFavorite()) {
            mBookmark.setImageDrawable(ResourcesHelper.getDrawable(resources, AppThemeHelper.getCarruselFavActiveButton(mTheme)));
        } else {
            mBookmark.setImageDrawable(ResourcesHelper.getDrawable(resources, AppThemeHelper.getCarruselFavInactiveButton(mTheme)));
        }
    }
}
