package com.ixvaza.veinte_minutos.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.async.ToggleFavoriteTask;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.DeepLink;
import com.ixvaza.veinte_minutos.core.service.DeletePendingNotificationService;
import com.ixvaza.veinte_minutos.event.DeepLinkDownloadedEvent;
import com.ixvaza.veinte_minutos.event.FixedSectionClickedEvent;
import com.ixvaza.veinte_minutos.event.NavigationMenuItemClickedEvent;
import com.ixvaza.veinte_minutos.fragment.ContentDetailFragment;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.IntentHelper;
import com.ixvaza.veinte_minutos.helper.InterstitialHelper;
import com.ixvaza.veinte_minutos.helper.NotificationHelper;
import com.ixvaza.veinte_minutos.service.DeepLinkDownloaderService;
import com.ixvaza.veinte_minutos.view.ProgressView;

import com.squareup.otto.Subscribe;

/**
 * Resolves a deep link URL, taken from notification extras or the intent data, through
 * DeepLinkDownloaderService. Content is shown here; collections are handed to CoverActivity.
 */
public class DeepLinkActivity extends BaseNavigationUpActivity implements AppThemable,
        ContentDetailFragment.DeepLinkProvider {

    public static final String EXTRA_DEEP_LINK_URL = "deepLinkUrl";
    public static final String EXTRA_IS_SHARING = "sharingOption";
    public static final String EXTRA_IS_FAVORITING = "favoritingOption";
    public static final String EXTRA_FROM_DETAIL = "fromDetail";
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";
    public static final String EXTRA_NOTIFICATION_TAG = "notificationTag";

    private static final String TAG = "DeepLinkActivity";

    private String mUrl = null;
    private DeepLink mDeepLink = null;
    private boolean mIsSharing = false;
    private boolean mIsFavoriting = false;
    private boolean mIsFromDetail = false;

    private int mNotificationId;
    private String mNotificationTag;
    private ContentCollection mNavigationUp;

    @BindView(R.id.progress_view) ProgressView mProgressView;

    /**
     * Every notification factory sets both action flags explicitly, so a reused intent never
     * carries a stale action.
     */
    static public Intent favoriteFromNotification(Context context, String url, int notificationId, String notificationTag) {
        Intent intent = fromNotification(context, url, notificationId, notificationTag);
        intent.putExtra(EXTRA_IS_SHARING, false);
        intent.putExtra(EXTRA_IS_FAVORITING, true);
        return intent;
    }

    /**
     * The notification id and tag travel with the intent so the notification can be cancelled once
     * the link resolves.
     */
    static private Intent fromNotification(Context context, String url, int notificationId, String notificationTag) {
        Intent intent = new Intent(context, DeepLinkActivity.class);
        intent.putExtra(EXTRA_DEEP_LINK_URL, url);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_NOTIFICATION_TAG, notificationTag);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    static public Intent openNotification(Context context, String url, int notificationId, String notificationTag) {
        Intent intent = fromNotification(context, url, notificationId, notificationTag);
        intent.putExtra(EXTRA_IS_SHARING, false);
        intent.putExtra(EXTRA_IS_FAVORITING, false);

        return intent;
    }

    static public Intent shareFromNotification(Context context, String url, int notificationId, String notificationTag) {
        Intent intent = fromNotification(context, url, notificationId, notificationTag);
        intent.putExtra(EXTRA_IS_SHARING, true);
        intent.putExtra(EXTRA_IS_FAVORITING, false);

        return intent;
    }

    /**
     * Runs only when a tag and a non-zero id were both received; id 0 means no source
     * notification. Group ids queue a group cleanup, others a single one. Both use job id 5,
     * because JobIntentService expects one job id per service class.
     */
    protected void cancelSourceNotification() {
        if (mNotificationTag != null && mNotificationId != 0) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(mNotificationTag, mNotificationId);
            if (NotificationHelper.isNotificationGroup(mNotificationId)) {
                final Intent intent = DeletePendingNotificationService.deleteNotificationGroup(this, mNotificationTag);
                JobIntentService.enqueueWork(this, DeletePendingNotificationService.class, 5, intent);
            } else {
                final Intent intent = DeletePendingNotificationService.deleteNotification(this, mNotificationTag);
                JobIntentService.enqueueWork(this, DeletePendingNotificationService.class, 5, intent);
            }
        }
    }

    @Override
    public DeepLink getDeepLink() {
        return mDeepLink;
    }

    /**
     * If a loaded interstitial exists, CoverActivity starts only after the ad closes.
     * mNavigationUp must be non-null; onOptionsItemSelected checks this before calling. This
     * activity is not finished here.
     */
    public void navigateUp() {
        final PublisherInterstitialAd interstitial = getInterstitial();
        if (interstitial != null && interstitial.isLoaded()) {
            InterstitialHelper.showInterstitial(interstitial, new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.d(TAG, "On ad closed." + interstitial.getAdUnitId());
                    startActivity(CoverActivity.from(DeepLinkActivity.this, mNavigationUp.getId(), mNavigationUp.getType(), mNavigationUp.getTitle()));
                    super.onAdClosed();
                }
            });
        } else {
            startActivity(CoverActivity.from(DeepLinkActivity.this, mNavigationUp.getId(), mNavigationUp.getType(), mNavigationUp.getTitle()));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);
        ButterKnife.bind(this);

        setAppTheme(getUserTheme());
        initializeToolbar();
        mProgressView.showProgress();
        Intent intent = getIntent();
        if (intent != null) {
            // An explicit URL extra wins over the intent data. The action flags are read only
            // alongside it.
            if (intent.getStringExtra(EXTRA_DEEP_LINK_URL) != null) {
                mUrl = intent.getStringExtra(EXTRA_DEEP_LINK_URL);
                mIsSharing = intent.getBooleanExtra(EXTRA_IS_SHARING, false);
                mIsFavoriting = intent.getBooleanExtra(EXTRA_IS_FAVORITING, false);
            }

            if (mUrl == null) {
                // EXTRA_FROM_DETAIL is read only when the link comes from the intent data.
                mIsFromDetail = intent.getBooleanExtra(EXTRA_FROM_DETAIL, false);
                Log.d(TAG, "Is from detail: " + mIsFromDetail);
                Uri data = intent.getData();
                if (data != null) {
                    mUrl = data.toString();
                }
            }

            // Both extras are required. Otherwise the id stays 0 and the tag null, which keeps
            // cancelSourceNotification a no-op.
            if (intent.hasExtra(EXTRA_NOTIFICATION_ID) && intent.hasExtra(EXTRA_NOTIFICATION_TAG)) {
                mNotificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
                mNotificationTag = intent.getStringExtra(EXTRA_NOTIFICATION_TAG);
            }
        }

        if (savedInstanceState != null) {
            // Avoid duplicate actions
            mIsFavoriting = false;
            mIsSharing = false;
        }

        // The download starts on every onCreate, including recreation.
        DeepLinkDownloaderService.start(this, mUrl);
    }

    @Subscribe
    public void onDeepLinkDownloaded(DeepLinkDownloadedEvent event) {
        // The source notification is cancelled only on success, so a failed download leaves it in
        // place.
        if (event.isValid()) {
            cancelSourceNotification();
            mProgressView.setVisibility(View.GONE);
            DeepLink deepLink = event.getLink();
            mDeepLink = deepLink;

            if (deepLink.isContent()) {
                Log.d(TAG, "Link is a content with content type: " + deepLink.getContentType());

                mNavigationUp = deepLink.getContent().getParentCollection();
                replaceContentFrame(ContentDetailFragment.newInstance(deepLink.getContentType()));

                Log.d(TAG, "Link is a content with FAVORITING: " + mIsFavoriting + " SHARING: " + mIsSharing);
                if (mIsFavoriting) {
                    new ToggleFavoriteTask(DeepLinkActivity.this, deepLink.getContent()).execute();
                    // Each flag is cleared after use, so a repeated event does not favorite or
                    // share twice.
                    mIsFavoriting = false;
                }

                if (mIsSharing) {
                    IntentHelper.share(DeepLinkActivity.this, deepLink.getContent());
                    mIsSharing = false;
                }
            } else {
                ContentCollection contentCollection = deepLink.getContentCollection();

                Log.d(TAG, "Link is a content collection with content type: " + contentCollection.getType() + " " + deepLink.getContentCollectionType());

                // Collections are not shown here: CoverActivity takes over and this activity
                // finishes.
                startActivity(CoverActivity.from(DeepLinkActivity.this, contentCollection));
                finish();
            }
        } else {
            // The progress view shows an error and the activity stays open.
            mProgressView.showError();
            Log.e(TAG, "error downloading link");
        }
    }

    @Subscribe
    @Override
    public void onFixedSectionClickedEvent(FixedSectionClickedEvent event) {
        // Only re-annotates the inherited handler with @Subscribe; the behavior is the superclass's.
        super.onFixedSectionClickedEvent(event);
    }

    @Subscribe
    @Override
    public void onNavigationMenuItemClicked(NavigationMenuItemClickedEvent event) {
        super.onNavigationMenuItemClicked(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Show ad when navigating up to the parent collection
        if (item.getItemId() == android.R.id.home && !mIsFromDetail && mNavigationUp != null) {
            navigateUp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        Resources resources = getResources();
        getContentView().setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(appTheme)));
    }
}
