/*
 * Displays one news content row inside a StandardItemView: the constructors inflate the layout and
 * bind its child views, setAppTheme colors them and keeps the theme, and setContent fills the
 * title, comment text, hour and thumbnail. setContent reads the stored theme to choose the title
 * color, so setAppTheme is expected to have run before content is set.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.helper.DateHelper;
import com.ixvaza.veinte_minutos.core.helper.FormatDateHelper;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.UiHelper;

public class ContentItemView extends StandardItemView {

   @BindView(R.id.thumbnail_view)
   ThumbnailView mThumbnailView;
   @BindView(R.id.title)
   TextView mTitle;
   @BindView(R.id.timestamp)
   TextView mTimestamp;
   @BindView(R.id.comments)
   TextView mComments;
   private View mLayout;
   private AppTheme mTheme;

   public ContentItemView(Context context) {
      super(context);
      initialize();
   }

   public ContentItemView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initialize();
   }

   private void initialize() {
      // Passing this view as the root attaches the inflated layout to it and returns this view, so
      // mLayout is the item itself and receives the theme background later.
      mLayout = FrameLayout.inflate(getContext(), R.layout.view_content_item, this);
      ButterKnife.bind(this, mLayout);
      // The thumbnail gets a quarter of the screen width as its available width for 16:9 sizing;
      // on a 1080-pixel-wide screen that is 270 pixels.
      int requiredHeight = UiHelper.getScreenWidth(getContext()) / 4;
      mThumbnailView.setAvailableWidth16_9AspectRatio(requiredHeight, 0);
   }

   private void setCommentCountText(long commentCount) {
      mComments.setText("");
   }

   private void setTimestampIfFromToday(Content content) {
      long timestamp = content.getPublicationTimestamp();
      // Only content published today shows its hour; older items hide the timestamp with GONE so
      // it takes no room in the layout.
      if (DateHelper.isTodayTimestamp(timestamp)) {
         mTimestamp.setText(FormatDateHelper.formatTimestampToHour(timestamp));
         mTimestamp.setVisibility(View.VISIBLE);
      } else {
         mTimestamp.setVisibility(View.GONE);
      }
   }

   @Override
   public void setAppTheme(AppTheme theme) {
      Resources res = getContext().getResources();
      mLayout.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
      mTitle.setTextColor(res.getColor(AppThemeHelper.getTitleTextColor(theme)));
      mTimestamp.setTextColor(res.getColor(AppThemeHelper.getTimestampTextColor(theme)));
      mComments.setTextColor(res.getColor(AppThemeHelper.getCommentsTextColor(theme)));

      mThumbnailView.setAppTheme(theme);
      mTheme=theme;
   }

   public void setContent(Content content) {
      // Read items get the theme's seen color and unread ones the normal title color, which
      // replaces the color set by setAppTheme on each bind.
      if (content.isReaded()){
         mTitle.setTextColor(getResources().getColor(AppThemeHelper.getContentSeentextColor(mTheme)));
      }else{
         mTitle.setTextColor(getResources().getColor(AppThemeHelper.getTitleTextColor(mTheme)));
      }

      // The title is parsed as HTML, so tags and entities in it render as formatted text instead
      // of literally.
      mTitle.setText(Html.fromHtml(content.getTitle()));
      setCommentCountText(content.getCommentCount());
      setTimestampIfFromToday(content);
      mThumbnailView.setContent(content);
   }
}
