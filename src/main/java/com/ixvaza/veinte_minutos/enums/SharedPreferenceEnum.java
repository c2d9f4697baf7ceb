/*
 * Declares two bare constants with no fields or methods.
 */
package com.ixvaza.veinte_minutos.enums;

public enum SharedPreferenceEnum {

    keys,
    mComScoreID

}
