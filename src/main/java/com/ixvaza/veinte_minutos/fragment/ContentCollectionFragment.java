/*
 * Shows one collection of content in a list, either downloaded by type and id or handed in
 * ready-made as a deep link, and keeps it across recreation. onCreateView binds the views and
 * builds the adapter. It then restores a saved collection younger than the refresh timeout, or
 * loads the handed-in one, or calls refresh, which starts ContentCollectionDownloaderService; the
 * result comes back through onContentCollectionDownloaded, which calls load. load feeds the
 * adapter, starts app indexing, requests an interstitial, updates the activity's navigation menu
 * and sends a tag-manager hit. For topic collections an options item toggles the subscription
 * through ToggleTopicTask, and TopicToggledEvent later updates the icon. Taps on rows arrive as
 * OpenDetailEvent and open the detail screen, behind the activity's interstitial when one is
 * loaded.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.CoreApplication;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseNavigationUpActivity;
import com.ixvaza.veinte_minutos.activity.ContentDetailActivity;
import com.ixvaza.veinte_minutos.adapter.content.ContentCollectionAdapter;
import com.ixvaza.veinte_minutos.adapter.subscription.item.BaseSubscriptionItem;
import com.ixvaza.veinte_minutos.adapter.subscription.item.SubscriptionRowItem;
import com.ixvaza.veinte_minutos.async.ToggleTopicTask;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.business.SettingsManager;
import com.ixvaza.veinte_minutos.core.business.SubscriptionsManager;
import com.ixvaza.veinte_minutos.enums.ComScoreEnum;
import com.ixvaza.veinte_minutos.event.ContentCollectionDownloadedEvent;
import com.ixvaza.veinte_minutos.event.ContentMarkedAsReadEvent;
import com.ixvaza.veinte_minutos.event.OpenDetailEvent;
import com.ixvaza.veinte_minutos.event.TopicToggledEvent;
import com.ixvaza.veinte_minutos.helper.AdvertisingHelper;
import com.ixvaza.veinte_minutos.helper.AppIndexingHelper;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.ContentCollectionInterstitialAdListener;
import com.ixvaza.veinte_minutos.helper.InterstitialHelper;
import com.ixvaza.veinte_minutos.helper.UiHelper;
import com.ixvaza.veinte_minutos.helper.UtilsHelper;
import com.ixvaza.veinte_minutos.service.ContentCollectionDownloaderService;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;
import com.ixvaza.veinte_minutos.view.ProgressView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

/**
 * Implementing AppThemable lets setAppTheme recolour the progress view and the list background
 * from the user's theme.
 */
public class ContentCollectionFragment extends BaseFragment
        implements AppThemable {

    public static final String TAG = "ContentCollectionFmt";

    /**
     * The first factory sets type and id together; the deep-link factory sets only the collection,
     * so loadArguments checks each key separately.
     */
    private static final String EXTRA_CONTENT_COLLECTION_TYPE = "type";
    private static final String EXTRA_CONTENT_COLLECTION_ID = "id";
    private static final String EXTRA_DEEP_LINK = "deepLink";

    /**
     * Written in onSaveInstanceState and read back in onCreateView to skip a download when the
     * saved copy is still fresh.
     */
    private static final String STATE_LOADED_COLLECTION = "loadedCollection";
    private static final String STATE_TIMESTAMP_MILLIS = "timestampMillis";
    private static final String STATE_RECYCLER_VIEW_STATE = "recyclerViewState";

    @BindView(R.id.progress_view) ProgressView mProgressView;
    @BindView(R.id.recycler_view) TwoWayView mRecyclerView;
    @BindView(R.id.swipe_refresh_content) SwipeRefreshLayout mSwipeRefreshContent;

    @BindView(R.id.ad_banner_sticky_home) DFPAdvertisingItemView stickyLayout;
    @BindView(R.id.home_sticky_layout) RelativeLayout stickyContainer;

    /**
     * The banner currently placed in stickyLayout; loadSticky destroys any earlier one before
     * creating a new one, and onDestroy releases it.
     */
    private PublisherAdView mStickyBannerView;

    private AppIndexingHelper mIndexingHelper;

    /**
     * Type and id decide which download events this fragment accepts; for a deep-linked collection
     * they stay null until refresh copies them from it.
     */
    private String mId;
    private ContentCollectionType mType;

    private ContentCollectionAdapter mAdapter;

    /**
     * Null until a deep-link argument, saved state or a finished download supplies it.
     */
    private ContentCollection mLoadedCollection;
    /**
     * Wall-clock millis of the last successful download, saved so a restored copy can be aged
     * against the refresh timeout.
     */
    private long mLoadedCollectionTimestamp;

    /**
     * Only set, to true, when the sticky ad is closed.
     */
    private boolean firstScroll = false;

    public static ContentCollectionFragment newInstance(ContentCollectionType type, String id) {
        ContentCollectionFragment fragment = new ContentCollectionFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT_COLLECTION_ID, id);
        args.putSerializable(EXTRA_CONTENT_COLLECTION_TYPE, type);

        fragment.setArguments(args);
        return fragment;
    }

    public static ContentCollectionFragment newInstance(ContentCollection collection) {
        ContentCollectionFragment fragment = new ContentCollectionFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_DEEP_LINK, collection);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The options menu is requested at construction so onCreateOptionsMenu runs and can add the
     * topic item once a topic collection is known.
     */
    public ContentCollectionFragment(){
        super();
        setHasOptionsMenu(true);
    }

    @NonNull
    private List<BaseSubscriptionItem> buildItemsList(List<Topic> topics) {
        List<BaseSubscriptionItem> itemsList = new ArrayList<>();
        for (Topic topic : topics) {
            itemsList.add(new SubscriptionRowItem(topic));
        }

        return itemsList;
    }

    private void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * Sets up the collection adapter and the pull-to-refresh listeners.
     */
    private void initializeContentCollection() {
        // The same fragment identifier is checked in onOpenDetailEvent, so detail events carrying
        // another opener's identifier are ignored here.
        mAdapter = new ContentCollectionAdapter(getActivity(), getUserTheme(),
                getFragmentUniqueIdentifier());
        mRecyclerView.setAdapter(mAdapter);

        UiHelper.configureSwipeRefreshColors(mSwipeRefreshContent);
        // Both the list's pull-to-refresh and the progress view's own refresh run the same steps,
        // so a failed first load can be retried from the progress view.
        mSwipeRefreshContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                getBaseNavigationUpActivity().refreshMenuIfNeeded();
                refresh();
            }
        });

        UiHelper.configureSwipeRefreshColors(mProgressView);
        mProgressView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                getBaseNavigationUpActivity().refreshMenuIfNeeded();
                refresh();
            }
        });
    }

    /**
     * Sets the icon of the toolbar menu's first item from the collection's subscription flag. It
     * needs mLoadedCollection to be non-null and the topic item to sit at index 0.
     */
    private void initializeTopicIcon() {
        BaseNavigationUpActivity activity = getBaseNavigationUpActivity();
        if (activity != null && activity.getToolbar() != null) {
            Menu optionsMenu = activity.getToolbar().getMenu();
            if (optionsMenu != null && optionsMenu.size() > 0) {
                optionsMenu.getItem(0).setIcon(mLoadedCollection.isSubscriptionTopic()
                        ? R.drawable.bt_appbar_suscrip_activo
                        : R.drawable.bt_appbar_suscrip_normal);
            }
        }
    }

    /**
     * Also stores the saved timestamp in mLoadedCollectionTimestamp, so a restored copy keeps its
     * original age. Example: saved at 1,000 ms, now 7,000 ms, timeout 5,000 ms gives 6,000 >
     * 5,000, so the copy counts as old and is not reused. A missing timestamp reads as 0, which
     * makes the copy old unless the timeout exceeds the current epoch millis.
     */
    private boolean isLoadedCollectionOld(Bundle savedInstanceState) {
        mLoadedCollectionTimestamp = savedInstanceState.getLong(STATE_TIMESTAMP_MILLIS);

        long maxAliveMillis = getResources().getInteger(R.integer.content_collection_refresh_timeout_millis);
        long now = System.currentTimeMillis();

        return (now - mLoadedCollectionTimestamp) > maxAliveMillis;
    }

    /**
     * Valid only when the bundle exists and still holds a collection; onSaveInstanceState may have
     * stored a null one.
     */
    private boolean isSavedInstanceValid(Bundle savedInstanceState) {
        return savedInstanceState != null && savedInstanceState.getParcelable(STATE_LOADED_COLLECTION) != null;
    }

    /**
     * mLoadedCollection is set first because the indexing call and sendTagManagerRequest read it.
     * Without an attached activity, only the adapter is fed and the tag-manager request is sent.
     */
    private void load(ContentCollection contentCollection) {
        mLoadedCollection = contentCollection;
        mAdapter.setCollection(contentCollection);

        BaseNavigationUpActivity activity = getBaseNavigationUpActivity();
        if (activity != null) {
            // The indexing helper is created once and reused for later loads.
            if (mIndexingHelper == null) {
                mIndexingHelper = new AppIndexingHelper(getActivity());
            }
            mIndexingHelper.start(mLoadedCollection.getTitle(), mLoadedCollection.getPermalink());

            // An interstitial is requested only when the collection carries DFP configuration and
            // ads are enabled.
            if (contentCollection.hasDFPAdvertising()) {
                if (isAdsEnabled()) {
                    requestNewInterstitial(contentCollection);
                }
            }

            // supportInvalidateOptionsMenu makes onCreateOptionsMenu run again, so the topic item
            // can appear now that the collection's type is known.
            activity.replaceNavigationMenuFrame(contentCollection.getNavigationActiveId());
            activity.supportInvalidateOptionsMenu();
        }

        sendTagManagerRequest();
    }

    /**
     * Reads only the keys that are present, so a deep-link fragment leaves mType and mId null.
     * getArguments must be non-null, which both factories ensure.
     */
    private void loadArguments() {
        Bundle args = getArguments();

        if (args.containsKey(EXTRA_CONTENT_COLLECTION_TYPE)) {
            mType = (ContentCollectionType) args.getSerializable(EXTRA_CONTENT_COLLECTION_TYPE);
        }

        if (args.containsKey(EXTRA_CONTENT_COLLECTION_ID)) {
            mId = args.getString(EXTRA_CONTENT_COLLECTION_ID);
        }

        if (args.containsKey(EXTRA_DEEP_LINK)) {
            mLoadedCollection = args.getParcelable(EXTRA_DEEP_LINK);
        }
    }

    /**
     * Builds a banner for the STICKY position each time the view is created, destroying any
     * earlier one so only one exists at a time, and makes its container visible.
     */
    private void loadSticky() {

        DFPAdvertising dfp = new DFPAdvertising();
        DFPAdvertisingPosition position = DFPAdvertisingPosition.STICKY;
        dfp.setAdUnitBase("/00000000/news.example_APP/home/portada/");
        String adUnitId = dfp.getAdUnitId(position);
        if (mStickyBannerView != null) { mStickyBannerView.destroy(); }
        mStickyBannerView = new PublisherAdView(getContext());
        mStickyBannerView.setAdUnitId(adUnitId);
        mStickyBannerView.setAdSizes(position.getSizes());
        mStickyBannerView.loadAd(
                AdvertisingHelper.getPublisherAdRequest(dfp));
        mStickyBannerView.toString();
        stickyLayout.setAdVisibility(View.VISIBLE);
        stickyContainer.setVisibility(View.VISIBLE);
        stickyLayout.addView(mStickyBannerView);
    }

    /**
     * Shows the sticky ad and gives the list a bottom margin of the opened-ad size so the ad does
     * not cover it.
     */
    private void onFirtsScroll(){
        int margin = getResources().getDimensionPixelSize(R.dimen.opened_sticky_ad_bottom_margin);
        stickyLayout.setVisibility(View.VISIBLE);
        setMarginBottom(mSwipeRefreshContent,margin);
    }

    /**
     * Shows both spinners and starts the download, whose result arrives as
     * ContentCollectionDownloadedEvent. It returns early when detached, because it needs the views
     * and the activity.
     */
    private void refresh() {
        if (!isAdded()) { return; }

        // A ready collection (deep link) is downloaded again by its own type and id.
        if (mType == null && mId == null && mLoadedCollection != null) {
            mType = mLoadedCollection.getType();
            mId = mLoadedCollection.getId();
        }

        mSwipeRefreshContent.setRefreshing(true);
        mProgressView.setRefreshing(true);

        ContentCollectionDownloaderService.start(getActivity(), mType, mId);
    }

    /**
     * Called after load, so the adapter already holds items when the layout manager restores the
     * scroll position.
     */
    private void restoreRecyclerViewState(Bundle savedInstanceState) {
        Parcelable recyclerViewState = savedInstanceState.getParcelable(STATE_RECYCLER_VIEW_STATE);
        mRecyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }

    /**
     * Changes only the bottom margin, and only for views whose layout params support margins;
     * other views are left untouched.
     */
    public static void setMarginBottom(@NonNull View view, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.bottomMargin = bottom;
            view.requestLayout();
            p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, bottom);
        }
    }

    private void setTopicIcon() {
        if(getBaseActivity() != null) {
            initializeTopicIcon();
        }
    }

    /**
     * Shows the activity's loaded interstitial, with a listener that holds this fragment, the
     * tapped content and the loaded collection.
     */
    private void startDetailInterstitial(Content content, PublisherInterstitialAd interstitial){
        ContentCollectionInterstitialAdListener listener =
                new ContentCollectionInterstitialAdListener(
                        this, content, mLoadedCollection);
        InterstitialHelper.showInterstitial(interstitial, listener);
    }

    private void stopRefreshing() {
        mSwipeRefreshContent.setRefreshing(false);
        mProgressView.setRefreshing(false);
    }

    /**
     * Builds the whole new subscription list: it removes the loaded collection's topic if
     * subscribed, or else appends a new topic with its id and title, then passes the full list to
     * ToggleTopicTask. The icon set at the end still reflects the old flag; onToggledTopicEvent
     * updates the flag and icon when the task reports back.
     */
    private void toggleTopicState() {
        if (mLoadedCollection == null) { return; }
        SettingsManager settingsManager = getCustomApplication().getSettingsManager();
        SubscriptionsManager subscriptionsManager = getCustomApplication().getSubscriptionsManager();
        List<Topic> topics = subscriptionsManager.findAll();
        // This local shadows the field and holds the loaded collection's id.
        String mId = mLoadedCollection.getId();

        boolean isSubscription = subscriptionsManager.isSubscriptionById(mId);
        if (isSubscription) {
            for (int i = 0; i < topics.size(); i++) {
                Topic topic = topics.get(i);
                if (topic.getId().equals(mId)) {
                    topics.remove(i);
                }
            }
        } else {
            Topic topic = new Topic();
            topic.setId(mId);
            topic.setTitle(mLoadedCollection.getTitle());
            topics.add(topic);
        }

        List<BaseSubscriptionItem> subscriptionRowItems = buildItemsList(topics);
        ToggleTopicTask toggleTopicTask = new ToggleTopicTask(getActivity(),
                subscriptionRowItems, mId, settingsManager.getFcmId());
        toggleTopicTask.execute();
        setTopicIcon();
    }

    /**
     * Rereads the subscription flag from SubscriptionsManager before drawing the icon, so the icon
     * matches stored subscriptions whenever the menu is rebuilt.
     */
    private void updateTopicIconState() {

        CoreApplication coreApplication = getCustomApplication();

        if (mLoadedCollection != null && coreApplication != null) {
            SubscriptionsManager subscriptionsManager =
                    coreApplication.getSubscriptionsManager();

            mLoadedCollection
                    .setSubscriptionTopic(subscriptionsManager.isSubscriptionById(mLoadedCollection.getId()));
            setTopicIcon();
        }
    }

    /**
     * Saves ComScore's mAgree value through UtilsHelper.
     */
    public void destroyWebView(){
        UtilsHelper.saveComScoreID(ComScoreEnum.mAgree.getValue(), getContext());
    }

    /**
     * Hides the sticky container and sets the list's bottom margin to the closed-ad size.
     */
    @OnClick(R.id.closeStickyAdImageButtonHome)
    public void onCloseButtonClicked(){
        int margin = getResources().getDimensionPixelSize(R.dimen.ligatus_sticky_ad_bottom_margin);
        setMarginBottom(mSwipeRefreshContent,margin);
        stickyContainer.setVisibility(View.GONE);
        firstScroll = true;
    }

    /**
     * Downloads for another type or id are ignored. On success it stamps the time, loads the
     * collection and hides the progress view; on failure it shows the error in the progress view
     * and resets the navigation frame.
     */
    @Subscribe
    public void onContentCollectionDownloaded(ContentCollectionDownloadedEvent event) {
        if (!isAdded() || !event.isForCollection(mType, mId)) { return; }

        stopRefreshing();

        BaseNavigationUpActivity activity = getBaseNavigationUpActivity();

        if (event.isValid()) {
            mLoadedCollectionTimestamp = System.currentTimeMillis();

            load(event.getCollection());

            hideProgress();
        } else {
            Log.e(TAG, "Invalid event received");
            showError();
            activity.replaceNavigationMenuFrame();
        }
    }

    /**
     * Marks the content as read in the list; ignored when detached, when the event is invalid or
     * before the adapter exists.
     */
    @Subscribe
    public void onContentMarkedAsReadEvent(ContentMarkedAsReadEvent event) {
        if (!isAdded()) { return; }

        if (!event.isValid() || mAdapter == null) { return; }

        mAdapter.markContentAsRead(event.getContent());
    }

    /**
     * The topic menu is added only for TOPIC collections. Before any collection is loaded nothing
     * is added, and load invalidates the menu so this runs again.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (mLoadedCollection != null) {
            if (mLoadedCollection.getType() == ContentCollectionType.TOPIC) {
                inflater.inflate(R.menu.menu_content_collection, menu);
                updateTopicIconState();
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // loadArguments runs before binding so a deep-link collection is known; binding must come
        // before setAppTheme and initializeContentCollection, which use the bound views.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_content_collection, container, false);

        loadArguments();
        ButterKnife.bind(this, view);
        setAppTheme(getUserTheme());

        initializeContentCollection();
        loadSticky();

        // A fresh saved copy is shown at its old scroll position. Otherwise a handed-in deep-link
        // collection is shown without downloading, and only if neither exists does a download
        // start. A saved copy that is too old is dropped.
        if (isSavedInstanceValid(savedInstanceState) && !isLoadedCollectionOld(savedInstanceState)) {
            mLoadedCollection = savedInstanceState.getParcelable(STATE_LOADED_COLLECTION);
            stopRefreshing();
            hideProgress();
            load(mLoadedCollection);
            restoreRecyclerViewState(savedInstanceState);
        } else {
            if (mLoadedCollection != null) {
                stopRefreshing();
                hideProgress();
                load(mLoadedCollection);
            } else {
                refresh();
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the banner created in loadSticky.
        if (mStickyBannerView != null) {
            mStickyBannerView.destroy();
            mStickyBannerView = null;
        }
        super.onDestroy();
    }

    /**
     * Acts only on valid events whose opener is this fragment. It goes through the interstitial
     * only if the activity holds one that has finished loading, and otherwise opens the detail
     * directly.
     */
    @Subscribe
    public void onOpenDetailEvent(OpenDetailEvent event) {
        if (!isAdded() || !event.isValid()) { return; }
        if (!event.isForOpener(getFragmentUniqueIdentifier())) { return; }

        Content content = event.getContent();
        BaseNavigationUpActivity activity = getBaseNavigationUpActivity();
        PublisherInterstitialAd interstitial = activity.getInterstitial();
        if ((interstitial != null) && (interstitial.isLoaded())) {
            startDetailInterstitial(content, interstitial);
        } else {
            startDetailActivity(content);
        }
    }

    /**
     * notification_item is the topic toggle inflated from menu_content_collection.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.notification_item:
                toggleTopicState();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onPause() {
        if (mAdapter != null) { mAdapter.onPause(); }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null) { mAdapter.onResume(); }
    }

    /**
     * Keeps the loaded collection, when it was downloaded and the list position, which
     * onCreateView reads back while the copy is younger than the refresh timeout.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store a null collection; isSavedInstanceValid then rejects the bundle on restore.
        outState.putParcelable(STATE_LOADED_COLLECTION, mLoadedCollection);
        outState.putLong(STATE_TIMESTAMP_MILLIS, mLoadedCollectionTimestamp);
        outState.putParcelable(STATE_RECYCLER_VIEW_STATE, mRecyclerView.getLayoutManager().onSaveInstanceState());
    }

    /**
     * Rebinds every row each time the fragment starts again.
     */
    @Override public void onStart() {
        super.onStart();
        if (mAdapter != null) { mAdapter.notifyDataSetChanged(); }
    }

    /**
     * Stops indexing with the same title and permalink that load passed to start, and saves the
     * ComScore value "1".
     */
    @Override public void onStop() {
        if (mAdapter != null) { mAdapter.onDestroy(); }

        if (mIndexingHelper != null && mLoadedCollection != null) {
            mIndexingHelper
                    .stop(mLoadedCollection.getTitle(), mLoadedCollection.getPermalink());
        }

        UtilsHelper.saveComScoreID("1", getContext());

        super.onStop();
    }

    /**
     * Shows a generic error when detached or when the event is invalid. Otherwise it reacts only
     * to the loaded collection's topic, rereading the flag from SubscriptionsManager so the icon
     * and message follow what was stored.
     */
    @Subscribe
    public void onToggledTopicEvent(TopicToggledEvent event) {
        if (!isAdded() || !event.isValid()) {
            getBaseActivity().showMessage(R.string.error_has_occurred);
            return;
        }

        String id = event.getTopicId();
        if (id != null && mLoadedCollection != null && id.equals(mLoadedCollection.getId())) {
            boolean isSubscriptionTopic = getCustomApplication().getSubscriptionsManager()
                    .isSubscriptionById(id);
            mLoadedCollection.setSubscriptionTopic(isSubscriptionTopic);
            setTopicIcon();

            showMessageWithoutAction(isSubscriptionTopic
                    ? R.string.info_topic_subscribed
                    : R.string.info_topic_unsubscribed);
        }
    }

    /**
     * Creates an interstitial, starts loading it and stores it on the activity, where
     * onOpenDetailEvent later uses it once loaded. Needs an attached activity.
     */
    public void requestNewInterstitial(ContentCollection contentCollection) {
        if (contentCollection == null || !contentCollection.hasDFPAdvertising()) { return; }

        BaseNavigationUpActivity activity = getBaseNavigationUpActivity();
        PublisherInterstitialAd interstitial =
                InterstitialHelper.newInterstitial(activity, contentCollection.getDFPAdvertising());
        InterstitialHelper.loadNewInterstitial(interstitial, contentCollection.getDFPAdvertising());
        activity.setInterstitial(interstitial);
    }

    /**
     * Uses the title as the screen name, or "NOTICIA" when there is none. It only logs and sends
     * nothing when the Xiti configuration or its level is missing. Requires mLoadedCollection to
     * be non-null.
     */
    protected void sendTagManagerRequest(){
        if(mLoadedCollection.getXitiConfiguration() != null) {
            String xitiLevel = mLoadedCollection.getXitiConfiguration().getXitiLevel();
            if(xitiLevel != null) {
                String screenName = mLoadedCollection.getTitle() != null ?
                        mLoadedCollection.getTitle() : "NOTICIA";
                sendTagManagerRequest(screenName, xitiLevel);
            }
            else{
                Log.e(TAG, "xitiLevel null!");
            }
        }
        else{
            Log.e(TAG, "xitiConfiguration null!");
        }
    }

    /**
     * Needs the bound views and an attached activity for the colour lookup.
     */
    @Override public void setAppTheme(AppTheme theme) {
        mProgressView.setAppTheme(theme);
        mSwipeRefreshContent.setBackgroundColor(ContextCompat.getColor(getActivity(),
                AppThemeHelper.getBackgroundColor(theme)));
    }

    /**
     * Acts only while the progress view reports visible, since hideProgress sets it GONE after a
     * load. In that case it stops its spinner and shows the error; otherwise it only logs.
     */
    protected void showError() {
        if (mProgressView == null || !mProgressView.isVisible()) {
            Log.w(TAG, "//TODO show error dialog");
            return;
        }

        mProgressView.setRefreshing(false);
        mProgressView.showError();
    }

    /**
     * Opens the detail screen at the tapped content's position within the adapter's collection;
     * does nothing when detached.
     */
    public void startDetailActivity(Content content) {
        FragmentActivity activity = getActivity();
        if (activity == null) { return; }
        int position = mAdapter.getContentPosition(content);
        startActivity(ContentDetailActivity.from(activity, mAdapter.getCollection(), position));
    }
}
