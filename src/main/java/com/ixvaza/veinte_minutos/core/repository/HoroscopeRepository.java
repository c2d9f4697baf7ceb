/*
 * Declares fetching the horoscope section for a given horoscope date.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.Horoscope;
import com.ixvaza.veinte_minutos.core.HoroscopeDate;

public interface HoroscopeRepository {

    Horoscope findHoroscopeSectionByDate(HoroscopeDate date);
}
