/*
 * Shows a full-screen pager of photos passed in through an intent, starting at a chosen photo,
 * with a toolbar title made of the position, a separator string resource and the total. from
 * builds that intent. onCreate binds the pager and sets up the toolbar, then initialize reads the
 * extras and installs the adapter and a page listener. Each page change stores the new index and
 * rewrites the title, and each title update reapplies the status bar padding.
 */
package com.ixvaza.veinte_minutos.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.PhotoPagerAdapter;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;
import com.ixvaza.veinte_minutos.helper.UiHelper;
import com.ixvaza.veinte_minutos.view.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseNavigationUpActivity {

    private static final String EXTRA_PHOTO_LIST = "extraPhotoList";
    private static final String EXTRA_POSITION = "extraPosition";
    /**
     * Zero-based index of the photo on screen; the title shows it plus one.
     */
    private int mSelectedPhotoPosition = 0;
    /**
     * Total number of photos, set once when the intent is read and used only in the title.
     */
    private int mNumItems = 0;

    @BindView(R.id.photo_pager)
    PhotoViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);

        initializePhotoViewToolbar();
        initialize();
    }

    /**
     * Ajusta la toolbar y el pager para dejar espacio a la barra de estado translucida.
     */
    private void fixStatusPadding() {
        // From API 21 on, the status bar is made translucent so content draws under it, and the
        // toolbar and pager are pushed down by the status bar height to stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add padding to account for status bar
            mToolbar.setPadding(0, UiHelper.getStatusBarHeight(this), 0, 0);

            // set a custom height for the toolbar
            TypedValue tv = new TypedValue();
            int actionBarHeight = 0;
            // If the theme does not resolve actionBarSize, the height stays 0 and the toolbar is
            // only as tall as the status bar.
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mToolbar.getLayoutParams();
            // For example, a 56 px action bar and a 24 px status bar give an 80 px toolbar, whose
            // 24 px top padding leaves 56 px for its content.
            params.height = actionBarHeight + UiHelper.getStatusBarHeight(this);
            mToolbar.setLayoutParams(params);

            mPager.setPadding(0, UiHelper.getStatusBarHeight(this), 0, 0);
        }
    }

    /**
     * Create an intent to start the photo view activity with the given photos and selected position.
     */
    public static Intent from(Context context, List<Photo> photoList, int selectedPhotoPosition) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        // The list is copied into an ArrayList because putParcelableArrayListExtra takes only that
        // type.
        intent.putParcelableArrayListExtra(EXTRA_PHOTO_LIST, new ArrayList<>(photoList));
        intent.putExtra(EXTRA_POSITION, selectedPhotoPosition);
        return intent;
    }

    /**
     * Extracts parameters from the intent that started this Activity.
     */
    private void initialize() {
        Intent intent = getIntent();
        // The intent must carry this extra, as from does, because size() is called on the result
        // without a null check.
        List<Photo> photoList = intent.getParcelableArrayListExtra(EXTRA_PHOTO_LIST);
        mNumItems = photoList.size();
        mSelectedPhotoPosition = intent.getIntExtra(EXTRA_POSITION, 0);
        initializeViewPager(photoList, mSelectedPhotoPosition);
        updateToolbarTitle();
    }

    /**
     * Initialize the PhotoViewPager.
     *
     * @param photoList            The list of photos to display.
     * @param selectedPhotoPosition The initially selected photo
     */
    private void initializeViewPager(List<Photo> photoList, int selectedPhotoPosition) {
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(photoList);
        mPager.setAdapter(adapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mSelectedPhotoPosition = position;
                updateToolbarTitle();
            }
        });
        // initialize updates the title right after this call, so the title matches the starting
        // photo even if no page change is reported.
        mPager.setCurrentItem(selectedPhotoPosition);
    }

    private void updateToolbarTitle() {
        String photoPosition = String.valueOf(mSelectedPhotoPosition + 1);
        // For the second of five photos, the title is "2", then the separator resource, then "5".
        String title = photoPosition + ResourcesHelper.getStringResource(getBaseContext(), R.string.related_content_numeration) + mNumItems;
        setToolbarTitle(title);
        // The padding and height are set to absolute values, so repeating this on every page
        // change leaves the same layout.
        fixStatusPadding();
    }
}
