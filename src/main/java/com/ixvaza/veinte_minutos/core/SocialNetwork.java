/*
 * Lists the supported social networks, each mapped to the code string used for it.
 */
package com.ixvaza.veinte_minutos.core;

public enum SocialNetwork {
    FACEBOOK("facebook"),
    GOOGLEPLUS("google"),
    TWITTER("twitter");

    private String mCode;

    SocialNetwork(String code) {
        mCode = code;
    }

    public String getCode(){
        return mCode;
    }
}
