/*
 * Lets the user pick one of four font sizes and applies the choice at once. onCreate binds the
 * views and themes them. It draws each option's sample text and radio label at that option's own
 * size, then checks the button for the stored size and remembers that size as the old one. Each
 * click on a radio button or on its row goes through onClick, which writes the size to the
 * settings manager, records it as the new size and pushes it into user preferences. Leaving by
 * back or by the up arrow restarts the cover screen only when the new size differs from the size
 * shown on entry.
 */
package com.ixvaza.veinte_minutos.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.UserPreferences;
import com.ixvaza.veinte_minutos.core.business.SettingsManager;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;

public class FontSizeSettingsActivity extends BaseNavigationUpActivity implements AppThemable, View.OnClickListener {

    @BindView(R.id.mainlinearLayout)
    LinearLayout mainlinearLayout;

    @BindView(R.id.fontsize_rb1)
    RadioButton fontsize_rb1;
    @BindView(R.id.fontsize_rb2)
    RadioButton fontsize_rb2;
    @BindView(R.id.fontsize_rb3)
    RadioButton fontsize_rb3;
    @BindView(R.id.fontsize_rb4)
    RadioButton fontsize_rb4;

    @BindView(R.id.linlay_rb1)
    LinearLayout linlay_rb1;
    @BindView(R.id.linlay_rb2)
    LinearLayout linlay_rb2;
    @BindView(R.id.linlay_rb3)
    LinearLayout linlay_rb3;
    @BindView(R.id.linlay_rb4)
    LinearLayout linlay_rb4;

    @BindView(R.id.textview_rb1)
    TextView textview_rb1;
    @BindView(R.id.textview_rb2)
    TextView textview_rb2;
    @BindView(R.id.textview_rb3)
    TextView textview_rb3;
    @BindView(R.id.textview_rb4)
    TextView textview_rb4;


    /**
     * Size stored when the screen opened; onBackPressed compares mNewFontSize with it to decide
     * whether the cover must be restarted.
     */
    private FontSize mOldFontSize;
    /**
     * Last size picked on this screen. It stays null until the first click, so a user who just
     * looks and leaves causes no restart.
     */
    private FontSize mNewFontSize;

    /**
     * Gives each option a live preview: row N's sample text and radio label are both drawn at
     * FONT_SIZE_N, so row 3 shows FONT_SIZE_3.
     */
    private void initializeFontSizeExamples() {
        FontSize fs1 = FontSize.FONT_SIZE_1;
        FontSizeHelper.setSettingsFontSize(fs1, textview_rb1);

        FontSize fs2 = FontSize.FONT_SIZE_2;
        FontSizeHelper.setSettingsFontSize(fs2, textview_rb2);

        FontSize fs3 = FontSize.FONT_SIZE_3;
        FontSizeHelper.setSettingsFontSize(fs3, textview_rb3);

        FontSize fs4 = FontSize.FONT_SIZE_4;
        FontSizeHelper.setSettingsFontSize(fs4, textview_rb4);


        FontSizeHelper.setSettingsFontSize(fs1, fontsize_rb1);
        FontSizeHelper.setSettingsFontSize(fs2, fontsize_rb2);
        FontSizeHelper.setSettingsFontSize(fs3, fontsize_rb3);
        FontSizeHelper.setSettingsFontSize(fs4, fontsize_rb4);
    }

    /**
     * Pushes mNewFontSize into user preferences through the settings manager; it relies on onClick
     * having set that field first.
     */
    private void setAppFontSize() {
        UserPreferences userPreferences = getCustomApplication().getUserPreferences();
        SettingsManager settingsManager = getCustomApplication().getSettingsManager();

        userPreferences.setFontSize(mNewFontSize,settingsManager);
    }


    @Override
   public void onBackPressed() {

        // super handles the back navigation first, and only then may the cover screen be started.
        super.onBackPressed();
        // Restart the cover only when a new size was picked
        if (mNewFontSize != null && mNewFontSize != mOldFontSize){
            Intent intent = CoverActivity.from(this);
            startActivity(intent);
        }
    }


    /**
     * Single handler for all eight listeners set in onCreate. A radio case stores the size, checks
     * its own button, unchecks the other three and records the new size. A row case calls
     * performClick, which re-enters this method with the matching radio button, so a tap anywhere
     * on row 2 acts like a tap on its button.
     */
    @Override
    public void onClick(View view) {

        SettingsManager settingsManager = getCustomApplication().getSettingsManager();

        switch (view.getId()) {
            case R.id.fontsize_rb1:
                FontSize fontSize1 = FontSize.FONT_SIZE_1;
                settingsManager.setFontSize(fontSize1);
                mNewFontSize = fontSize1;
                fontsize_rb1.setChecked(true);
                fontsize_rb2.setChecked(false);
                fontsize_rb3.setChecked(false);
                fontsize_rb4.setChecked(false);
                break;
            case R.id.fontsize_rb2:
                FontSize fontSize2 = FontSize.FONT_SIZE_2;
                settingsManager.setFontSize(fontSize2);
                mNewFontSize = fontSize2;
                fontsize_rb1.setChecked(false);
                fontsize_rb2.setChecked(true);
                fontsize_rb3.setChecked(false);
                fontsize_rb4.setChecked(false);
                break;
            case R.id.fontsize_rb3:
                FontSize fontSize3 = FontSize.FONT_SIZE_3;
                settingsManager.setFontSize(fontSize3);
                mNewFontSize = fontSize3;
                fontsize_rb1.setChecked(false);
                fontsize_rb2.setChecked(false);
                fontsize_rb3.setChecked(true);
                fontsize_rb4.setChecked(false);
                break;
            case R.id.fontsize_rb4:
                FontSize fontSize4 = FontSize.FONT_SIZE_4;
                settingsManager.setFontSize(fontSize4);
                mNewFontSize = fontSize4;
                fontsize_rb1.setChecked(false);
                fontsize_rb2.setChecked(false);
                fontsize_rb3.setChecked(false);
                fontsize_rb4.setChecked(true);
                break;
            case R.id.linlay_rb1:
                fontsize_rb1.performClick();
               break;
            case R.id.linlay_rb2:
                fontsize_rb2.performClick();
                break;
            case R.id.linlay_rb3:
                fontsize_rb3.performClick();
                break;
            case R.id.linlay_rb4:
                fontsize_rb4.performClick();
                break;
        }
        // Runs for every click. A row tap reaches it twice, once inside the nested call from
        // performClick and once here, both times with the same mNewFontSize.
        setAppFontSize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fontsize_settings);

        // Views must be bound before the theme and the examples touch them, because every call
        // below uses the bound fields.
        ButterKnife.bind(this);

        initializeToolbar(getString(R.string.font_size_settings));
        // The theme is applied after binding, since setAppTheme colours the bound layout, radio
        // buttons and text views.
        setAppTheme(getUserTheme());

        initializeFontSizeExamples();

        //Row layouts @ Touch
        linlay_rb1.setOnClickListener(this);
        linlay_rb2.setOnClickListener(this);
        linlay_rb3.setOnClickListener(this);
        linlay_rb4.setOnClickListener(this);

        //Radio buttons @ Touch
        fontsize_rb1.setOnClickListener(this);
        fontsize_rb2.setOnClickListener(this);
        fontsize_rb3.setOnClickListener(this);
        fontsize_rb4.setOnClickListener(this);

        UserPreferences userPreferences = getCustomApplication().getUserPreferences();
        SettingsManager settingsManager = getCustomApplication().getSettingsManager();

        FontSize fontSize = userPreferences.getFontSize(settingsManager);
        // The stored size becomes the baseline. If the user taps that same size again,
        // mNewFontSize equals it and back does not restart the cover.
        mOldFontSize = fontSize;

        // Only the matching button is set checked here. This does not go through onClick, so
        // nothing is written back to settings.
        switch (fontSize) {
            case FONT_SIZE_1:
                fontsize_rb1.setChecked(true);
                break;
            case FONT_SIZE_2:
                fontsize_rb2.setChecked(true);
                break;
            case FONT_SIZE_3:
                fontsize_rb3.setChecked(true);
                break;
            case FONT_SIZE_4:
                fontsize_rb4.setChecked(true);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow goes through onBackPressed, so it also runs the cover restart check; the
        // item is then still passed to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * AppThemeHelper returns colours as resource ids, which are resolved through the layout's
     * Resources. One title colour goes to all eight labels, so the radio text and the samples
     * match.
     */
    @Override
    public void setAppTheme(AppTheme theme) {

        Resources resources = mainlinearLayout.getResources();

        int color = AppThemeHelper.getBackgroundColor(theme);
        mainlinearLayout.setBackgroundColor(resources.getColor(color));

        int titleTextColor = AppThemeHelper.getTitleTextColor(theme);
        fontsize_rb1.setTextColor(resources.getColor(titleTextColor));
        fontsize_rb2.setTextColor(resources.getColor(titleTextColor));
        fontsize_rb3.setTextColor(resources.getColor(titleTextColor));
        fontsize_rb4.setTextColor(resources.getColor(titleTextColor));

        textview_rb1.setTextColor(resources.getColor(titleTextColor));
        textview_rb2.setTextColor(resources.getColor(titleTextColor));
        textview_rb3.setTextColor(resources.getColor(titleTextColor));
        textview_rb4.setTextColor(resources.getColor(titleTextColor));
    }
}
