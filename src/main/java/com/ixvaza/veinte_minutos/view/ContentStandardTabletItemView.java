/*
 * Shows up to three items side by side in a tablet row, each placed in its own StandardItemView
 * slot. setFirstItem, setSecondItem and setThirdItem each choose by item type: content gets a new
 * ContentItemView that publishes an OpenDetailEvent when clicked, a native ad gets a
 * NativeAdTabletItemView built with the shared AdvertisingHelper, and null or any other type hides
 * the slot. setAppTheme passes the theme on to the three slots.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.content.item.NativeAdItem;
import com.ixvaza.veinte_minutos.bus.EventBus;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.StandardItem;
import com.ixvaza.veinte_minutos.event.OpenDetailEvent;
import com.ixvaza.veinte_minutos.helper.AdvertisingHelper;

public class ContentStandardTabletItemView extends LinearLayout implements AppThemable {

   @BindView(R.id.firstElement)
   StandardItemView mFirst;
   @BindView(R.id.secondElement)
   StandardItemView mSecond;
   @BindView(R.id.thirdElement)
   StandardItemView mThird;

   private final AdvertisingHelper mAdHelper;

   public ContentStandardTabletItemView(Context context, AdvertisingHelper adHelper) {
      super(context);
      mAdHelper = adHelper;
      initialize();
   }

   private void hideView(View v) {
      // INVISIBLE keeps the empty slot's space, so the other items keep their places in the row,
      // and the click listener is removed so the hidden slot does not react to taps.
      v.setVisibility(INVISIBLE);
      v.setOnClickListener(null);
   }

   private void initialize() {
      View layout = LinearLayout.inflate(getContext(), R.layout.view_content_standard_tablet_item, this);
      ButterKnife.bind(this, layout);
   }

   private void setContentView(StandardItemView standardView, final Content content, final String section) {
      // A fresh child view is created on every call and handed to the slot through setView.
      ContentItemView itemView = new ContentItemView(getContext());
      itemView.setContent(content);
      itemView.setVisibility(VISIBLE);
      itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
         // The event carries the content and section captured when the slot was filled; this here
         // is the anonymous listener, not the row view.
         EventBus.publish(this, new OpenDetailEvent(content, section));
         }
      });
      standardView.setView(itemView);
   }

   @Override
   public void setAppTheme(AppTheme theme) {
      mFirst.setAppTheme(theme);
      mSecond.setAppTheme(theme);
      mThird.setAppTheme(theme);
   }

   public void setFirstItem(StandardItem standardItem, String section) {
      if (standardItem != null) {
         // For example, a row with two contents and a null third item shows two content views and
         // leaves the third slot invisible.
         if (standardItem instanceof Content) {
            setContentView(mFirst, (Content) standardItem, section);
         } else if (standardItem instanceof NativeAdItem) {
            setNativeAdItemView(mFirst, (NativeAdItem) standardItem);
         } else {
            hideView(mFirst);
         }
      } else {
         hideView(mFirst);
      }
   }

   public void setNativeAdItemView(StandardItemView standardView, NativeAdItem adItem){
      NativeAdTabletItemView adView = new NativeAdTabletItemView(getContext(), mAdHelper);
      // The ad view is configured with the advertising and position carried by the item.
      adView.setDFPAdvertising(adItem.getAdvertising(),adItem.getAdvertisingPosition());
      standardView.setView(adView);
   }

   public void setSecondItem(StandardItem standardItem, String section) {
      if (standardItem != null) {
         if (standardItem instanceof Content) {
            setContentView(mSecond, (Content) standardItem, section);
         } else if (standardItem instanceof NativeAdItem) {
            setNativeAdItemView(mSecond, (NativeAdItem) standardItem);
         } else {
            hideView(mSecond);
         }
      } else {
         hideView(mSecond);
      }
   }

   public void setThirdItem(StandardItem standardItem, String section) {
      if (standardItem != null) {
         if (standardItem instanceof Content) {
            setContentView(mThird, (Content) standardItem, section);
         } else if (standardItem instanceof NativeAdItem) {
            setNativeAdItemView(mThird, (NativeAdItem) standardItem);
         } else {
            hideView(mThird);
         }
      } else {
         hideView(mThird);
      }
   }

}
