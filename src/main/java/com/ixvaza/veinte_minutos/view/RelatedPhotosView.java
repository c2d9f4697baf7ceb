/*
 * Shows a card with one photo at a time from a list, with a counter and left and right arrows that
 * move a zero-based index through the list. setPhotos replaces the list and resets the index to 0,
 * and each change of list or index calls refreshView, which redraws the thumbnail, the description
 * and the counter. Tapping the thumbnail opens PhotoViewActivity with the whole list and the
 * current index. The list and index are kept across view recreation in a Bundle that also wraps
 * the superclass state. Colors and text sizes are set separately, through setAppTheme and
 * setFontSize.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.PhotoViewActivity;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;
import com.ixvaza.veinte_minutos.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class RelatedPhotosView extends RelativeLayout implements AppThemable, FontSizeable {

    private static final String CURRENT_PHOTO_KEY = "shownPhoto";

    private static final String PHOTOS_LIST_KEY = "listOfPhotos";

    private static final String INSTANCE_STATE_KEY = "instanceState";

    private static final String TAG = "RelatedPhotosView";

    @BindView(R.id.card_view) CardView mCardView;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.photogallery_thumbnail_view) ThumbnailView mThumbnail;
    @BindView(R.id.thumbnail_description) TextView mDescription;
    @BindView(R.id.widget_menu) RelativeLayout mMenu;
    @BindView(R.id.right_arrow) ImageView mRightArrow;
    @BindView(R.id.left_arrow) ImageView mLeftArrow;
    @BindView(R.id.numeration) TextView mNumeration;
    @BindView(R.id.background) RelativeLayout mBackground;

    private View mLayout;

    /**
     * Has to stay an ArrayList, because onSaveInstanceState casts it to one; setPhotos enforces
     * this and initialize starts it as an empty ArrayList.
     */
    private List<Photo> mPhotos;
    /**
     * Zero-based position of the shown photo; the arrow handlers keep it between 0 and size - 1.
     */
    private int mCurrent;

    public RelatedPhotosView(Context context) {
        super(context);
        initialize();
    }


    public RelatedPhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void configureListeners() {
        mLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPhotoOnLeft();
            }
        });
        mRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPhotoOnRight();
            }
        });
        mThumbnail.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Launches only when the index points at a non-null photo, so a tap on an empty
                // carousel does nothing.
                if (mPhotos != null && mCurrent < mPhotos.size() && mPhotos.get(mCurrent) != null) {
                    Context context = getContext();
                    Intent intent = PhotoViewActivity.from(context, mPhotos, mCurrent);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Hides the arrows and counter when there is nothing to page through (zero or one photo), and
     * shows them again otherwise.
     */
    private void configureMenuVisibility() {

        if (mPhotos.size() <= 1) {

            mMenu.setVisibility(View.GONE);
        } else {

            mMenu.setVisibility(View.VISIBLE);
        }
    }

    private void initialize() {

        // Binding and every later step use children of this inflated layout, so inflation has to
        // come first.
        mLayout = inflate(getContext(), R.layout.view_related_photos, this);

        ButterKnife.bind(this, mLayout);

        mPhotos = new ArrayList<>();

        mThumbnail.setAvailableWidth16_9AspectRatio(UiHelper.getScreenWidth(getContext()), 0);

        // Runs after binding because the listeners are set on the bound arrow and thumbnail
        // fields, which are null until then.
        configureListeners();
    }

    private void refreshView() {

        // With a null or empty list this returns without touching the widgets, so they keep
        // whatever they showed before.
        if (mPhotos != null && mPhotos.size() > 0) {
            // The counter is the one-based position, then a string resource, then the total; for
            // example, index 2 of 5 photos gives "3", the resource text and "5".
            mNumeration.setText((mCurrent + 1)  + ResourcesHelper.getStringResource(getContext(), R.string.related_content_numeration) + mPhotos.size());

            Photo photo = mPhotos.get(mCurrent);
            configureMenuVisibility();

            mThumbnail.setContent(photo);
            // The photo title is parsed as HTML, so markup in it is rendered rather than shown as
            // text.
            mDescription.setText(Html.fromHtml(photo.getTitle()));
        }
    }

    private void showPhotoOnLeft() {

        // There is no wraparound: on the first photo the left arrow does nothing.
        if (mCurrent > 0) {
            mCurrent = mCurrent - 1;
            refreshView();
        }
    }

    private void showPhotoOnRight() {

        // For example, with 3 photos and index 2 the condition 2 < 2 fails and the right arrow
        // does nothing.
        if (mCurrent < mPhotos.size() - 1) {
            mCurrent = mCurrent + 1;
            refreshView();
        }
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {

            Bundle bundle = (Bundle) state;
            mCurrent = bundle.getInt(CURRENT_PHOTO_KEY);
            // Unwraps the state the superclass saved, so that super.onRestoreInstanceState below
            // receives its own state rather than this Bundle.
            state = bundle.getParcelable(INSTANCE_STATE_KEY);
            mPhotos = bundle.getParcelableArrayList(PHOTOS_LIST_KEY);
            // Called here as well as in refreshView, because refreshView returns early on an empty
            // list and would then leave the menu's visibility unchanged.
            configureMenuVisibility();
            refreshView();
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {

        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_KEY, super.onSaveInstanceState());
        bundle.putInt(CURRENT_PHOTO_KEY, mCurrent);
        // The cast relies on setPhotos having rejected anything that is not an ArrayList.
        bundle.putParcelableArrayList(PHOTOS_LIST_KEY, (ArrayList<Photo>) mPhotos);

        return bundle;
    }

    @Override
    public void setAppTheme(AppTheme theme) {

        Resources resources = this.getContext().getResources();
        setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(theme)));
        mCardView.setCardBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(theme)));
        mBackground.setBackgroundColor(resources.getColor(AppThemeHelper.getContentRelatedMediaBackgroundColor(theme)));
        mTitle.setTextColor(resources.getColor(AppThemeHelper.getContentRelatedPhotogalleriesTextColor(theme)));
        mDescription.setTextColor(resources.getColor(AppThemeHelper.getContentRelatedPhotogalleriesDescriptionTextColor(theme)));
        mNumeration.setTextColor(resources.getColor(AppThemeHelper.getContentRelatedPhotogalleriesNumerationTextColor(theme)));
        mLeftArrow.setImageDrawable(ResourcesHelper.getDrawable(resources, AppThemeHelper.getCarruselLeftArrowButton(theme)));
        mRightArrow.setImageDrawable(ResourcesHelper.getDrawable(resources, AppThemeHelper.getCarruselRightArrowButton(theme)));
    }

    @Override
    public void setFontSize(FontSize fontSize) {

        FontSizeHelper.setRelatedPhotosViewTitleTextSize(fontSize, mTitle);
        FontSizeHelper.setRelatedPhotosViewNumerationTextSize(fontSize, mNumeration);
        FontSizeHelper.setRelatedPhotoDescriptionTextSize(fontSize, mDescription);
    }

    public void setPhotos(List<Photo> photos) {

        // A null list also fails instanceof, so it is rejected here too.
        if(!(photos instanceof ArrayList)){
            throw new IllegalArgumentException("photos must be instance of ArrayList");
        }

        mPhotos = photos;
        // A new list always starts at its first photo.
        mCurrent = 0;
        refreshView();
    }
}
