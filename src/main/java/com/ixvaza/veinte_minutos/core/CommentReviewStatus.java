/*
 * Comment review states paired with integer codes: 0 deleted, 1 not deleted.
 */
package com.ixvaza.veinte_minutos.core;

public enum  CommentReviewStatus
{
    DELETED(0),
    NOT_DELETED(1);

    private int mValue;

    CommentReviewStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

}
