/*
 * Builds the horoscope screen by hand. Each prediction becomes a HoroscopeSignItemView inside a
 * LinearLayout, and when ads are enabled, banners go at the top, after the third sign and at the
 * bottom. refresh() starts the refresh indicator and ContentDetailDownloaderService.
 * onContentDownloaded takes the matching ContentDetailDownloadedEvent and either loads the
 * horoscope and updates the navigation menu, or shows an error. Banners are kept in mAds so their
 * ad views follow the fragment's pause, resume and destroy callbacks. loadArguments must parse
 * mDate before refresh runs.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseActivity;
import com.ixvaza.veinte_minutos.activity.BaseNavigationUpActivity;
import com.ixvaza.veinte_minutos.adapter.content.item.DFPAdvertisingItem;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.ContentType;
import com.ixvaza.veinte_minutos.core.DFPAdvertising;
import com.ixvaza.veinte_minutos.core.DFPAdvertisingPosition;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.Horoscope;
import com.ixvaza.veinte_minutos.core.HoroscopeDate;
import com.ixvaza.veinte_minutos.core.HoroscopePrediction;
import com.ixvaza.veinte_minutos.event.ContentDetailDownloadedEvent;
import com.ixvaza.veinte_minutos.helper.AdvertisingHelper;
import com.ixvaza.veinte_minutos.service.ContentDetailDownloaderService;
import com.ixvaza.veinte_minutos.view.DFPAdvertisingItemView;
import com.ixvaza.veinte_minutos.view.HoroscopeSignItemView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the horoscope predictions of every sign for a given date, with ad banners between them.
 */
public class HoroscopeDetailFragment extends ContentDetailFragment<Horoscope> implements AppThemable, FontSizeable {
    private static final String TAG = "HoroscopeDetailFmt";

    @BindView(R.id.signs_layout)
    LinearLayout mSignsLayout;

    /**
     * Holds every banner added since the last load. load destroys and clears them before
     * rebuilding, so no ad view outlives its row.
     */
    private List<DFPAdvertisingItemView> mAds = new ArrayList<>();
    /**
     * A new helper is created on each load and shared by all the banners built in that load.
     */
    private AdvertisingHelper mHelper;
    /**
     * Parsed from the id in loadArguments. It is sent with the download request and used to match
     * the result event.
     */
    private HoroscopeDate mDate;

    /**
     * Wraps the ad data with its slot, appends the banner to the end of the signs layout and
     * records it for the lifecycle calls. Only the RIGHT1 slot, which sits between signs, gets
     * extra padding and a visible bottom separator.
     */
    private void addBanner(DFPAdvertising dfpAdvertising, DFPAdvertisingPosition position) {
        DFPAdvertisingItem advertisingItem = new DFPAdvertisingItem(dfpAdvertising, position);
        DFPAdvertisingItemView itemView = new DFPAdvertisingItemView(getBaseActivity(), mHelper);
        itemView.setAdvertising(advertisingItem);

        if (position == DFPAdvertisingPosition.RIGHT1) {
            itemView.setRemoveBottomSeparator(false);
            itemView.addTopBottomPaddings(position);
            itemView.showBottomSeparator();
        }

        mSignsLayout.addView(itemView);
        mAds.add(itemView);
    }

    /**
     * Releases only the publisher ad views; load is what clears the list itself.
     */
    private void destroyBanners() {
        for (DFPAdvertisingItemView ad : mAds) {
            if (ad != null && ad.getPublisherAdView() != null)
                ad.getPublisherAdView().destroy();
        }
    }

    /**
     * The arguments carry the id and the fixed HOROSCOPE content type. loadArguments reads the id
     * back and derives the date from it.
     */
    public static HoroscopeDetailFragment newInstance(String id) {
        HoroscopeDetailFragment fragment = new HoroscopeDetailFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        args.putSerializable("type", ContentType.HOROSCOPE);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Entries without a publisher ad view are skipped here, and the same holds in resumeBanners
     * and destroyBanners.
     */
    private void pauseBanners() {
        for (DFPAdvertisingItemView ad : mAds) {
            if (ad != null && ad.getPublisherAdView() != null)
                ad.getPublisherAdView().pause();
        }
    }

    private void resumeBanners() {
        String msg = "Number of banners to resume: " + mAds.size();
        for (DFPAdvertisingItemView ad : mAds) {
            if (ad != null && ad.getPublisherAdView() != null)
                ad.getPublisherAdView().resume();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Do nothing
    }

    /**
     * A horoscope without predictions leaves the current views and banners untouched. Otherwise
     * everything is rebuilt in order. With twelve predictions and ads on, the result is a TOP
     * banner, three signs, a RIGHT1 banner, nine signs and a BOTTOM banner, which makes 15
     * children. With fewer than three predictions, no RIGHT1 banner is added.
     */
    public void load(Horoscope horoscope) {
        if (!horoscope.hasPredictions())
            return;

        // The old ad views are destroyed before their references are dropped and their views
        // removed.
        destroyBanners();
        mAds.clear();
        mSignsLayout.removeAllViews();
        List<HoroscopePrediction> predictions = horoscope.getPredictions();
        AppTheme appTheme = getUserTheme();
        FontSize fontSize = getFontSize();
        BaseActivity baseActivity = getBaseActivity();
        mHelper = new AdvertisingHelper();
        DFPAdvertising dfpAdvertising = horoscope.getDFPAdvertising();
        if (isAdsEnabled()) {
            addBanner(dfpAdvertising, DFPAdvertisingPosition.TOP);
        }
        for (int i = 0; i < predictions.size(); ++i) {
            HoroscopePrediction prediction = predictions.get(i);
            HoroscopeSignItemView itemView = new HoroscopeSignItemView(baseActivity);
            itemView.setSign(prediction);
            itemView.setAppTheme(appTheme);
            itemView.setFontSize(fontSize);

            mSignsLayout.addView(itemView);
            if (i == 2 && isAdsEnabled()) {
                addBanner(dfpAdvertising, DFPAdvertisingPosition.RIGHT1);
            }
        }
        if (isAdsEnabled()) {
            addBanner(dfpAdvertising, DFPAdvertisingPosition.BOTTOM);
        }
    }

    @Override
    protected void loadArguments() {
        super.loadArguments();
        Bundle args = getArguments();

        if (args.containsKey("id")) {
            mId = args.getString("id");
            mDate = HoroscopeDate.from(mId);
        }
    }

    @Subscribe
    public void onContentDownloaded(ContentDetailDownloadedEvent event) {
        // Detached fragments ignore the event, and only a result for this id, type and date is
        // handled.
        if (isAdded()) {
            if (event.isForHoroscopeDetail(mId, mType, mDate)) {
                BaseNavigationUpActivity navigationActivity = getBaseNavigationUpActivity();

                if (event.isValid()) {
                    stopRefreshing();
                    load(event.getHoroscope());
                    // The navigation menu frame switches to the horoscope's active entry. On
                    // error, the no-argument call is used instead.
                    navigationActivity.replaceNavigationMenuFrame(event.getHoroscope().getNavigationActiveId());
                } else {
                    Log.e(TAG, "Received error event");
                    showError();
                    navigationActivity.replaceNavigationMenuFrame();
                }
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_horoscope_detail, container, false);
        loadArguments();
        ButterKnife.bind(this, view);
        loadArguments();
        setAppTheme(getUserTheme());
        setFontSize(getFontSize());
        initializeSwipeRefresh();
        // Comes last because the request needs the parsed arguments and the swipe refresh setup
        // done above.
        refresh();

        return view;
    }

    @Override
    public void onDestroy() {
        // Banners are destroyed before the superclass teardown runs.
        destroyBanners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ads pause before super.onPause, and onResume resumes them only after super.onResume,
        // which mirrors this order.
        pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeBanners();
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        // Do nothing, done by each item
    }

    @Override
    public void setFontSize(FontSize fontSize) {
        // Do nothing, done by each item
    }

    @Override
    protected void refresh() {
        String msg = "Requesting refresh, type: " + mType.getCode() + " id: " + mId + " date null: " + (mDate == null);

        // The refresh indicator starts before the download request. onContentDownloaded stops it
        // on a valid or an error result.
        startRefreshing();
        ContentDetailDownloaderService.start(getActivity(), getFragmentUniqueIdentifier(), mType, mId, mDate);
    }
}
