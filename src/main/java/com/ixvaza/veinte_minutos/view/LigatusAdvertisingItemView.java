/*
 * Hosts a WebView ad in a list. The constructor stores the item type before initialize, which
 * inflates the layout, binds the WebView and sets it up through LigatusAdUtils.
 * LIGATUS_ADVERTISIGN_1 selects IN_FEED_1, and any other type, including null, selects IN_FEED_2.
 * The theme callback does nothing.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.content.item.ContentItemType;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.helper.LigatusAdUtils;

public class LigatusAdvertisingItemView extends FrameLayout implements AppThemable {
    private ContentItemType type;
    @BindView(R.id.wb_ligatus_ad)
    WebView mWebView;

    public LigatusAdvertisingItemView(Context context, ContentItemType type) {
        super(context);
        // Must be set before initialize, which reads it to choose the feed type.
        this.type = type;
        initialize();
    }

    private void initialize() {
        View view = inflate(getContext(), R.layout.view_ligatus_ad, this);
        ButterKnife.bind(this, view);

        if(type == ContentItemType.LIGATUS_ADVERTISIGN_1) {
            LigatusAdUtils.initializeWebView(mWebView, LigatusAdUtils.Type.IN_FEED_1);
        }else{
            LigatusAdUtils.initializeWebView(mWebView, LigatusAdUtils.Type.IN_FEED_2);
        }
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {

    }
}
