package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Article;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.helper.DateHelper;
import com.ixvaza.veinte_minutos.core.helper.FormatDateHelper;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;

/**
 * {@link android.view.View} subclass that implements a single featured content item.
 * This item consists of a {@link ThumbnailView} that encapsulates the article thumbnail presentation,
 * a TextView containing the article title, another one displaying the article timestamp and
 * the article's intro text.
 * It also contains a {@link SeparatorView} at it's bottom, which will render a one-pixel
 * horizontal line, needed to visually separate the current ListView item from the next one.
 */
public class ContentFeaturedItemView extends RelativeLayout implements AppThemable {
    private static final String TAG = "ContentFeaturedItemView";
    private View mLayout;

    @BindView(R.id.thumbnail_view)
    ThumbnailView mThumbnailView;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.timestamp)
    TextView mTimestamp;

    @BindView(R.id.comments)
    TextView mComments;

    @BindView(R.id.intro_text)
    TextView mIntroText;

    @BindView(R.id.separator_view)
    SeparatorView mSeparator;

    /**
     * Width in pixels used to size the thumbnail once in initialize. It must be set before
     * initialize runs.
     */
    private int mAvailableWidth;

    /**
     * Stored for setContent, which reads it for the title color. setAppTheme should therefore run
     * before setContent.
     */
    private AppTheme mTheme;

    /**
     * Class constructor that takes the Context and the width available for the thumbnail.
     *
     * @param context the Context the view is created in.
     * @param availableWidth the width available for the thumbnail, in pixels.
     */
    public ContentFeaturedItemView(Context context, int availableWidth) {
        super(context);
        this.mAvailableWidth = availableWidth;
        initialize();
    }

    private void configureLocales() {
        LocaleHelper.setSpanishLocale(mTitle);
        LocaleHelper.setSpanishLocale(mTimestamp);
        LocaleHelper.setSpanishLocale(mComments);
        LocaleHelper.setSpanishLocale(mIntroText);
    }

    /**
     * Inflates the view's layout, registers the interactive views defined in the XML file using
     * the Butterknife library and sizes the ThumbnailView to the available width.
     */
    private void initialize() {
        mLayout = inflate(getContext(), R.layout.view_content_featured_item, this);
        ButterKnife.bind(this, mLayout);
        // The thumbnail is sized only here, from the constructor width. Later layout changes do
        // not resize it.
        mThumbnailView.setAvailableWidth16_9AspectRatio(mAvailableWidth, 0);
        mThumbnailView.setHideThumbnailSpace(true);
        configureLocales();
    }

    private void loadIntroductionText(Article article){
        String log = "Loading intro text: " + article.getIntroText();

        // The intro is HTML. Visibility is restored each time because a non-article content on a
        // reused view sets it to GONE.
        mIntroText.setText(android.text.Html.fromHtml(article.getIntroText()));
        mIntroText.setVisibility(VISIBLE);
        // Not clickable, so touches on the intro reach the item row.
        mIntroText.setClickable(false);
    }

    /**
     * Clears the comment count text in the UI.
     *
     * @param commentCount the number of comments associated with the article.
     */
    private void setCommentCountText(long commentCount) {
        mComments.setText("");
    }

    private void setTimestampIfCurrentDay(Content content) {
        long timestamp = content.getPublicationTimestamp();
            // An hour is shown only for content published today. Otherwise the timestamp is hidden
            // and the comments text is padded so it starts where the timestamp was.
            if (DateHelper.isTodayTimestamp(timestamp)){
                mTimestamp.setText(FormatDateHelper.formatTimestampToHour(timestamp));
                mTimestamp.setVisibility(VISIBLE);
                mComments.setPadding(0,0,0,0);
            }else{
                mTimestamp.setVisibility(GONE);
                mComments.setPadding( getResources().getDimensionPixelSize(R.dimen.content_feat_stand_item_margin),0,0,0);
            }
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        final Resources resources = getContext().getResources();

        mTitle.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(appTheme)));
        // The background is set as a resource, not a plain color.
        mLayout.setBackgroundResource(AppThemeHelper.getBackgroundSelector(appTheme));
        mIntroText.setTextColor(resources.getColor(AppThemeHelper.getIntroTextColor(appTheme)));
        mComments.setTextColor(resources.getColor(AppThemeHelper.getCommentCountTextColor(appTheme)));
        mThumbnailView.setAppTheme(appTheme);
        mSeparator.setAppTheme(appTheme);

        this.mTheme = appTheme;
    }

    /**
     * Sets the Content object representing the content to be displayed in the ContentFeaturedItemView.
     *
     * @param content a valid Content object.
     */
    public void setContent(Content content) {
        mTitle.setText(android.text.Html.fromHtml(content.getTitle()));
        setTimestampIfCurrentDay(content);
        setCommentCountText(content.getCommentCount());
        // Only articles fill the intro text and the thumbnail. Any other type hides the intro.
        switch (content.getContentType()) {
            case ARTICLE:
                //Populate the ThumbnailView with Article data
                if(content.isReaded()){
                    // Articles already read get the seen color. Others get the normal title color,
                    // which overrides the color set in setAppTheme.
                    mTitle.setTextColor(getResources().getColor(AppThemeHelper.getContentSeentextColor(mTheme)));
                }else {
                    mTitle.setTextColor(getResources().getColor(AppThemeHelper.getTitleTextColor(mTheme)));
                }
                // The ARTICLE type is taken to mean the object is an Article. Otherwise this cast
                // throws ClassCastException.
                Article article = (Article) content;
                loadIntroductionText(article);
                mThumbnailView.setContent(article);
                break;
            default:
                mIntroText.setVisibility(View.GONE);
                break;
        }
    }
}
