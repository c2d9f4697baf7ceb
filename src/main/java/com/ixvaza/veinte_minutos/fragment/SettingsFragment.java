/*
 * Builds the settings screen: onCreateView inflates the layout, binds the views, seeds the
 * night-mode switch from stored preferences, applies the theme colors, routes every option row to
 * onClick and fills in the app version. A row tap either starts another activity, opens the
 * register address in a browser, or forwards to the switch, whose listener stores the new theme
 * and starts CoverActivity. setAppTheme and initializeVersion both write to bound views, so they
 * run only after ButterKnife.bind.
 */
package com.ixvaza.veinte_minutos.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.activity.BaseNavigationUpActivity;
import com.ixvaza.veinte_minutos.activity.CoverActivity;
import com.ixvaza.veinte_minutos.activity.FontSizeSettingsActivity;
import com.ixvaza.veinte_minutos.activity.NotificationsSettingsActivity;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FixedSectionType;
import com.ixvaza.veinte_minutos.core.UserPreferences;
import com.ixvaza.veinte_minutos.core.business.SettingsManager;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;

/**
 * {@link Fragment} subclass for Settings screen
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener, AppThemable {

    /**
     * Log tag used when the version lookup fails.
     */
    private static final String TAG = "SettingsFragment";

    /**
     * Passed together with the screen label to sendTagManagerRequest each time the view is
     * created.
     */
    private static final String XITI_LEVEL2_TAG = "28";

    /**
     * Mirrors and changes the stored theme: checked means DARK, unchecked means LIGHT.
     */
    @BindView(R.id.nightmode_switch)
    SwitchCompat nightmodeSwitch;

    // Options
    @BindView(R.id.notifications_option)
    RelativeLayout notifications_option;

    @BindView(R.id.night_mode_option)
    RelativeLayout night_mode_option;

    @BindView(R.id.font_size_option)
    RelativeLayout font_size_option;

    @BindView(R.id.register_option)
    RelativeLayout register_option;

    @BindView(R.id.version_option)
    RelativeLayout version_option;
    //...................................

    @BindView(R.id.notifications_tv)
    TextView notifications_tv;

    @BindView(R.id.nightmode_tv)
    TextView nightmode_tv;

    @BindView(R.id.fontsize_tv)
    TextView fontsize_tv;

    @BindView(R.id.register_tv)
    TextView register_tv;

    @BindView(R.id.version_tv)
    TextView version_tv;

    @BindView(R.id.version_number_tv)
    TextView version_number_tv;

    @BindView(R.id.mainlinearLayout)
    LinearLayout mainlinearLayout;
    //..............................................

    //region Initialization

    /**
     * Creates a new instance of the fragment.
     * It must be freshly-created or saved by the {@link android.app.FragmentManager}.
     *
     * @return a new instance of {@link SettingsFragment}
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    //region Private methods

    private void initializeVersion(){
        // With no activity there is no package manager to ask, so the version text keeps whatever
        // the layout gave it.
        Activity activity = getBaseActivity();
        if (activity != null) {
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                // Shown as the version name followed by the version code in parentheses.
                version_number_tv.setText(info.versionName+" ("+info.versionCode+")");
            } catch (PackageManager.NameNotFoundException e) {
                // The lookup asks for this app's own package name; if it still fails, only a log
                // entry is written and the text stays unchanged.
                Log.e(TAG, "Version name not found", e);
            }
        }
    }

    //endregion

    //endregion

    //region Interface implementation

    @Override
    public void setAppTheme(AppTheme theme) {
        // Background
        Resources resources = mainlinearLayout.getResources();
        // Each color id comes from AppThemeHelper for the given theme and is resolved through the
        // bound layout's resources, so calling this before ButterKnife.bind would fail on a null
        // view.
        mainlinearLayout.setBackgroundColor(resources.getColor(AppThemeHelper.getBackgroundColor(theme)));

        // Views
        notifications_tv.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
        nightmode_tv.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
        fontsize_tv.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
        register_tv.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
        version_tv.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));
        version_number_tv.setTextColor(resources.getColor(AppThemeHelper.getTitleTextColor(theme)));

        // Options
        notifications_option.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
        night_mode_option.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
        font_size_option.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
        register_option.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
        version_option.setBackgroundResource(AppThemeHelper.getBackgroundSelector(theme));
    }

    //endregion

    //region Public interface

    @Override
    public void onClick(View v){
        Intent intent;

        // Dispatches on the id of the tapped row; every row registered in onCreateView lands here.
        switch (v.getId()) {

            case R.id.notifications_option:

                intent = new Intent(getActivity(), NotificationsSettingsActivity.class);
                startActivity(intent);

                break;

            case R.id.night_mode_option:

                // Clicking the switch toggles it and so runs the onCheckedChanged listener set in
                // onCreateView, which means tapping the row and tapping the switch store the theme
                // the same way.
                nightmodeSwitch.performClick(); // Nightmode switch

                break;

            case R.id.font_size_option:

                intent = new Intent(getActivity(), FontSizeSettingsActivity.class);
                startActivity(intent);

                break;

            case R.id.register_option:

                // The address is read from string resources at click time and handed to whatever
                // app handles ACTION_VIEW for it.
                String url = getResources().getString(R.string.register_url);

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                startActivity(intent);

                break;

            default:
                // Other ids, including that of version_option, whose listener is also this
                // fragment, take no action.
                break;
        }

    }

    /**
     * Called when the fragment is ready to show the UI for the first time.
     *
     * @param inflater           Layout inflater
     * @param container          Container of the ui
     * @param savedInstanceState Saved instance state
     * @return the fragment view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View fragment = inflater.inflate(R.layout.fragment_settings, container, false);

        // Binding has to come before every later step here, since the switch, the option rows and
        // the text views are all used below.
        ButterKnife.bind(this, fragment);

        // Initialize title
        setToolbarTitle(getString(R.string.menu_settings_tag));

        // Initialize switch for night mode with current user theme
        final UserPreferences userPreferences = getCustomApplication().getUserPreferences();
        final SettingsManager settingsManager = getCustomApplication().getSettingsManager();
        // The switch is checked before its listener is attached, so seeding it from preferences
        // neither stores a theme nor starts CoverActivity.
        nightmodeSwitch.setChecked(userPreferences.getAppTheme(settingsManager) == AppTheme.DARK);
        nightmodeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Store the chosen theme
                userPreferences.setAppTheme(isChecked ? AppTheme.DARK : AppTheme.LIGHT, settingsManager);
                // Runs on every toggle, whether from a direct tap or from the night-mode row, so
                // each change saves the theme and then launches CoverActivity.
                startActivity(CoverActivity.from(getActivity()));
            }
        });

        // Set appropriate theme on fragment created
        setAppTheme(getUserTheme());

        // Set click listeners for options
        notifications_option.setOnClickListener(this);
        night_mode_option.setOnClickListener(this);
        font_size_option.setOnClickListener(this);
        register_option.setOnClickListener(this);
        version_option.setOnClickListener(this);

        // Initialize version option
        initializeVersion();

        // Send appropriate request msg to Tag Manager
        sendTagManagerRequest("Ajustes", XITI_LEVEL2_TAG);

        // Recharge navigation data
        BaseNavigationUpActivity activity = getBaseNavigationUpActivity();
        // The activity is checked for null before its navigation menu frame is replaced with the
        // SETTINGS fixed section.
        if (activity != null) {
            activity.replaceNavigationMenuFrameWithFixedSection(FixedSectionType.SETTINGS);
        }

        return fragment;
    }

    //endregion

}
