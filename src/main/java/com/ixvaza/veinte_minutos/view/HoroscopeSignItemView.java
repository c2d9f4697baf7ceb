/*
 * One row of a horoscope list, showing the sign's name, symbol and prediction text. The
 * constructor inflates and binds the three views, then passes both text views to LocaleHelper.
 * setSign fills the row from a prediction. setAppTheme and setFontSize only restyle the two text
 * views, so they can be called in any order relative to setSign.
 */
package com.ixvaza.veinte_minutos.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.FontSizeable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.FontSize;
import com.ixvaza.veinte_minutos.core.HoroscopePrediction;
import com.ixvaza.veinte_minutos.core.HoroscopeSignType;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.FontSizeHelper;
import com.ixvaza.veinte_minutos.helper.LocaleHelper;

public class HoroscopeSignItemView extends RelativeLayout implements AppThemable, FontSizeable {
    @BindView(R.id.sign_name)
    TextView mName;
    @BindView(R.id.sign_symbol)
    ImageView mSymbol;
    @BindView(R.id.sign_description)
    TextView mDescription;

    public HoroscopeSignItemView(Context context) {
        super(context);
        initialize();
    }

    private void initialize(){
        // The layout is inflated into this view, and the bound fields come from that inflated
        // tree.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_horoscope_sign_item, this));

        LocaleHelper.setSpanishLocale(mName);
        LocaleHelper.setSpanishLocale(mDescription);
    }

    /**
     * Maps each of the twelve sign types to its drawable. A value outside these cases leaves
     * whatever image was set before. A null sign type throws NullPointerException in the switch.
     */
    private void loadSymbol(HoroscopeSignType signType){
        switch (signType){
            case ARIES:
                mSymbol.setImageResource(R.drawable.horoscope_aries);
                break;
            case TAURUS:
                mSymbol.setImageResource(R.drawable.horoscope_taurus);
                break;
            case GEMINI:
                mSymbol.setImageResource(R.drawable.horoscope_gemini);
                break;
            case CANCER:
                mSymbol.setImageResource(R.drawable.horoscope_cancer);
                break;
            case LEO:
                mSymbol.setImageResource(R.drawable.horoscope_leo);
                break;
            case VIRGO:
                mSymbol.setImageResource(R.drawable.horoscope_virgo);
                break;
            case LIBRA:
                mSymbol.setImageResource(R.drawable.horoscope_libra);
                break;
            case SCORPIO:
                mSymbol.setImageResource(R.drawable.horoscope_scorpio);
                break;
            case SAGITTARIUS:
                mSymbol.setImageResource(R.drawable.horoscope_sagittarius);
                break;
            case CAPRICORN:
                mSymbol.setImageResource(R.drawable.horoscope_capricorn);
                break;
            case AQUARIUS:
                mSymbol.setImageResource(R.drawable.horoscope_aquarius);
                break;
            case PISCES:
                mSymbol.setImageResource(R.drawable.horoscope_pisces);
                break;
        }
    }

    @Override
    public void setAppTheme(AppTheme appTheme) {
        Resources resources = getResources();
        // The name and description take separate theme colours. The symbol is not recoloured.
        mName.setTextColor(resources.getColor(AppThemeHelper.getHoroscopeSignTitleTextColor(appTheme)));
        mDescription.setTextColor(resources.getColor(AppThemeHelper.getHoroscopeBodyTextColor(appTheme)));
    }

    @Override
    public void setFontSize(FontSize fontSize) {
        // FontSizeHelper sizes the name and description separately for the chosen font size.
        FontSizeHelper.setHoroscopeSignNameTextSize(fontSize, mName);
        FontSizeHelper.setHoroscopeSignDescriptionTextSize(fontSize, mDescription);
    }

    public void setSign(HoroscopePrediction horoscopePrediction) {
        // The name is set as plain text, while the prediction text below is parsed as HTML.
        mName.setText(horoscopePrediction.getName());
        loadSymbol(horoscopePrediction.getHoroscopeSignType());
        mDescription.setText(Html.fromHtml(horoscopePrediction.getText()));
    }
}
