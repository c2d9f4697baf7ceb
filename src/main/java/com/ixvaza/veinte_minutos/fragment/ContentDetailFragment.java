/*
 * Base fragment that shows one loaded content item: it renders the body in a WebView placed inside
 * a bound frame, drives the comment button, the favorite and share actions, ad banners and an
 * interstitial, and records the item as read and indexed. Subclasses hand the item to
 * setLoadedContent, which runs loadVisibleContentMetaData when the page is visible to the user;
 * that method in turn loads the body and ads through loadAllWebviews. Lifecycle and visibility
 * callbacks pause, resume and destroy the WebView and banners, and the flags mIsWebViewLoaded and
 * adsLoaded stop those loads from repeating. A deep link taken from the hosting activity in
 * onAttach overrides the id and type read from the arguments.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;
import com.ixvaza.veinte_minutos.CoreApplication;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseNavigationUpActivity;
import com.ixvaza.veinte_minutos.activity.ContentCommentsActivity;
import com.ixvaza.veinte_minutos.async.ToggleFavoriteTask;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.DeepLink;
import com.ixvaza.veinte_minutos.core.business.FavoriteManager;
import com.ixvaza.veinte_minutos.event.ContentMarkedAsReadEvent;
import com.ixvaza.veinte_minutos.event.FavoriteToggledEvent;
import com.ixvaza.veinte_minutos.fragment.delegate.ContentDetailAdDelegate;
import com.ixvaza.veinte_minutos.helper.AppIndexingHelper;
import com.ixvaza.veinte_minutos.helper.DetailBannerAdListener;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;
import com.ixvaza.veinte_minutos.helper.IntentHelper;
import com.ixvaza.veinte_minutos.helper.InterstitialHelper;
import com.ixvaza.veinte_minutos.helper.MyJavaScriptInterface;
import com.ixvaza.veinte_minutos.helper.UiHelper;
import com.ixvaza.veinte_minutos.helper.WebViewHelper;
import com.ixvaza.veinte_minutos.view.ContentDetailWebView;
import com.ixvaza.veinte_minutos.view.ProgressView;

/**
 * Generic over the content subtype T so subclasses get their own type back from getLoadedContent;
 * the unchecked casts to T in restoreInstanceState and onFavoriteToggleEventReceived rely on the
 * stored or received object really being a T.
 */
public abstract class ContentDetailFragment<T extends Content> extends BaseFragment {

    private static final String TAG = "ContentDetailFragment";

    /**
     * Argument keys read by loadArguments; they are protected so subclasses can build bundles with
     * the same keys.
     */
    protected static final String EXTRA_CONTENT_ID = "id";
    protected static final String EXTRA_CONTENT_TYPE = "type";
    protected static final String EXTRA_IS_STARTING_POSITION = "isStartingPosition";
    protected static final String EXTRA_DEEP_LINK = "deepLink";

    /**
     * Bundle key under which restoreInstanceState looks for the parcelled content.
     */
    private static final String STATE_LOADED_CONTENT = "loadedContent";

    /**
     * Opting into the options menu makes the framework call onCreateOptionsMenu, where the content
     * actions are inflated.
     */
    public ContentDetailFragment() {
        setHasOptionsMenu(true);
    }

    private void configureFABButtonClick() {
        // The listener reads the loaded content at click time instead of capturing it, so a click
        // before loading finishes, or while no activity is attached, does nothing.
        mFABComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                T content = getLoadedContent();
                Context ctx = getActivity();
                if( content != null && ctx != null) {
                    ctx.startActivity(ContentCommentsActivity.from(ctx, content));
                }
            }
        });
    }

    private void initializeFavoriteIcon() {
        BaseNavigationUpActivity activity = getBaseNavigationUpActivity();
        if (activity != null && activity.getToolbar() != null) {
            Menu optionsMenu = activity.getToolbar().getMenu();
            if (optionsMenu != null && optionsMenu.size() > 0) {
                // The icon follows whatever favorite flag mLoadedContent carries right now; this
                // method does not consult FavoriteManager. Whichever toolbar menu item sits at
                // index 1 receives the icon, so the favorite action has to keep that position.
                int iconResId = mLoadedContent.isFavorite() ? FAVORITE_ICON_ON
                        : FAVORITE_ICON_OFF;
                optionsMenu.getItem(1)
                        .setIcon(iconResId);
            }
        }
    }

    /**
     * Touches the icon only when getBaseActivity returns an activity.
     */
    private void setFavoriteIcon() {
        if (getBaseActivity() != null) {
            initializeFavoriteIcon();
        }
    }

    /**
     * Starts the asynchronous toggle for the current item, then redraws the icon from the flag
     * mLoadedContent still holds; this method does not flip that flag.
     * onFavoriteToggleEventReceived is where a changed item replaces mLoadedContent and the icon
     * is redrawn again.
     */
    private void toggleFavoriteState() {
        if (mLoadedContent != null) {
            new ToggleFavoriteTask(getActivity(), mLoadedContent)
                    .execute();
            setFavoriteIcon();
        }
    }

    /**
     * When comments are visible the button takes the section colour for its normal, pressed and
     * ripple states, e.g. "#FF0000" parses to opaque red; a string that Color.parseColor rejects
     * falls back to R.color.primary. When comments are hidden the button is set to GONE; the
     * visible branch only recolours and leaves visibility as it is.
     */
    private void updateFABButton(T detailContent) {
        if(mFABComment == null) return;

        String message = "updateFABButton: commentsVisible: " + detailContent.isCommentsVisible();
        if(detailContent.isCommentsVisible()) {
            String colorMessage = "setting fab button color:  " + detailContent.getSectionColor();
            try {
                int color = Color.parseColor(detailContent.getSectionColor());
                mFABComment.setColorNormal(color);
                mFABComment.setColorPressed(color);
                mFABComment.setColorRipple(color);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Error while parsing color: " + detailContent.getSectionColor());
                int defaultColor = getResources().getColor(R.color.primary);
                mFABComment.setColorNormal(defaultColor);
                mFABComment.setColorPressed(defaultColor);
                mFABComment.setColorRipple(defaultColor);
            }
        }
        else{
            mFABComment.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the stored favorite state for the item's id from the application's FavoriteManager and
     * writes it onto mLoadedContent before redrawing, so the icon reflects stored state rather
     * than the flag the item carried when it was loaded.
     */
    private void updateFavoriteIconState() {
        // Setting favorites
        CoreApplication applicationContext = getCustomApplication();
        if ((null != mLoadedContent) && (null != applicationContext)) {
            FavoriteManager favoriteManager = applicationContext.getFavoriteManager();
            boolean isFavorite = favoriteManager.isFavoriteById(mLoadedContent.getId());
            mLoadedContent.setFavorite(isFavorite);
            setFavoriteIcon();
        }
    }

    @Nullable
    @BindView(R.id.progress_view)
    ProgressView mProgressView;

    /**
     * Also optional in binding, but initializeSwipeRefresh, showError, startRefreshing and
     * stopRefreshing dereference it directly, so callers of those need a layout that contains this
     * view.
     */
    @BindView(R.id.swipe_refresh_content)
    @Nullable
    SwipeRefreshLayout mSwipeRefreshContent;
    @Nullable
    @BindView(R.id.body_webview_frame)
    LinearLayout mBodyFrame;
    @Nullable
    @BindView(R.id.fab_comment)
    FloatingActionButton mFABComment;

    /**
     * Item currently shown; null until setLoadedContent or restoreInstanceState supplies it, and
     * many methods return early or skip work while it is null.
     */
    private T mLoadedContent;
    protected ContentType mType;

    protected String mId;
    private boolean mIsStartingPosition;
    /**
     * Body WebView; each loadDetailWebView call replaces it and destroyWebViews nulls it.
     */
    private WebView mWebView;

    private boolean mWebViewsDestroyed;
    /**
     * True once loadAllWebviews has started the body load; only destroyWebViews resets it, so the
     * body is not rebuilt on every resume or visibility change.
     */
    private boolean mIsWebViewLoaded;

    private DeepLink mDeepLink;
    private AppIndexingHelper mIndexingHelper;
    private ContentDetailAdDelegate mAdDelegate;

    /**
     * Set after the first ad request and never cleared in this class, so banners and the
     * interstitial are requested at most once per fragment instance.
     */
    private boolean adsLoaded = false;

    /**
     * Both overloads make the comment button follow scrolling of the given view and wire its click
     * to open the comments screen; without the button they do nothing.
     */
    protected void attachFABCommentButton(ObservableScrollView observableScrollView){
        if (mFABComment != null) {
            mFABComment.attachToScrollView(observableScrollView);
            configureFABButtonClick();
        }
    }

    protected void attachFABCommentButton(RecyclerView listView){
        if (mFABComment != null) {
            mFABComment.attachToRecyclerView(listView);
            configureFABButtonClick();
        }
    }

    /**
     * Tears down banners first, then empties the frame so the WebView is detached before
     * WebViewHelper.destroy runs. Resetting mIsWebViewLoaded lets the next loadAllWebviews build a
     * fresh WebView; adsLoaded is not reset, so ads are not requested again.
     */
    protected void destroyWebViews() {
        String title = mLoadedContent != null ? mLoadedContent.getTitle() : "";
        String message = "destroyWebViews " + title;

        if (null != mAdDelegate) {
            mAdDelegate.destroyBanners();
        }

        if (null != mBodyFrame) {
            mBodyFrame.removeAllViews();
        }

        WebViewHelper.destroy(mWebView);

        mWebView = null;
        mIsWebViewLoaded = false;
        mWebViewsDestroyed = true;
    }

    @Override
    protected BaseNavigationUpActivity getBaseNavigationUpActivity() {
        // The cast assumes the host is a BaseNavigationUpActivity; with no activity attached it
        // returns null.
        return (BaseNavigationUpActivity) getActivity();
    }

    protected DeepLink getDeepLink() {
        return mDeepLink;
    }

    protected T getLoadedContent() {
        return mLoadedContent;
    }

    protected boolean hasDeepLink() {
        return mDeepLink != null;
    }

    /**
     * Requires initializeAdHelper to have run, because mAdDelegate is used here without a null
     * check.
     */
    protected void hideAdContainers() {
        mAdDelegate.hideAdContainers();
    }

    /**
     * Routes the progress view's pull gesture to refresh() and applies the theme; with no progress
     * view or no activity nothing is set up.
     */
    protected void initialize(AppTheme appTheme) {
        final FragmentActivity activity = getActivity();
        if(mProgressView != null && activity != null) {
            UiHelper.configureSwipeRefreshColors(mProgressView);
            mProgressView.setAppTheme(appTheme);
            mProgressView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refresh();
                }
            });
        }
    }

    /**
     * Creates the ad delegate and binds its annotated views from the given root; until this runs,
     * loadAds, pauseWebViews and resumeWebViews leave banners alone.
     */
    protected void initializeAdHelper(View view) {
        mAdDelegate = new ContentDetailAdDelegate();
        ButterKnife.bind(mAdDelegate, view);
    }

    protected void initializeSwipeRefresh() {
        UiHelper.configureSwipeRefreshColors(mSwipeRefreshContent);
        mSwipeRefreshContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    protected boolean isLoadedContent() {
        return mLoadedContent != null;
    }

    /**
     * The body needs loading only when there is an item, an activity to build the WebView with,
     * and no load has started since the last destroyWebViews.
     */
    protected boolean isWebViewLoadRequired() {
        return mLoadedContent != null
                && getActivity() != null
                && !mIsWebViewLoaded;
    }

    /**
     * Requests ads once (adsLoaded) and only when the delegate exists, the item has DFP
     * advertising, ads are enabled and the page is visible to the user. Only the fragment at the
     * starting position creates an interstitial, and only while the activity holds none; storing
     * it on the activity lets other fragments of that activity find it instead of loading another.
     */
    protected void loadAds() {
        if(mLoadedContent != null) {
            Log.i("ContentDetailFragment", "loading ad:" + mLoadedContent.getTitle()
                    + " -> adsLoaded:" + adsLoaded
                    + ", mAdDelegate != null:" + (mAdDelegate != null)
                    + ",hasDFPAdvertisting:" + mLoadedContent.hasDFPAdvertising()
                    + ", isAdsEnabled:" + isAdsEnabled()
                    + ",hasVisibleHint:" + hasVisibleHint());

            if (!adsLoaded && mAdDelegate != null
                    && mLoadedContent.hasDFPAdvertising()
                    && isAdsEnabled()
                    && hasVisibleHint()) {
                Log.i("ContentDetailFragment", "loading ad:" + mLoadedContent.getTitle());
                BaseNavigationUpActivity activity = getBaseNavigationUpActivity();
                mAdDelegate.loadAdvertising(activity, mLoadedContent, new DetailBannerAdListener.Callback() {
                    @Override
                    public void execute() {
                    }
                });

                if (mIsStartingPosition && activity.getInterstitial() == null) {
                    PublisherInterstitialAd interstitial = InterstitialHelper
                            .newInterstitial(activity, mLoadedContent.getDFPAdvertising());

                    InterstitialHelper.loadNewInterstitial(interstitial,
                            mLoadedContent.getDFPAdvertising());

                    activity.setInterstitial(interstitial);
                }
                adsLoaded = true;
            }
        }
    }

    /**
     * Marks the body as loaded before loading it, so later calls from onResume or
     * loadVisibleContentMetaData do not start a second load. loadAds runs on every call and relies
     * on its own adsLoaded guard.
     */
    protected void loadAllWebviews() {
        if (isWebViewLoadRequired()) {
            String message = "Loaded all webviews content with title: "
                    + mLoadedContent.getTitle()
                    + " hasDFPAdvertising: "
                    + mLoadedContent.hasDFPAdvertising();

            mIsWebViewLoaded = true;

            loadDetailWebView(mLoadedContent);
        }

        loadAds();
    }

    /**
     * The starting-position flag defaults to true when the argument is absent. A deep link stored
     * by onAttach takes precedence: its type and content id overwrite whatever the arguments
     * supplied.
     */
    protected void loadArguments() {
        Bundle arguments = getArguments();
        mIsStartingPosition = true;

        if (arguments != null) {
            if (arguments.containsKey(EXTRA_CONTENT_ID)) {
                mId = arguments.getString(EXTRA_CONTENT_ID);
            }

            if (arguments.containsKey(EXTRA_CONTENT_TYPE)) {
                mType = (ContentType) arguments
                        .getSerializable(EXTRA_CONTENT_TYPE);
            }

            if (arguments.containsKey(EXTRA_IS_STARTING_POSITION)) {
                mIsStartingPosition = arguments
                        .getBoolean(EXTRA_IS_STARTING_POSITION);
            }
        }

        if (null != mDeepLink) {
            mType = mDeepLink.getContentType();
            mId = mDeepLink.getContent().getId();
        }
    }

    /**
     * Builds a new ContentDetailWebView on every call and swaps it into the frame before
     * destroying the previous one, so the frame never holds a destroyed view. The item is
     * remembered in content so onConfigurationChanged can rebuild the page, and the JavaScript
     * bridge is exposed to the page under the name adjustHeight.
     */
    protected void loadDetailWebView(Content loadedContent) {
        if (mBodyFrame != null) {
            String message = "starting body webView load:"
                    + loadedContent.getTitle();
            content = loadedContent;
            WebView oldWebView = mWebView;
            mWebView = new ContentDetailWebView(getActivity());

            WebViewHelper.configureDetailWebview(mWebView);

            FontSizeHelper.setWebViewTextSize(getFontSize(), mWebView);
            mBodyFrame.removeAllViews();
            mBodyFrame.addView(mWebView);
            WebViewHelper.destroy(oldWebView);

            MyJavaScriptInterface jsInterface = new MyJavaScriptInterface(getContext());
            jsInterface.setWebview(mWebView);
            mWebView.addJavascriptInterface(jsInterface, "adjustHeight");
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("https://", "http://"))).setPackage(getContext().getPackageName()));
                    }
                    catch (ActivityNotFoundException e){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    return true;
                }
            });
            WebViewHelper.loadDetailWebView(mWebView, loadedContent,
                    getUserTheme());

            String loadedMessage = "detail webView loaded:"
                    + loadedContent.getTitle();
        } else {
            Log.e(TAG, "detail webView was null");
        }
    }

    /**
     * Runs the per-view work for the shown item in order: app indexing, body and ads, recording
     * the item as read and publishing ContentMarkedAsReadEvent, the parent collection's title in
     * the toolbar, the tag manager hit, the favorite icon and the active navigation entry. It
     * repeats on each call, for example on every visibility change, and dereferences
     * getCustomApplication() and getBaseNavigationUpActivity() directly, so it must run while the
     * fragment is attached.
     */
    protected void loadVisibleContentMetaData() {
        if(mLoadedContent == null) return;
        // Created lazily once and reused; onStop stops it with the same title and permalink.
        if (mIndexingHelper == null) {
            mIndexingHelper = new AppIndexingHelper(getActivity());
        }

        mIndexingHelper.start(mLoadedContent.getTitle(),
                mLoadedContent.getPermalink());

        loadAllWebviews();

        getCustomApplication().getReadedContentManager().saveReaded(mLoadedContent);
        EventBus.publish(new ContentMarkedAsReadEvent(mLoadedContent));

        ContentCollection collection = mLoadedContent.getParentCollection();
        if (null != collection) {
            String message = "Found parent collection: " + collection.getTitle();
            setToolbarTitle(collection.getTitle());
        }

        sendTagManagerRequest();

        updateFavoriteIconState();

        getBaseNavigationUpActivity().replaceNavigationMenuFrame(
                mLoadedContent.getNavigationActiveId());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing DeepLinkProvider supplies a deep link; otherwise mDeepLink
        // stays null and the arguments alone decide id and type.
        if(context instanceof DeepLinkProvider){
            mDeepLink = ((DeepLinkProvider) context).getDeepLink();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a portrait or landscape change the page is rebuilt from the item saved in content,
        // which loadDetailWebView set when mWebView was created; other orientation values leave
        // the page as it is.
        if(mWebView != null) {
            switch (newConfig.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    loadDetailWebView(content);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    loadDetailWebView(content);
                    break;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_content_details, menu);

        updateFavoriteIconState();

        super.onCreateOptionsMenu(menu, inflater);
    }

    private Content content;

    @Override
    public void onDestroy() {
        String title = mLoadedContent != null ? mLoadedContent.getTitle() : "";
        String message = "onDestroy  title: " + title;

        destroyWebViews();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        String title = mLoadedContent != null ? mLoadedContent.getTitle() : "";
        String message = "onDestroyView  title: " + title;

        super.onDestroyView();
    }

    /**
     * Ignores invalid events and events for other items, matched by id. On a match the event's
     * content replaces mLoadedContent whole, then the icon and a saved or removed message follow
     * its new favorite flag.
     */
    protected void onFavoriteToggleEventReceived(FavoriteToggledEvent event) {
        if (event.isValid()) {
            // refresh loaded content's data
            Content changedFavoriteContent = event.getContent();
            if ((null != mLoadedContent)
                    && (mLoadedContent.getId().equals(changedFavoriteContent.getId()))) {
                mLoadedContent = (T) changedFavoriteContent;

                setFavoriteIcon();

                int infoMessage = mLoadedContent.isFavorite() ? R.string.info_favorite_saved
                        : R.string.info_favorite_removed;
                showMessageWithoutAction(infoMessage);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_share_content:
                IntentHelper.share(getActivity(), mLoadedContent);
                return true;
            case R.id.action_toggle_favorite:
                toggleFavoriteState();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        String title = mLoadedContent != null ? mLoadedContent.getTitle() : "";
        String message = "onPause  title: " + title;

        // Pauses the body and banners before the superclass pause.
        pauseWebViews();
        super.onPause();
    }

    @Override
    public void onResume() {
        String title = mLoadedContent != null ? mLoadedContent.getTitle() : "";
        String message = "onResume  title: " + title;

        super.onResume();

        // After the superclass resume, loads the body if still needed and only then resumes, so a
        // WebView created here is resumed too.
        loadAllWebviews();

        resumeWebViews();
    }

    @Override
    public void onStop() {
        String title = mLoadedContent != null ? mLoadedContent.getTitle() : "";
        String message = "onStop  title: " + title;

        // Balances mIndexingHelper.start from loadVisibleContentMetaData; skipped when indexing
        // never started or no item is loaded.
        if((null != mIndexingHelper) && (null != mLoadedContent)) {
            mIndexingHelper
                    .stop(mLoadedContent.getTitle(), mLoadedContent.getPermalink());
        }
        super.onStop();
    }

    protected void pauseWebViews() {
        String title = mLoadedContent != null ? mLoadedContent.getTitle() : "";
        String message = "pauseWebViews " + title;
        // mWebView is passed even when null; banners pause only if the ad delegate exists.
        WebViewHelper.pause(mWebView);
        if(null != mAdDelegate) {
            mAdDelegate.pauseBanners();
        }
    }

    /**
     * Pull-to-refresh from both refresh views ends here; this version only asks the activity to
     * refresh its menu, and only while the fragment is added.
     */
    protected void refresh() {
        if (isAdded()) {
            getBaseNavigationUpActivity().refreshMenuIfNeeded();
        }
    }

    /**
     * A null bundle leaves mLoadedContent as it was.
     */
    protected void restoreInstanceState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            mLoadedContent = (T) savedInstanceState
                    .getParcelable(STATE_LOADED_CONTENT);
        }
    }

    protected void resumeWebViews() {
        if (null != mWebView) {
            // resumeTimers acts on all WebViews in the process, not just this one; it is skipped
            // while mWebView is null.
            mWebView.resumeTimers();
        }
        WebViewHelper.resume(mWebView);
        if(null != mAdDelegate) {
            mAdDelegate.resumeBanners();
        }
    }

    /**
     * Sends the hit only when the item has a Xiti configuration with a level; the label is the
     * title, or "NOTICIA" when the title is null. mLoadedContent must be non-null, as in
     * loadVisibleContentMetaData, which checks it first.
     */
    protected void sendTagManagerRequest() {
        if(mLoadedContent.getXitiConfiguration()!=null
            && mLoadedContent.getXitiConfiguration().getXitiLevel() != null) {
            String xitiLabel = mLoadedContent.getTitle() != null ? mLoadedContent.getTitle() : "NOTICIA";
            String xitiLevel = mLoadedContent.getXitiConfiguration().getXitiLevel();
            sendTagManagerRequest(xitiLabel, xitiLevel);
        }
    }

    /**
     * A null item clears mLoadedContent and nothing else. For a non-null item, the navigation
     * entry is also replaced for a deep link that is not yet visible; when visible,
     * loadVisibleContentMetaData has already replaced it and it happens again here.
     */
    protected void setLoadedContent(T loadedContent) {
        String message = "setLoadedContent. mDeepLink is null: "
                + String.valueOf(mDeepLink == null);

        mLoadedContent = loadedContent;

        if (null != mLoadedContent) {

            if (hasVisibleHint()) {
                loadVisibleContentMetaData();
            }

            if (hasVisibleHint() || (null != mDeepLink)) {
                getBaseNavigationUpActivity().replaceNavigationMenuFrame(
                        mLoadedContent.getNavigationActiveId());
            }
            updateFABButton(loadedContent);
        }
    }

    @Override
    protected void setToolbarTitle(String title) {
        BaseNavigationUpActivity activity = getBaseNavigationUpActivity();
        if (activity != null) {
            activity.setToolbarTitle(title);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String title = mLoadedContent != null ? mLoadedContent.getTitle() : "";
        String message = "setUserVisibleHint " + isVisibleToUser + " title: "
                + title;

        // Becoming visible resumes the body, runs the visible-only work and the ad request, and
        // resumes banners; becoming hidden pauses body and banners.
        if (isVisibleToUser) {
            WebViewHelper.resume(mWebView);
            loadVisibleContentMetaData();
            loadAds();
            if(null != mAdDelegate) {
                mAdDelegate.resumeBanners();
            }
        } else {
            pauseWebViews();
        }
    }

    /**
     * Shows the inline error only when the progress view exists and reports itself visible;
     * otherwise it stops the swipe spinner and only logs a warning.
     */
    protected void showError() {
        mSwipeRefreshContent.setRefreshing(false);
        if ((mProgressView != null) && mProgressView.isVisible()) {
            mProgressView.setRefreshing(false);
            mProgressView.showError();
        } else {
            //TODO show error dialog
            Log.w("ContentDetailFragment", "//TODO show error dialog");
        }
    }

    /**
     * Checking isRefreshing first avoids re-setting the spinner when a pull gesture has already
     * started it.
     */
    protected void startRefreshing() {
        if (!mSwipeRefreshContent.isRefreshing()) {
            mSwipeRefreshContent.setRefreshing(true);
        }
    }

    /**
     * Stops both spinners and hides the progress view.
     */
    protected void stopRefreshing() {
        mSwipeRefreshContent.setRefreshing(false);
        if ((mProgressView != null)) {
            mProgressView.setRefreshing(false);
            mProgressView.setVisibility(View.GONE);
        }
    }

    private static final int FAVORITE_ICON_ON = R.drawable.bt_appbar_fav_activo;
    private static final int FAVORITE_ICON_OFF = R.drawable.bt_appbar_fav_normal;

    /**
     * Photo galleries, videos and horoscopes get their own subclass; every other content type
     * falls back to the article fragment.
     */
    public static ContentDetailFragment newInstance(ContentType type) {
        switch (type) {
            case PHOTO_GALLERY:
                return PhotoGalleryDetailFragment.newInstance();
            case VIDEO:
                return VideoDetailFragment.newInstance();
            case HOROSCOPE:
                // new fragment for horoscope item.
                return HoroscopeDetailFragment.newInstance("");
            default:
                return ArticleDetailFragment.newInstance();
        }
    }

    /**
     * Implemented by a host that can supply a DeepLink; onAttach reads it once.
     */
    public interface DeepLinkProvider{
        DeepLink getDeepLink();
    }
}
