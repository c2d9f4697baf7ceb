/*
 * Shows a swipeable pager over a collection of contents, opened at a chosen position. from() wraps
 * the collection in a ContentBinder and puts it in the intent next to the position. onCreate binds
 * the views, reads those extras, shows a one-time coachmark, builds the pager and applies the
 * theme. If the binder has the wrong type, the app restarts from CoverActivity.
 */
package com.ixvaza.veinte_minutos.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.BundleCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.ContentDetailPagerAdapter;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.event.FixedSectionClickedEvent;
import com.ixvaza.veinte_minutos.event.NavigationMenuItemClickedEvent;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.ContentBinder;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;
import com.ixvaza.veinte_minutos.helper.UtilsHelper;
import com.ixvaza.veinte_minutos.view.CoachmarkView;

import com.squareup.otto.Subscribe;

public class ContentDetailActivity extends
        BaseNavigationUpActivity implements
        AppThemable {

    private static final String CONTENT_BINDER_KEY = "content-binder";

    private static final String TAG = "ContentDetailActivity";

    private static final String EXTRA_CONTENT_POSITION = "contentPosition";

    private static final String EXTRA_CONTENT_COLLECTION = "contentCollection";

    private ContentCollection mContentCollection;

    private int mItemPosition;
    @BindView(R.id.view_pager)
    ViewPager mPager;
    @BindView(R.id.coachmark_view)
    CoachmarkView mCoachmarkView;

    /**
     * Creates an intent to start this activity. The activity must be started
     * passing the content collection to show through a binder.
     *
     * @param context The current context
     * @param collection the collection of contents to show
     * @param position the position of the content to show in the collection
     * @return a valid intent
     */
    public static Intent from(Context context, ContentCollection collection, int position) {
        Bundle mBundle = new Bundle();
        ContentBinder contentBinder = new ContentBinder(collection);
        // Stored as an IBinder, so readExtras must cast it back to ContentBinder to get the
        // collection.
        BundleCompat.putBinder(mBundle, CONTENT_BINDER_KEY, contentBinder);
        Intent intent = new Intent(context, ContentDetailActivity.class);
        intent.putExtra(EXTRA_CONTENT_POSITION, position);
        intent.putExtras(mBundle);
        // If an instance of this activity is already in the task, the activities above it are
        // cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * A missing binder (NullPointerException) is only logged, leaving mContentCollection null. A
     * binder of the wrong type shows a toast and restarts the app. The position is read afterwards
     * in every case.
     */
    private void readExtras() {
        Bundle b = getIntent().getExtras();

        try {
            ContentBinder contentBinder = (ContentBinder) BundleCompat.getBinder(b, CONTENT_BINDER_KEY);
            mContentCollection = contentBinder.getContentCollection();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
            Toast.makeText(this, "Hubo un problema al cargar la noticia", Toast.LENGTH_SHORT)
                    .show();
            /*
                    Restart app
                */
            Intent mStartActivity = new Intent(this, CoverActivity.class);
            // Starts the cover screen as the only activity of a fresh task, then finishes this
            // one.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mStartActivity);
            this.finish();
        }
        mItemPosition = b.getInt(EXTRA_CONTENT_POSITION);
    }

    /**
     * The position goes to the adapter constructor and to setCurrentItem; the collection is given
     * after the adapter is attached.
     */
    private void setUpPager() {

        ContentDetailPagerAdapter adapter = new ContentDetailPagerAdapter (
                getSupportFragmentManager(), mItemPosition);

        mPager.setAdapter(adapter);

        adapter.setCollection(mContentCollection);
        mPager.setCurrentItem(mItemPosition);

    }

    /**
     * Shown only while isFirstLaunch() is true. A tap fades the coachmark out, hides it and clears
     * the flag so it does not return.
     */
    private void showCoachmark() {

        if (isFirstLaunch()) {

            mCoachmarkView.setText(ResourcesHelper.getStringResource(getApplicationContext(),
                    R.string.coachmark_text));
            mCoachmarkView.setVisibility(View.VISIBLE);
            mCoachmarkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCoachmarkView.setClickable(false);
                    mCoachmarkView.startFadeOutAnimation();
                    mCoachmarkView.setVisibility(View.GONE);
                    setFirstLaunch(false);
                }
            });

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content_detail);

        ButterKnife.bind(this);

        // ActionBar initialization
        initializeToolbar();

        // Must run before setUpPager, which needs mContentCollection and mItemPosition.
        readExtras();

        showCoachmark();

        setUpPager();

        setAppTheme(getUserTheme());

        UtilsHelper.saveComScoreID("1", getBaseContext());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onFixedSectionClickedEvent(FixedSectionClickedEvent event) {
        super.onFixedSectionClickedEvent(event);
    }

    @Override
    @Subscribe
    public void onNavigationMenuItemClicked(NavigationMenuItemClickedEvent event) {
        super.onNavigationMenuItemClicked(event);
    }

    @Override
    public void setAppTheme(AppTheme theme) {
        Resources res = getResources();
        getContentView().setBackgroundColor(
                res.getColor(AppThemeHelper.getBackgroundColor(theme)));
    }
}
