/*
 * Turns a content collection into the flat list of row items that a list adapter shows, choosing
 * the conversion by collection type. Section, topic and monographic lists give each standard
 * content its own row on phones, and up to three per row in tablet mode. Favorites get one row per
 * content. Photo gallery and video sections pair adjacent standard entries. Every type except
 * favorites then gets ad rows: a native ad near row 12 and display ads at the top, at the bottom
 * and after fixed row counts. The settings passed to convert are held in a static field that the
 * tablet checks read during the same conversion.
 */
package com.ixvaza.veinte_minutos.adapter.content.converter;

import android.text.TextUtils;

import com.ixvaza.veinte_minutos.adapter.content.ContentCollectionAdapterSettings;
import com.ixvaza.veinte_minutos.adapter.content.item.BaseItem;
import com.ixvaza.veinte_minutos.adapter.content.item.ContentFeaturedItem;
import com.ixvaza.veinte_minutos.adapter.content.item.ContentStandardItem;
import com.ixvaza.veinte_minutos.adapter.content.item.ContentStandardTabletItem;
import com.ixvaza.veinte_minutos.adapter.content.item.DFPAdvertisingItem;
import com.ixvaza.veinte_minutos.adapter.content.item.FavoriteStandardItem;
import com.ixvaza.veinte_minutos.adapter.content.item.NativeAdItem;
import com.ixvaza.veinte_minutos.adapter.content.item.PhotoGalleryFeaturedItem;
import com.ixvaza.veinte_minutos.adapter.content.item.PhotoGalleryStandardItem;
import com.ixvaza.veinte_minutos.adapter.content.item.VideoFeaturedItem;
import com.ixvaza.veinte_minutos.adapter.content.item.VideoStandardItem;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.ContentLayout;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;
import com.ixvaza.veinte_minutos.core.PhotoGallery;
import com.ixvaza.veinte_minutos.core.Video;

import java.util.ArrayList;
import java.util.List;

public class ContentCollectionConverter {

	private static final String TAG = "ContentCollectionConv";

	/**
	 * Number of slots in one tablet row built by addStandardItem.
	 */
	private static final int NUM_STANDARD_ITEMS_TABLET = 3;
	
	//templates location for ads
	private static final int RIGHT1_ROW = 7;
	private static final int RIGHT2_ROW = 20;
	private static final int RIGHT3_ROW = 26;

	/**
	 * Index at which addNativeAd inserts the native ad on phones, and the collection index before
	 * which addStandardItem places it inside a tablet row.
	 */
	private static final int NATIVE_AD_ROW = 12;

	/**
	 * Set at the start of each convert call and read by showContentStandardTabletItem; being
	 * static, it holds the settings of the latest conversion.
	 */
	private static ContentCollectionAdapterSettings mSettings;
	
	/**
	 * Returns null for any collection type not listed below.
	 */
	public static List<BaseItem> convert(ContentCollection contentCollection, 
			ContentCollectionAdapterSettings settings) {
		
		ContentCollectionType collectionType = contentCollection.getType();
		// Stored before dispatch because the section, gallery and video converters consult it
		// through showContentStandardTabletItem.
		mSettings = settings;
		
		if (collectionType == ContentCollectionType.SECTION 
				|| collectionType == ContentCollectionType.TOPIC
				|| collectionType == ContentCollectionType.MONOGRAPHIC) {
			return convertSection(contentCollection);
		} else if (collectionType == ContentCollectionType.FAVORITES) {
			return convertFavorites(contentCollection);
		} else if (collectionType == ContentCollectionType.PHOTO_GALLERY_SECTION) {
			return convertPhotoGallerySection(contentCollection);
		} else if (collectionType == ContentCollectionType.VIDEO_SECTION || collectionType == ContentCollectionType.VIDEOLIST) {
			return convertVideoSection(contentCollection);
		}
		return null;
	}
	
	/**
	 * Featured contents get a featured row even in favorites, because the layout is tested first.
	 * Favorites never reach the tablet grouping. Other contents go to addStandardItem, which may
	 * consume several contents and returns the index of the last one used, so the loop's i++
	 * resumes after it.
	 */
	private static List<BaseItem> convertContentCollection(ContentCollection contentCol) {
		
		ContentCollectionType collectionType = contentCol.getType();
		List<BaseItem> items = new ArrayList<BaseItem>(); 
		Content content;
		
		for(int i=0; i < contentCol.size(); i++) {
			
			content = contentCol.get(i);
			
			if (content.getLayout() == ContentLayout.FEATURED) {
				items.add(new ContentFeaturedItem(content));
			} else if (collectionType == ContentCollectionType.FAVORITES) {
				items.add(new FavoriteStandardItem(content));
			} else {
				i = addStandardItem(items, content, i, contentCol);
			}
		}
		
		return items;
	}
	
	/*
	 * No advertising on favorites
	 */
	private static List<BaseItem> convertFavorites(ContentCollection contentCol) {
		
		List<BaseItem> items = convertContentCollection(contentCol);
		
		return items;
	}
	
	private static List<BaseItem> convertPhotoGallerySection(ContentCollection contentCol) {
		List<BaseItem> items = new ArrayList<BaseItem>(); 
		PhotoGallery content;
		PhotoGalleryStandardItem photoGalleryItem;
		
		// Each element is cast to PhotoGallery, so the collection must hold only galleries. A
		// standard gallery takes the next element as partner when that one is also standard, and i
		// skips it. For example, layouts S, S, S, F give a pair (0, 1), a single (2) and a
		// featured row (3).
		for(int i=0; i < contentCol.size(); i++) {
			
			content = (PhotoGallery) contentCol.get(i);
			
			if (content.getLayout() == ContentLayout.FEATURED ) {
				items.add(new PhotoGalleryFeaturedItem(content));
			} else {
				
				photoGalleryItem = new PhotoGalleryStandardItem(content);
				items.add(photoGalleryItem);
				
				PhotoGallery nextContent = i < contentCol.size()-1 ? (PhotoGallery) contentCol.get(i+1) : null;
				
				if (nextContent != null && nextContent.getLayout() == ContentLayout.STANDARD) {
					photoGalleryItem.add(nextContent);
					i++;
				}
				
			}
		}
		
		return addAdvertising(items, contentCol);
	}
	
	private static List<BaseItem> convertSection(ContentCollection contentCol) {
		
		List<BaseItem> items = convertContentCollection(contentCol);
		
		return addAdvertising(items, contentCol);
	}
	
	/**
	 * Same pairing as the photo gallery section, with every element cast to Video.
	 */
	private static List<BaseItem> convertVideoSection(ContentCollection contentCol) {
		List<BaseItem> items = new ArrayList<BaseItem>(); 
		Video content;
		VideoStandardItem videoItem;
		
		for(int i=0; i < contentCol.size(); i++) {
			
			content = (Video) contentCol.get(i);
			
			if (content.getLayout() == ContentLayout.FEATURED ) {
				items.add(new VideoFeaturedItem(content));
			} else {
				
				videoItem = new VideoStandardItem(content);
				items.add(videoItem);
				
				Video nextContent = i < contentCol.size()-1 ? (Video) contentCol.get(i+1) : null;
				
				if (nextContent != null && nextContent.getLayout() == ContentLayout.STANDARD) {
					videoItem.add(nextContent);
					i++;
				}
			}
		}
		
		return addAdvertising(items, contentCol);
	}
	
	private static List<BaseItem> addAdvertising(
			List<BaseItem> items, 
			ContentCollection contentCol) {
		
		DFPAdvertising dfpAdvertising = contentCol.getDFPAdvertising();
		
		addNativeAd(items, dfpAdvertising);
		
		// Counted after the native ad and before any display ad, so all three thresholds compare
		// against the same size.
		int numItems = items.size();
		
		// Ads go in from the highest index down so that no insertion shifts a later target. Each
		// RIGHTn ad follows the first ROW-1 entries, and at least one entry comes after it. With
		// 30 entries, RIGHT3 goes in at 25, RIGHT2 at 19 and RIGHT1 at 6; TOP then moves them to
		// 7, 21 and 28.
		if (numItems >= RIGHT3_ROW) {
			items.add(RIGHT3_ROW - 1, new DFPAdvertisingItem(dfpAdvertising, DFPAdvertisingPosition.RIGHT3));
		}
		
		if (numItems >= RIGHT2_ROW) {
			items.add(RIGHT2_ROW - 1, new DFPAdvertisingItem(dfpAdvertising, DFPAdvertisingPosition.RIGHT2));
		}
		
		if (numItems >= RIGHT1_ROW) {
			items.add(RIGHT1_ROW - 1, new DFPAdvertisingItem(dfpAdvertising, DFPAdvertisingPosition.RIGHT1));
		}
		
		// TOP and BOTTOM are added even when the list is empty.
		items.add(0, new DFPAdvertisingItem(dfpAdvertising, DFPAdvertisingPosition.TOP));
		items.add(new DFPAdvertisingItem(dfpAdvertising, DFPAdvertisingPosition.BOTTOM));
		
		return items;
	}

	/**
	 * Returns early in tablet mode, where addStandardItem places the native ad inside a row; this
	 * also leaves photo gallery and video sections with no native ad in tablet mode.
	 */
	private static void addNativeAd(
			List<BaseItem> items,
			DFPAdvertising dfpAdvertising) {
		
		if (showContentStandardTabletItem()) {
			return;
		}
		
		String unit = dfpAdvertising.getNativeAdUnitSuffix();
		
		if (!TextUtils.isEmpty(unit)) {
			// Needs more than 12 items so that at least one follows the ad; with 13 items it goes
			// in at index 12, between the twelfth and thirteenth.
			if (items.size() > NATIVE_AD_ROW) {
				items.add(NATIVE_AD_ROW, new NativeAdItem(dfpAdvertising,
						DFPAdvertisingPosition.NATIVE));
			}
		}
	}
	
	/**
	 * On phones it adds one standard row and returns location unchanged. In tablet mode it takes
	 * up to three consecutive contents whatever their layout, ignores content, and returns the
	 * index of the last content used. For example, from location 10 with an ad unit, contents 10
	 * and 11 fill two slots and 11 is returned; the next row is the native ad, 12 and 13.
	 */
	private static int addStandardItem(List<BaseItem> items, 
			Content content, int location, ContentCollection contentCol) {	
		int step = 0;
		if (showContentStandardTabletItem()) {
			int index = location;
			ContentStandardTabletItem tabletItem = new ContentStandardTabletItem();
			// Fills up to three slots with consecutive contents starting at location, with fewer at
			// the end of the collection or before a native ad that does not fit with its content.
			boolean nativeAdAdded = false;
			for (int i = 0; i < NUM_STANDARD_ITEMS_TABLET && index < contentCol.size(); i++, index++) {
				if (index == NATIVE_AD_ROW && !nativeAdAdded) {
					DFPAdvertising dfpAdvertising = contentCol.getDFPAdvertising();
					String unit = dfpAdvertising.getNativeAdUnitSuffix();
					
					if (!TextUtils.isEmpty(unit)) {
						// When the ad would fall in the third slot it is not placed here; the row
						// closes with two contents and the next call, starting at 12, puts the ad
						// first.
						if (i == NUM_STANDARD_ITEMS_TABLET - 1) {
							break;
						}
						tabletItem.add(new NativeAdItem(dfpAdvertising, DFPAdvertisingPosition.NATIVE));
						nativeAdAdded = true;
						// Undoes the coming index++ because the ad took a slot without consuming a
						// content, so content 12 fills the next slot.
						index--;
						continue;
					}
				}
				tabletItem.add(contentCol.get(index));
			}
			items.add(tabletItem);
			// index is one past the last content used, so step counts the extra contents consumed
			// beyond location.
			step = index-location-1;
		} else {
			items.add(new ContentStandardItem(content));
		}
		
		return location+step;
	}
	
	/**
	 * True for big tablets in any orientation and for ordinary tablets only in landscape; relies
	 * on convert having set mSettings.
	 */
	private static boolean showContentStandardTabletItem() {
		return mSettings.isBigTablet() || (mSettings.isTablet() && mSettings.isLandscape());
	}
}
