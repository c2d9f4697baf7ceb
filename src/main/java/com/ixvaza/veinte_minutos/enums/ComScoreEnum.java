/*
 * Pairs each constant with a fixed string value, which getValue returns. getCSUVal ignores the
 * constant and returns the ID that UtilsHelper keeps for the given Context.
 */
package com.ixvaza.veinte_minutos.enums;

import android.content.Context;

import com.ixvaza.veinte_minutos.helper.UtilsHelper;

public enum ComScoreEnum {
    /**
     * mCSUCFR and mNotAgree both hold "0", so getValue alone cannot tell them apart.
     */
    mCSUCFR ("0"),
    mNotAgree ("0"),
    mAgree ("1");

    private String cs_ucfr;

    ComScoreEnum (String csuvalue){ this.cs_ucfr = csuvalue;}

    /**
     * Every constant returns the same result for the same Context, because the constant's own
     * value is not used.
     */
    public String getCSUVal(Context context){ return UtilsHelper.getsaveComScoreID(context);}

    public  String getValue (){ return this.cs_ucfr;}

}
