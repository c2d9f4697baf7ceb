/*
 * Event reporting whether a password reminder request succeeded, with an optional error message
 * that the one-argument constructor leaves null.
 */
package com.ixvaza.veinte_minutos.event;

public class RememberPasswordResultEvent extends BaseEvent {

    private Boolean mResult;
    private String mErrorMessage;

    public RememberPasswordResultEvent(Boolean result) {
        this(result, null);
    }

    public RememberPasswordResultEvent(Boolean result, String errorMessage) {
        mResult = result;
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Unboxing the Boolean result means an event built with a null result throws
     * NullPointerException here.
     */
    @Override
    public boolean isValid() {
        return mResult;
    }
}
