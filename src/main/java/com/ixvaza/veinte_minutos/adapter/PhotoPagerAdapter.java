/*
 * Pages through a list of photos, building a new PhotoDetailView that fills the container for each
 * page and removing it when the pager destroys that page.
 */
package com.ixvaza.veinte_minutos.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.view.PhotoDetailView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter{
    private List<Photo> mPhotos;

    /***
     * Creates a new adapter
     */
    public PhotoPagerAdapter(List<Photo> photos) {
        mPhotos = photos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Photo photo = mPhotos.get(position);
        PhotoDetailView view = new PhotoDetailView(container.getContext());

        view.setPhoto(photo);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself, since instantiateItem returns the view it
        // added, so an identity check matches a page to its view.
        return view == object;
    }
}
