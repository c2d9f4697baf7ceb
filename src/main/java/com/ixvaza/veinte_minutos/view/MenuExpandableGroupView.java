/*
 * Builds one expandable group of the navigation menu: a header with a title and an indicator, and
 * a content area with one tappable row per child of a NavigationMenuItem. setMenuItem must run
 * before setAppTheme, because setAppTheme calls getMainColor and reads mMenuItem. setAppTheme then
 * fixes the colors that show, hide and selectChild reuse. Expanding and collapsing act on an inner
 * ExpandableLayout inflated from the layout, and child taps are passed out through
 * OnChildClickListener.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.expandablelayout.library.ExpandableLayout;
import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.NavigationMenuItem;
import com.ixvaza.veinte_minutos.core.NavigationMenuItemType;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.ResourcesHelper;

public class MenuExpandableGroupView extends ExpandableLayout implements AppThemable {

    private static final String TAG = "MenuExpandableGroupView";

    public interface OnChildClickListener {
        void onChildClick(NavigationMenuItem navigationMenuItem);
    }

    /**
     * The color fields are filled by setAppTheme and stay 0 until it runs. The header default is
     * transparent and the selected header takes the main color. When the item has no main color,
     * the child selected color equals the default black.
     */
    private int mHeaderDefaultBackground;
    private int mHederSelectedBackground;
    private int mChildDefaultTextColor;
    private int mChildSelectedTextColor;

    private ExpandableLayout mExpandableLayout;
    private TextView mHeaderTitle;
    private ImageView mIndicator;
    private LinearLayout mItemContainer;
    private OnChildClickListener mChildClickListener;
    private NavigationMenuItem mMenuItem;
    private AppTheme mTheme;

    public MenuExpandableGroupView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Returns the item's own color when it has one that Color.parseColor accepts; for example,
     * "#FF0000" gives opaque red. An unparsable code is dropped and the theme background color is
     * used instead, so mTheme must be set for that fallback.
     */
    private int getMainColor() {
        String logMessage = "getMainColor. Navigation item "+mMenuItem.getTitle()+" has color: "+mMenuItem.hasMainColor();

        if (mMenuItem.hasMainColor()) {
            try {
                return Color.parseColor(mMenuItem.getMainColor());
            } catch (final IllegalArgumentException iae) {
                String errorMessage = "Wrong color code: "+ mMenuItem.getMainColor();
            }
        }

        return getResources().getColor(AppThemeHelper.getBackgroundColor(mTheme));
    }

    private void initialize() {
        View rootView = RelativeLayout.inflate(getContext(), R.layout.menu_expandable_item, this);

        mExpandableLayout = (ExpandableLayout) rootView.findViewById(R.id.expandableLayout);

        // Registering a listener makes the container clickable, so taps on it are consumed here
        // and trigger nothing. Header and indicator taps come through the setters below.
        rootView.findViewById(R.id.group_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mHeaderTitle = (TextView) mExpandableLayout.getHeaderLayout().findViewById(R.id.header_item);
        mIndicator = (ImageView) mExpandableLayout.getHeaderLayout().findViewById(R.id.indicator);
        mItemContainer = (LinearLayout) mExpandableLayout.getContentLayout().findViewById(R.id.expanded_item_container);
    }

    /**
     * The indicator is hidden when the children list is null or empty.
     */
    private void initializeIndicatorVisibility() {
        if (mMenuItem.getChildren()==null ||
                mMenuItem.getChildren().size()==0) {
            mIndicator.setVisibility(GONE);
        } else {
            mIndicator.setVisibility(VISIBLE);
        }
    }

    /**
     * Passing false makes setIndicatorDrawable fill the indicator with the main color. The title
     * turns white over an item color and black otherwise, on the selected background computed in
     * setAppTheme.
     */
    private void markHeaderAsSelected() {
        setIndicatorDrawable(false);

        if (mMenuItem.hasMainColor()) {
            mHeaderTitle.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            mHeaderTitle.setTextColor(getResources().getColor(android.R.color.black));
        }

        mHeaderTitle.setBackgroundColor(mHederSelectedBackground);
    }

    /**
     * The indicator background is reset too, because the selected state painted it with the main
     * color.
     */
    private void markHeaderAsUnselected() {
        setIndicatorDrawable(true);
        mHeaderTitle.setTextColor(getResources().getColor(android.R.color.black));
        mHeaderTitle.setBackgroundColor(mHeaderDefaultBackground);
        mIndicator.setBackgroundColor(mHeaderDefaultBackground);
    }

    /**
     * Only when the flag is false is the background set to getMainColor and the drawable tinted
     * with SRC_ATOP. The tint is white over an item color and black otherwise, so the glyph stays
     * readable on the fill.
     */
    private void setIndicatorDrawable(boolean selected) {
        Resources r = getResources();
        mIndicator.setImageDrawable(ResourcesHelper.getDrawable(r, AppThemeHelper.getIndicatorDrawable(mTheme, selected)));

        if (!selected) {
            mIndicator.setBackgroundColor(getMainColor());
            if (mMenuItem.hasMainColor()) {
                mIndicator.getDrawable().setColorFilter(r.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else {
                mIndicator.getDrawable().setColorFilter(r.getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public boolean containsChild(String navigationId) {
        return mMenuItem != null &&
                mMenuItem.containsChild(navigationId);
    }

    public NavigationMenuItem getItem() {
        return mMenuItem;
    }

    public String getItemNavigationId() {
        return mMenuItem!=null? mMenuItem.getNavigationId():null;
    }

    public String getItemTitle() {
        return mMenuItem!=null? mMenuItem.getTitle():null;
    }

    public NavigationMenuItemType getItemType() {
        return mMenuItem!=null? mMenuItem.getType():null;
    }

    /**
     * Collapsing also resets the header and every child row to default colors. A reopened group
     * therefore shows no selected child until selectChild runs again.
     */
    @Override
    public void hide() {
        String logMessage = "hidding: "+mMenuItem.getTitle();
        mExpandableLayout.hide();

        markHeaderAsUnselected();
        unselectAllChilds();
    }

    /**
     * Unlike containsChild, this has no null guard, so setMenuItem must have run first.
     */
    public boolean isItemOrContainsChild(String navigationId) {
        return mMenuItem.getNavigationId().equals(navigationId) ||
                mMenuItem.containsChild(navigationId);
    }

    /**
     * Each row's tag is the child item set in setMenuItem. The row with the matching navigation id
     * gets the selected color and the others get the default. Without a main color both are black,
     * so selection shows no visible change.
     */
    public void selectChild(String navigationId) {
        String logMessage = "Selecting child navigation id:"+navigationId+" in parent: "+mMenuItem.getTitle()+" child count: "+mItemContainer.getChildCount();

        if (mItemContainer.getChildCount()>0) {
            for (int i = 0; i < mItemContainer.getChildCount(); i++) {
                View v = mItemContainer.getChildAt(i);
                NavigationMenuItem navigationMenuItem = (NavigationMenuItem) v.getTag();
                TextView view = (TextView) v.findViewById(R.id.expanded_item);

                if (navigationMenuItem.getNavigationId().equals(navigationId)) {
                    view.setTextColor(mChildSelectedTextColor);
                } else {
                    view.setTextColor(mChildDefaultTextColor);
                }
            }
        }
    }

    /**
     * mTheme is stored first because getMainColor falls back on it. Child rows are not recolored
     * here.
     */
    @Override
    public void setAppTheme(AppTheme theme) {
        mTheme = theme;
        Resources r = getResources();
        mHeaderDefaultBackground = r.getColor(android.R.color.transparent);

        mHederSelectedBackground = getMainColor();
        mChildDefaultTextColor = r.getColor(android.R.color.black);

        if (mMenuItem.hasMainColor()) {
            mChildSelectedTextColor = getMainColor();
        } else {
            mChildSelectedTextColor = mChildDefaultTextColor;
        }

        mHeaderTitle.setTextColor(getResources().getColor(AppThemeHelper.getTitleTextColor(mTheme)));
        mHeaderTitle.setBackgroundColor(mHeaderDefaultBackground);
        mIndicator.setBackgroundColor(mHeaderDefaultBackground);

        setIndicatorDrawable(true);
    }

    public void setChildClickListener(OnChildClickListener listener) {
        mChildClickListener = listener;
    }

    public void setHeaderTitleClickListener(OnClickListener listener) {
        mHeaderTitle.setOnClickListener(listener);
    }

    public void setIndicatorClickListener(OnClickListener listener) {
        mIndicator.setOnClickListener(listener);
    }

    /**
     * getChildren must not be null, since the loop reads its size. Each row is inflated
     * unattached, tagged with its child for selectChild, and then added. Rows are appended without
     * clearing the container, so a second call adds rows after the old ones. Taps read
     * mChildClickListener at tap time, so a listener set later still applies.
     */
    public void setMenuItem(final NavigationMenuItem menuItem) {
        String logMessage = "setMenuItem. "+menuItem.getTitle();

        mMenuItem = menuItem;
        mHeaderTitle.setText(mMenuItem.getTitle());

        final Resources r = getResources();

        for (int j = 0; j< mMenuItem.getChildren().size(); j++) {
            final NavigationMenuItem child = mMenuItem.getChildren().get(j);
            View childView = LayoutInflater.from(getContext()).inflate(R.layout.menu_expanded_item, mItemContainer, false);
            TextView childTitle = (TextView) childView.findViewById(R.id.expanded_item);
            childTitle.setText(child.getTitle());
            childTitle.setTextColor(r.getColor(AppThemeHelper.getTitleTextColor(mTheme)));

            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChildClickListener!=null) {
                        mChildClickListener.onChildClick(child);
                    }
                }
            });

            childView.setTag(child);
            mItemContainer.addView(childView);
        }

        initializeIndicatorVisibility();
    }

    @Override
    public void show() {
        String logMessage = "showing: "+mMenuItem.getTitle();

        mExpandableLayout.show();
        markHeaderAsSelected();
    }

    /**
     * The choice follows the inner layout's open state, and each branch also updates the header
     * colors.
     */
    public void toggle() {
        if (mExpandableLayout.isOpened()) {
            hide();
        } else {
            show();
        }
    }

    public void unselectAllChilds() {
        String logMessage = "unselecting all childs  in parent: "+mMenuItem.getTitle()+" child count: "+mItemContainer.getChildCount();

        if (mItemContainer.getChildCount()>0) {
            for (int i = 0; i < mItemContainer.getChildCount(); i++) {
                View v = mItemContainer.getChildAt(i);
                TextView view = (TextView) v.findViewById(R.id.expanded_item);
                view.setTextColor(mChildDefaultTextColor);
            }
        }
    }
}
