/*
 * Shows one photo with its title. The view inflates its own layout into itself and binds the photo
 * and title children. setPhoto then loads the photo's thumbnail through ImageLoaderHelper and
 * copies the title into the text view. Both constructors run the same inflation, so the view can
 * be built in code or from XML.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.Photo;
import com.ixvaza.veinte_minutos.helper.ImageLoaderHelper;

import uk.co.senab.photoview.PhotoView;

public class PhotoDetailView extends RelativeLayout {

    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    @BindView(R.id.photo_title)
    TextView mTitle;

    public PhotoDetailView(Context context) {
        super(context);
        initialize();
    }

    public PhotoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        View v = inflate(getContext(), R.layout.view_photo_detail, this);
        // Binding must follow inflation, since the bound ids only exist once the layout is
        // attached to this view.
        ButterKnife.bind(this, v);
    }

    public void setPhoto(Photo photo) {
        ImageLoaderHelper.loadImage(getContext(), photo.getThumbnail(), mPhotoView, true);
        mTitle.setText(photo.getTitle());
    }
}
