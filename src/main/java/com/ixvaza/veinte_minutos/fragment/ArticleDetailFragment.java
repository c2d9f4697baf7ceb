/*
 * Shows one article in detail, taking it from a deep link, from saved state or from
 * ContentDetailDownloaderService through an Otto ContentDetailDownloadedEvent. Each path ends in
 * load(), which fills the header texts, the intro WebView, the featured thumbnail, related media,
 * topics, featured articles and the recommendation widget. The intro WebView is rebuilt from
 * scratch by loadIntroWebView() on each load, on becoming visible and on an orientation change.
 * Its pause and destroy steps run before the parent's. The first scroll reveals a sticky ad layout
 * and enlarges the content's bottom margin; closing it hides the layout and sets firstScroll, so
 * scrolling cannot reveal it again.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.activity.VideoPlayerActivity;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.Video;
import com.ixvaza.veinte_minutos.core.helper.FormatDateHelper;
import com.ixvaza.veinte_minutos.event.ContentDetailDownloadedEvent;
import com.ixvaza.veinte_minutos.event.FavoriteToggledEvent;
import com.ixvaza.veinte_minutos.event.IntroWebviewLoadedEvent;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;
import com.ixvaza.veinte_minutos.helper.MyJavaScriptInterface;
import com.ixvaza.veinte_minutos.helper.WebViewHelper;
import com.ixvaza.veinte_minutos.service.ContentDetailDownloaderService;
import com.ixvaza.veinte_minutos.view.ArticleRelatedTopicsView;
import com.ixvaza.veinte_minutos.view.ContentDetailWebView;
import com.ixvaza.veinte_minutos.view.RelatedContentView;
import com.ixvaza.veinte_minutos.view.RelatedPhotogalleriesView;
import com.ixvaza.veinte_minutos.view.RelatedPhotosView;
import com.ixvaza.veinte_minutos.view.ThumbnailView;
import com.taboola.android.PublisherInfo;
import com.taboola.android.Taboola;
import com.taboola.android.TaboolaWidget;

import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Typed on Article, so getLoadedContent() returns the article being shown. AppThemable and
 * FontSizeable let theme and text size be pushed into its views.
 */
public class ArticleDetailFragment extends ContentDetailFragment<Article> implements AppThemable, FontSizeable {
    public static final String TAG = "ArticleDetailFragment";
    /**
     * Last article passed to loadIntroWebView(); onConfigurationChanged rebuilds the intro from
     * this field, not from getLoadedContent().
     */
    private Article article;
    /**
     * Becomes true on the first scroll or when the sticky ad is closed and is never reset, so
     * onFirtsScroll() runs at most once per fragment instance.
     */
    private boolean firstScroll = false;

    /**
     * Applies the Spanish locale to the three header TextViews; load() calls it before setting
     * their text.
     */
    private void configureLocale() {
        LocaleHelper.setSpanishLocale(mTitle);
        LocaleHelper.setSpanishLocale(mAuthor);
        LocaleHelper.setSpanishLocale(mTimestamp);
    }


    private void initializeAds() {
        // Any scroll change of any size counts as the first one; the flag check keeps later scroll
        // events from repeating the margin change.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!firstScroll) {
                    firstScroll = true;
                    onFirtsScroll();
                }
            }
        });
    }

    /**
     * setLoadedContent() must come first because loadAllWebviews() reads getLoadedContent() to
     * build the intro. Title and author go through Html.fromHtml, so markup in them is rendered
     * rather than shown as text. stopRefreshing() runs after every section has been filled.
     */
    private void load(Article article) {
        String message = "Loading article. article.hasFeaturedItem: " + article.hasFeaturedItem();
        setLoadedContent(article);

        configureLocale();

        mTitle.setText(Html.fromHtml(article.getTitle()));
        mAuthor.setText(Html.fromHtml(article.getAuthor()));
        mTimestamp.setText(FormatDateHelper.formatTimestamp(article.getPublicationTimestamp()));

        loadAllWebviews();
        loadAds();
        loadTaboola(article.getPermalink());

        // loadFeaturedItemThumbnail sets both views back to VISIBLE, so a later load with a
        // featured item shows them again after they were hidden here.
        if (article.hasFeaturedItem()) {
            loadFeaturedItemThumbnail(article.getFeaturedItem());
        } else {
            mThumbnailView.setVisibility(View.GONE);
            mThumbnailDescription.setVisibility(View.GONE);
        }
        loadRelatedMedia(article);
        loadRelatedTopics(article);
        loadFeaturedArticles(article);

        stopRefreshing();

    }

    private void loadFeaturedArticles(Article article) {
        List<Content> articles = article.getFeaturedContent();
        mFeaturedArticles.setAppTheme(getUserTheme());
        mFeaturedArticles.setFontSize(getFontSize());
        mFeaturedArticles.addRelatedArticles(articles);
    }

    /**
     * Only VIDEO content gets a click listener that opens the player; other types show a thumbnail
     * without one. content is final so the anonymous listener can capture it.
     */
    private void loadFeaturedItemThumbnail(final Content content) {

        mThumbnailView.setContent(content);
        mThumbnailDescription.setText(Html.fromHtml(content.getTitle()));
        mThumbnailView.setAppTheme(getUserTheme());

        if (content.getContentType() == ContentType.VIDEO) {
            // if thumbnail is a video, clicking on it should start the player.
            mThumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startVideoPlayerActivity(content);
                }
            });
        }

        mThumbnailView.setVisibility(View.VISIBLE);
        mThumbnailDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the frame is null, as it is after the binding's unbind(). Otherwise the
     * old WebView is removed and destroyed, and a new ContentDetailWebView is created, configured
     * and sized for the current font. It is then loaded with the article and theme and added to
     * the frame, so every call yields a fresh WebView.
     */
    private void loadIntroWebView(Article article) {
        if (mIntroFrame != null) {
            this.article = article;
            mIntroFrame.removeAllViews();
            WebViewHelper.destroy(mIntro);
            mIntro = null;
            mIntro = new ContentDetailWebView(getActivity());
            WebViewHelper.configureIntroductionTextWebView(mIntro);
            FontSizeHelper.setWebViewTextSize(getFontSize(), mIntro);
            mIntroFrame.removeAllViews();

            // Page script reaches MyJavaScriptInterface under the name adjustHeight, and the
            // interface is tied to this WebView instance.
            MyJavaScriptInterface myJavaScriptInterface = new MyJavaScriptInterface(getContext());
            myJavaScriptInterface.setWebview(mIntro);
            mIntro.addJavascriptInterface(myJavaScriptInterface, "adjustHeight");

            mIntro.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // An IllegalStateException from putFragment is printed and swallowed, so the
                    // WebView callback does not crash the app.
                    try {
                        getActivity()
                                .getSupportFragmentManager()
                                .putFragment(
                                        getArguments(),
                                        "FRAGMENT_TAG",
                                        new ContentCollectionFragment()
                                );
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }

                }

              // Every navigation requested from inside the intro, whatever the URL, goes to an
              // external ACTION_VIEW activity; returning true keeps the WebView from loading it
              // itself.
              @Override
              public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                return true;
              }
            });

            WebViewHelper.loadIntroWebView(mIntro, article, getUserTheme());

            mIntroFrame.addView(mIntro);
        }

    }

    private void loadPhotogalleries(Article article) {
        String message = "Detail with title " + article.getTitle() + " has photogalleries.";
        mRelatedPhotogalleries.setVisibility(View.VISIBLE);
        mRelatedPhotogalleries.setPhotoGalleriesSection(article.getRelatedPhotoGalleriesSection());
        mRelatedPhotogalleries.setPhotoGalleries(article.getRelatedPhotoGalleries());
    }

    private void loadPhotos(Article article) {
        String message = "Detail with title " + article.getTitle() + " has photos.";
        mRelatedPhotos.setVisibility(View.VISIBLE);
        mRelatedPhotos.setPhotos(article.getPhotos());

    }

    /**
     * Runs only when photos, related videos or related photogalleries exist. mRelatedMedia is
     * cleared first because loadVideos appends one thumbnail per video to it. An article with 2
     * related videos that is loaded twice therefore ends with 2 thumbnails, not 4. Photos and
     * galleries go to their own views.
     */
    private void loadRelatedMedia(Article article) {
        if (article.hasRelatedPhotogalleries() || article.hasRelatedVideos() || article.hasPhotos()) {
            String message = "Article with title " + article.getTitle() + " has related content.";
            mRelatedMedia.removeAllViews();

            if (article.hasPhotos()) {
                loadPhotos(article);
            }

            if (article.hasRelatedVideos()) {
                loadVideos(article);
            }

            if (article.hasRelatedPhotogalleries()) {
                loadPhotogalleries(article);
            }


        }

    }

    /**
     * Clearing the topics view first keeps a reload from stacking a second set of topics; theme
     * and font size are applied before the topics are handed over.
     */
    private void loadRelatedTopics(Article article) {
        if (article.hasTopics()) {
            String message = "Detail with title " + article.getTitle() + " topics.";
            mRelatedTopics.removeAllViews();
            mRelatedTopics.setAppTheme(getUserTheme());
            mRelatedTopics.setFontSize(getFontSize());
            mRelatedTopics.setTopics(article.getRelatedTopics());
        }
    }

    /**
     * Called on every load(). It initializes the Taboola SDK with the publisher info and points
     * the widget at this article's permalink. fetchContent() is called only after publisher, mode,
     * page type, placement and target type have all been set.
     */
    private void loadTaboola(String permalink) {

        Taboola.init(new PublisherInfo("YOUR_TABOOLA_PUBLISHER_ID"));

        taboolaWidget.setPublisher("YOUR_TABOOLA_PUBLISHER_ID");
        taboolaWidget.setMode("thumbnails-a-app");
        taboolaWidget.setPageType("article");
        taboolaWidget.setPageUrl(permalink);
        taboolaWidget.setPlacement("Below Article Thumbnails");
        taboolaWidget.setTargetType("mix");
        taboolaWidget.fetchContent();

    }

    /**
     * Builds one ThumbnailView per related video, using the base activity as context, and appends
     * it to mRelatedMedia.
     */
    private void loadVideos(Article article) {
        String message = "Detail with title " + article.getTitle() + " has videos.";
        BaseActivity activity = getBaseActivity();

        // video is final, so each listener captures its own item and opens that video.
        for (final Video video : article.getRelatedVideos()) {
            ThumbnailView thumbnailView = new ThumbnailView(activity);
            thumbnailView.setContent(video);
            thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startVideoPlayerActivity(video);
                }
            });
            mRelatedMedia.addView(thumbnailView);
        }
    }

    /**
     * Passing id and type as arguments lets the framework recreate the fragment with the same
     * values; the type is always ARTICLE here.
     */
    public static ArticleDetailFragment newInstance(String id, boolean isStartingPosition) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        Bundle arguments = new Bundle();

        arguments.putString("id", id);
        arguments.putSerializable("type", ContentType.ARTICLE);
        arguments.putBoolean("isStartingPosition", isStartingPosition);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Shows the sticky layout and sets the swipe-refresh content's bottom margin to
     * opened_sticky_ad_bottom_margin pixels; onCloseButtonClicked later switches it to
     * ligatus_sticky_ad_bottom_margin.
     */
    private void onFirtsScroll() {
        int margin = getResources().getDimensionPixelSize(R.dimen.opened_sticky_ad_bottom_margin);

        stickyLayout.setVisibility(View.VISIBLE);
        setMarginBottom(mSwipeRefreshContent, margin);
    }

    /**
     * Does nothing unless the view's layout params are MarginLayoutParams; only the bottom margin
     * changes, and left, top and right keep their values.
     */
    public static void setMarginBottom(@NonNull View v, int bottom) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.bottomMargin = bottom;
            v.requestLayout();
            p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, bottom);
        }
    }

    /**
     * Non-video content is logged with its type code and rejected before the cast to Video, which
     * would otherwise throw. A null activity, as when the fragment is detached, skips the launch.
     */
    private void startVideoPlayerActivity(Content content) {
        if (content.getContentType() != ContentType.VIDEO) {
            Log.w(TAG, "Trying to start video player activity for content with content type: " +
                    content.getContentType().getCode());
            return;
        }

        Context context = getActivity();
        if (context != null) {
            context.startActivity(VideoPlayerActivity.from(context, (Video) content));
        }
    }

    /**
     * The intro is removed from its frame before it is destroyed, then the parent destroys its own
     * WebViews. Nulling mIntro makes onConfigurationChanged skip rebuilding it.
     */
    @Override
    protected void destroyWebViews() {
        if (mIntroFrame != null) {
            mIntroFrame.removeAllViews();
        }
        WebViewHelper.destroy(mIntro);
        mIntro = null;

        super.destroyWebViews();
    }

    /**
     * Both the intro and the parent's WebViews load only when isWebViewLoadRequired() allows it;
     * load() and setUserVisibleHint both call here, so this check decides whether either rebuilds
     * the intro.
     */
    @Override
    protected void loadAllWebviews() {
        if (isWebViewLoadRequired()) {
            loadIntroWebView(getLoadedContent());
            super.loadAllWebviews();
        }
    }

    /**
     * Runs through the generated binding's click listener. Setting firstScroll means a later
     * scroll cannot show the sticky layout again.
     */
    @OnClick(R.id.closeStickyAdImageButton)
    public void onCloseButtonClicked() {
        int margin = getResources().getDimensionPixelSize(R.dimen.ligatus_sticky_ad_bottom_margin);

        setMarginBottom(mSwipeRefreshContent, margin);
        stickyLayout.setVisibility(View.GONE);
        firstScroll = true;
    }

    /**
     * Landscape and portrait both rebuild the intro from the stored article field. Other
     * orientation values do nothing, and so does a null mIntro, as after destroyWebViews.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // only reload webview when it's not null
        if (mIntro != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                loadIntroWebView(article);
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                loadIntroWebView(article);
            }
        }
    }

    /**
     * The event carries the identifier passed to the service in refresh(), so only the fragment
     * that asked acts on it; events arriving while the fragment is not added are dropped. An
     * invalid event replaces the navigation menu frame and shows the error view.
     */
    @Subscribe
    public void onContentDownloaded(ContentDetailDownloadedEvent event) {
        String message = "onContentDownloaded " + getFragmentUniqueIdentifier();
        if (!isAdded() || !event.isForDetail(getFragmentUniqueIdentifier())) {
            return ;
        }

        if (event.isValid()) {
            message = getFragmentUniqueIdentifier() + " managing content with id " + mId + " and title: " +
                    event.getArticle().getTitle();
            load(event.getArticle());
        } else {
            Log.e(TAG, "Received error event");
            getBaseNavigationUpActivity().replaceNavigationMenuFrame();
            showError();
        }
    }

    /**
     * Arguments are read and views bound before any view is touched, and theme and font are
     * applied before content loads. A first creation either loads a deep-linked article directly
     * or starts a download through refresh(). A recreation restores state and reloads the article
     * only if one had been loaded, without calling refresh().
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mLayout = inflater.inflate(R.layout.fragment_content_detail, container, false);

        loadArguments();

        ButterKnife.bind(this, mLayout);

        initializeAdHelper(mLayout);

        hideAdContainers();

        AppTheme appTheme = getUserTheme();
        FontSize fontSize = getFontSize();
        super.initialize(appTheme);
        this.setAppTheme(appTheme);
        this.setFontSize(fontSize);

        initializeSwipeRefresh();

        initializeAds();

        // Big tablets in landscape size the thumbnail from the screen width minus the navigation
        // drawer; all other cases use the full screen width.
        if (getCustomApplication().isBigTabletLandscape()) {
            mThumbnailView.setAvailableWidth16_9AspectRatio(getScreenWidthWithoutDrawer(), 0);
        } else {
            mThumbnailView.setAvailableWidth16_9AspectRatio(getScreenWidth(), 0);
        }

        mThumbnailView.setDisplayLargeIcons(true);

        if (savedInstanceState == null) {

            if (hasDeepLink()) {
                stopRefreshing();
                load(getDeepLink().getContentAsArticle());
                loadVisibleContentMetaData();
            } else {
                refresh();
            }

        } else {
            stopRefreshing();
            restoreInstanceState(savedInstanceState);

            if (isLoadedContent()) {
                load(getLoadedContent());
            }
        }


        return mLayout;
    }

    /**
     * After the parent handles the event, the galleries view's bookmark button is toggled once for
     * each related gallery the event matches.
     */
    @Subscribe
    public void onFavoriteToggledEvent(FavoriteToggledEvent event) {
        super.onFavoriteToggleEventReceived(event);

        if (event.isValid() && getLoadedContent() != null && getLoadedContent().getRelatedPhotoGalleries() != null) {
            List<PhotoGallery> relatedPhotoGalleries = getLoadedContent().getRelatedPhotoGalleries();
            for (int i = 0; i < relatedPhotoGalleries.size(); i++) {
                if (event.isForContent(relatedPhotoGalleries.get(i))) {
                    mRelatedPhotogalleries.toggleBookMarkButton();
                }
            }
        }
    }

    /**
     * Stops the refresh indicator once the intro of the currently loaded content reports that it
     * has loaded; events for other content, or while detached, are ignored.
     */
    @Subscribe
    public void onIntroWebviewLoaded(IntroWebviewLoadedEvent event) {
        if (!isAdded() || !event.isForContent(getLoadedContent())) {
            return;
        }
        stopRefreshing();
    }

    /**
     * The intro is paused before the parent's WebViews; resumeWebViews below keeps the same order.
     */
    @Override
    protected void pauseWebViews() {
        WebViewHelper.pause(mIntro);
        super.pauseWebViews();
    }

    /**
     * Shows the refresh indicator and runs the parent's refresh. It then asks
     * ContentDetailDownloaderService for mType and mId, tagged with this fragment's identifier,
     * and the answer arrives in onContentDownloaded.
     */
    @Override
    public void refresh() {
        String message = "Requesting refresh. Type: " + mType.getCode() +
                        " id: " + mId;

        startRefreshing();
        super.refresh();
        ContentDetailDownloaderService.start(getActivity(), getFragmentUniqueIdentifier(), mType, mId);
    }

    @Override
    protected void resumeWebViews() {
        WebViewHelper.resume(mIntro);
        super.resumeWebViews();
    }

    /**
     * Needs mLayout, so it only works after onCreateView has inflated it. Colors come from
     * AppThemeHelper resource ids. Related photogalleries and photos take the theme here; featured
     * articles, topics and the thumbnail receive it when content loads.
     */
    @Override
    public void setAppTheme(AppTheme appTheme) {
        Resources resources = mLayout.getContext().getResources();

        mLayout.setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(appTheme)));
        mThumbnailDescription.setTextColor(resources.getColor(AppThemeHelper.getPhotoFooterTextColor(appTheme)));
        mTitle.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(appTheme)));
        mAuthor.setTextColor(resources.getColor(AppThemeHelper.getAuthorTextColor(appTheme)));
        mTimestamp.setTextColor(resources.getColor(AppThemeHelper.getTimestampTextColor(appTheme)));
        mRelatedMedia.setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(appTheme)));
        mRelatedPhotogalleries.setAppTheme(appTheme);
        mRelatedPhotos.setAppTheme(appTheme);
    }

    /**
     * Only the header texts and related photos change here; the intro's text size is set when it
     * is rebuilt, and featured articles and topics get theirs when content loads.
     */
    @Override
    public void setFontSize(FontSize fontSize) {
        FontSizeHelper.setArticleTitleTextSize(fontSize, mTitle);
        FontSizeHelper.setArticleAuthorTextSize(fontSize, mAuthor);
        FontSizeHelper.setArticleThumbnailDescriptionTextSize(fontSize, mThumbnailDescription);
        FontSizeHelper.setArticleTimestampTextSize(fontSize, mTimestamp);
        mRelatedPhotos.setFontSize(fontSize);
    }

    /**
     * Becoming visible resumes the intro and may rebuild the WebViews through loadAllWebviews.
     * Becoming hidden only pauses the intro and leaves the parent's WebViews untouched.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            WebViewHelper.resume(mIntro);
            loadAllWebviews();
        } else {
            WebViewHelper.pause(mIntro);
        }
    }

    /**
     * Creates the fragment without arguments, unlike newInstance(String, boolean), so no id, type
     * or starting-position flag is set.
     */
    public static ArticleDetailFragment newInstance() {
        return new ArticleDetailFragment();
    }

    @BindView(R.id.author)
    TextView mAuthor;
    @BindView(R.id.related_articles)
    RelatedContentView mFeaturedArticles;
    @BindView(R.id.intro_webview_frame)
    LinearLayout mIntroFrame;
    /**
     * Not bound by ButterKnife: created, replaced and destroyed in code. It is null before the
     * first intro load and after destroyWebViews.
     */
    private WebView mIntro;
    /**
     * Root view inflated in onCreateView; setAppTheme takes its resources from it and colors its
     * background.
     */
    private View mLayout;
    @BindView(R.id.related_media)
    LinearLayout mRelatedMedia;
    @BindView(R.id.related_photogalleries)
    RelatedPhotogalleriesView mRelatedPhotogalleries;
    @BindView(R.id.related_photos)
    RelatedPhotosView mRelatedPhotos;
    @BindView(R.id.related_topics)
    ArticleRelatedTopicsView mRelatedTopics;
    @BindView(R.id.sv_content)
    NestedScrollView mScrollView;
    @BindView(R.id.thumbnail_description)
    TextView mThumbnailDescription;
    @BindView(R.id.thumbnail_view)
    ThumbnailView mThumbnailView;
    @BindView(R.id.pub_timestamp)
    TextView mTimestamp;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Hidden until the first scroll; the close button inside it is wired in the generated binding.
     */
    @BindView(R.id.sticky_layout)
    RelativeLayout stickyLayout;

    @BindView(R.id.taboola_widget)
    TaboolaWidget taboolaWidget;

}
