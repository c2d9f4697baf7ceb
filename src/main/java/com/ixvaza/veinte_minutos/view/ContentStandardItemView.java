/*
 * Displays one news content row as a RelativeLayout holding a thumbnail, title, publication hour,
 * comment-count text and a separator line. Construction inflates the layout, binds the children,
 * sizes the thumbnail and sets a Spanish locale on the text views. setAppTheme and setFontSize
 * restyle the row, and setContent fills it. setContent takes the title color from the theme saved
 * by the last setAppTheme, so the theme should be applied before content.
 */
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
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.helper.DateHelper;
import com.ixvaza.veinte_minutos.core.helper.FormatDateHelper;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;
import com.ixvaza.veinte_minutos.helper.UiHelper;

public class ContentStandardItemView extends RelativeLayout
   implements AppThemable, FontSizeable {

   @BindView(R.id.thumbnail_view)
   ThumbnailView mThumbnailView;
   @BindView(R.id.title)
   TextView mTitle;
   @BindView(R.id.date)
   TextView mTimestamp;
   @BindView(R.id.comment_count)
   TextView mCommentCount;
   @BindView(R.id.separator_view)
   SeparatorView mSeparator;
   private View mLayout;
   private AppTheme mTheme;

   public ContentStandardItemView(Context context) {
      super(context);
      initialize();
   }

   private void configureLocales() {
      LocaleHelper.setSpanishLocale(mCommentCount);
      LocaleHelper.setSpanishLocale(mTitle);
      LocaleHelper.setSpanishLocale(mTimestamp);
   }

   private void initialize() {
      // With this view as root, inflate attaches the layout and returns this view, so mLayout is
      // the item itself and gets the theme background.
      mLayout = RelativeLayout.inflate(getContext(), R.layout.view_content_standard_item, this);
      ButterKnife.bind(this, mLayout);
      setUpThumbnailView();
      // Locales are configured after binding because they are applied to the bound text views,
      // which are null before bind runs.
      configureLocales();
   }

   private void setCommentCountText(long commentCount) {
      mCommentCount.setText("");
   }

   private void setTitleColor(Content content){
      // Read content uses the theme's seen color and unread content the normal title color, both
      // looked up from the theme stored in mTheme.
      if (content.isReaded()){
         mTitle.setTextColor(getResources().getColor (AppThemeHelper.getContentSeentextColor(mTheme)));
      }else{
         mTitle.setTextColor(getResources().getColor(AppThemeHelper.getTitleTextColor(mTheme)));
      }
   }

   private void setUpThumbnailView() {
      // The thumbnail may use a third of the screen width, for example 360 pixels on a 1080-pixel
      // screen, as its width for 16:9 sizing.
      int width = UiHelper.getScreenWidth(getContext()) / 3;
      mThumbnailView.setAvailableWidth16_9AspectRatio(width, 0);
      mThumbnailView.setHideThumbnailSpace(true);
   }

   public void hideSeparator() {
      mSeparator.setVisibility(GONE);
   }

   @Override
   public void setAppTheme(AppTheme theme) {
      Resources res = getContext().getResources();
      mLayout.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
      mTitle.setTextColor(res.getColor(AppThemeHelper.getTitleTextColor(theme)));
      mCommentCount.setTextColor(res.getColor(AppThemeHelper.getCommentCountTextColor(theme)));
      mTimestamp.setTextColor(res.getColor(AppThemeHelper.getTimestampTextColor(theme)));

      mThumbnailView.setAppTheme(theme);
      mSeparator.setAppTheme(theme);
      // Kept so later setContent calls can pick the title color for read and unread items.
      mTheme=theme;
   }

   public void setContent(Content content) {
      setTitleColor(content);

      mTitle.setText(Html.fromHtml(content.getTitle()));
      setCommentCountText(content.getCommentCount());
      mThumbnailView.setContent(content);
      long timestamp = content.getPublicationTimestamp();
      // Only items published today show their hour; older ones hide the timestamp with GONE.
      if (DateHelper.isTodayTimestamp(timestamp)) {
         mTimestamp.setText(FormatDateHelper.formatTimestampToHour(timestamp));
         mTimestamp.setVisibility(View.VISIBLE);
      } else {
         mTimestamp.setVisibility(View.GONE);
      }
   }

   @Override
   public void setFontSize(FontSize fontSize) {
      // Title, comment count and timestamp are all sized from the same FontSize value.
      FontSizeHelper.setStandardItemTitleTextSize(fontSize, mTitle);
      FontSizeHelper.setStandardItemCommentCountTextSize(fontSize, mCommentCount);
      FontSizeHelper.setStandardTimestampTextSize(fontSize, mTimestamp);
   }
}
