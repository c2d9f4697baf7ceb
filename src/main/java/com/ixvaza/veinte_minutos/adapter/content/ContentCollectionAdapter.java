/*
 * Shows a collection of content as a RecyclerView list. setCollection runs the collection through
 * ContentCollectionConverter with the device settings and keeps the resulting BaseItem rows. Each
 * row's ContentItemType ordinal is its view type, and onCreateViewHolder turns it back into the
 * matching item view and holder. onBindViewHolder hands the row item to the holder's decorate. One
 * AdvertisingHelper is shared by the ad views and the tablet content views, and the hosting screen
 * forwards onPause, onResume and onDestroy to it; until setCollection runs, the list reports zero
 * rows.
 */
package com.ixvaza.veinte_minutos.adapter.content;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.veinte_minutos.adapter.content.converter.ContentCollectionConverter;
import com.ixvaza.veinte_minutos.adapter.content.holder.ContentFeaturedViewHolder;
import com.ixvaza.veinte_minutos.adapter.content.holder.ContentStandardTabletViewHolder;
import com.ixvaza.veinte_minutos.adapter.content.holder.ContentStandardViewHolder;
import com.ixvaza.veinte_minutos.adapter.content.holder.ContentViewHolder;
import com.ixvaza.veinte_minutos.adapter.content.holder.DFPAdvertisingItemHolder;
import com.ixvaza.veinte_minutos.adapter.content.holder.NativeAdViewHolder;
import com.ixvaza.veinte_minutos.adapter.content.holder.PhotoGalleryFeaturedViewHolder;
import com.ixvaza.veinte_minutos.adapter.content.holder.PhotoGalleryStandardViewHolder;
import com.ixvaza.veinte_minutos.adapter.content.holder.VideoFeaturedViewHolder;
import com.ixvaza.veinte_minutos.adapter.content.holder.VideoStandardViewHolder;
import com.ixvaza.veinte_minutos.adapter.content.item.BaseItem;
import com.ixvaza.veinte_minutos.adapter.content.item.ContentItemType;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.helper.AdvertisingHelper;
import com.ixvaza.veinte_minutos.view.ContentFeaturedItemView;
import com.ixvaza.veinte_minutos.view.ContentStandardItemView;
import com.ixvaza.veinte_minutos.view.ContentStandardTabletItemView;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;
import com.ixvaza.veinte_minutos.view.NativeAdItemView;
import com.ixvaza.veinte_minutos.view.PhotoGalleryFeaturedItemView;
import com.ixvaza.veinte_minutos.view.PhotoGalleryStandardItemView;
import com.ixvaza.veinte_minutos.view.VideoFeaturedItemView;
import com.ixvaza.veinte_minutos.view.VideoStandardItemView;

import java.util.List;

public class ContentCollectionAdapter extends RecyclerView.Adapter<ContentViewHolder>{

    private static final String TAG = "ContentCollectionAdpter";
    private Context mContext;
    private ContentCollection mCollection;
    private List<BaseItem> mItems;
    private AppTheme mTheme;
    private String mDetailOpenerId;
    /**
     * One helper shared by every ad and tablet content view this adapter creates, so the lifecycle
     * calls below reach all of them at once.
     */
    private AdvertisingHelper mAdHelper;
    private ContentCollectionAdapterSettings mSettings;
    /**
     * Cached from the collection in setCollection and read only by buildDFPItemView, so it must be
     * set before any DFP row is created.
     */
    private ContentCollectionType mCollectionType;

    public ContentCollectionAdapter(Context context, AppTheme theme,
                                    String detailOpenerId){
        mContext = context;
        mTheme = theme;
        mDetailOpenerId = detailOpenerId;
        mAdHelper = new AdvertisingHelper();
        mSettings = new ContentCollectionAdapterSettings(context);
    }

    /**
     * Section, horoscope section and topic lists keep the ad's bottom separator. Every other
     * collection type drops it, and photo gallery sections or video sections and video lists also
     * get their own bottom padding. For example, a VIDEOLIST collection yields an ad with no
     * separator and video padding.
     */
    private DFPAdvertisingItemView buildDFPItemView(){
        DFPAdvertisingItemView adView = new DFPAdvertisingItemView(mContext, mAdHelper);
        if (mCollectionType == ContentCollectionType.HOROSCOPE_SECTION || mCollectionType == ContentCollectionType.SECTION
                || mCollectionType == ContentCollectionType.TOPIC){
            adView.setRemoveBottomSeparator(false);
        }else{
            adView.setRemoveBottomSeparator(true);
            if (mCollectionType == ContentCollectionType.PHOTO_GALLERY_SECTION){
                adView.setAddPhotoGalleryBottomPadding(true);
            }else if (mCollectionType == ContentCollectionType.VIDEO_SECTION || mCollectionType == ContentCollectionType.VIDEOLIST){
                adView.setAddVideoSectionBottomPadding(true);
            }

        }

        return adView;
    }

    public ContentCollection getCollection(){
        return mCollection;
    }

    /**
     * Compares by id only and returns the index within mCollection, not a lookup in mItems, or -1
     * when no content has that id; requires setCollection to have run.
     */
    public int getContentPosition(Content content){
        for (int position = 0; position < mCollection.size(); position++){
            Content currentContent = mCollection.get(position);
            if (currentContent.getId().equals(content.getId())){
                return position;
            }
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        // Zero before setCollection so the RecyclerView can be attached before data arrives.
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type, and onCreateViewHolder decodes it with
        // values()[viewType], so both sides must keep using the same enum.
        return mItems != null ? mItems.get(position).getViewType().ordinal() : 0;
    }

    /**
     * Each item decides for itself whether it holds the content. Only rows that report a change
     * are rebound, and several rows can match the same content.
     */
    public void markContentAsRead(Content content){
        if (mItems != null){
            for (int i = 0; i < mItems.size(); i++) {
                BaseItem item = mItems.get(i);
                if (item.markContentAsRead(content)){
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Forwards the screen lifecycle to the shared ad helper; the caller must invoke these three
     * methods at the matching lifecycle points.
     */
    public void onDestroy(){
        mAdHelper.onDestroy();
    }

    public void onPause(){
        mAdHelper.onPause();
    }

    public void onResume(){
        mAdHelper.onResume();
    }

    /**
     * The type is stored before converting so that DFP rows created after the refresh pick the
     * right decoration. The whole list is replaced and redrawn, with no per-row diff.
     */
    public void setCollection(ContentCollection collection){
        mCollection = collection;
        mCollectionType = collection.getType();
        mItems = ContentCollectionConverter.convert(collection, mSettings);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        BaseItem item = mItems.get(position);
        holder.decorate(item);
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContentViewHolder holder;
        // Inverse of getItemViewType: the int is an index into the enum constants.
        ContentItemType itemType = ContentItemType.values()[viewType];
        // The RecyclerView's current width; it is 0 if the parent has not been laid out yet.
        int tabletWidth = parent.getWidth();

        switch (itemType){
            case STANDARD_CONTENT:
                ContentStandardItemView standardItemView = new ContentStandardItemView(mContext);
                holder = new ContentStandardViewHolder(standardItemView, mDetailOpenerId);
                break;
            case FEATURED_CONTENT:
                ContentFeaturedItemView featuredItemView = new ContentFeaturedItemView(mContext,
                        tabletWidth);
                holder = new ContentFeaturedViewHolder(featuredItemView, mDetailOpenerId);
                break;
            case STANDARD_PHOTOGALLERY:
                PhotoGalleryStandardItemView photoGalleryStandardItemView = new PhotoGalleryStandardItemView(mContext);
                holder =  new PhotoGalleryStandardViewHolder(photoGalleryStandardItemView, parent.getWidth(), mDetailOpenerId);
                break;
            case FEATURED_PHOTOGALLERY:
                PhotoGalleryFeaturedItemView photoGalleryFeaturedItemView = new PhotoGalleryFeaturedItemView(mContext);
                holder = new PhotoGalleryFeaturedViewHolder(photoGalleryFeaturedItemView, parent.getWidth(), mDetailOpenerId);
                break;
            case FEATURED_VIDEO:
                VideoFeaturedItemView videoFeaturedItemView = new VideoFeaturedItemView(mContext);
                holder = new VideoFeaturedViewHolder(videoFeaturedItemView, parent.getWidth(), mDetailOpenerId);
                break;
            case STANDARD_VIDEO:
                VideoStandardItemView videoStandardItemView = new VideoStandardItemView(mContext);
                holder = new VideoStandardViewHolder(videoStandardItemView, parent.getWidth(), mDetailOpenerId);
                break;
            case STANDARD_TABLET_CONTENT:
                ContentStandardTabletItemView standardTabletItemView = new ContentStandardTabletItemView(mContext, mAdHelper);
                holder = new ContentStandardTabletViewHolder(standardTabletItemView, mDetailOpenerId);
                break;
            case NATIVE_ADVERTISING:
                NativeAdItemView nativeAdView = new NativeAdItemView(mContext, mAdHelper);
                holder = new NativeAdViewHolder(nativeAdView, mDetailOpenerId);
                break;
            case DFP_ADVERTISING:
                // Built through the helper method so its separator and padding follow the current
                // collection type.
                DFPAdvertisingItemView dfpAdView = buildDFPItemView();
                holder = new DFPAdvertisingItemHolder(dfpAdView, mDetailOpenerId);
                break;
            // Any type without its own case is shown as a standard content row.
            default:
                ContentStandardItemView defaultStandardItemView = new ContentStandardItemView(mContext);
                holder = new ContentStandardViewHolder(defaultStandardItemView, mDetailOpenerId);
                break;
        }
        // The theme is set once, when the holder is created, not on every bind.
        holder.setAppTheme(mTheme);
        return holder;
    }
}
