/*
 * Kinds of comment content, each with an integer code: 0, 1, or -1 for deleted.
 */
package com.ixvaza.veinte_minutos.core;

public enum  CommentContentType
{
    PARENT(0),
    CHILD(1),
    DELETED(-1);

    private int mValue;

    CommentContentType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
