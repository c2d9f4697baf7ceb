/*
 * Carries the type of a fixed section that was clicked. It does not override isValid, so it is
 * always valid.
 */
package com.ixvaza.veinte_minutos.event;

import com.ixvaza.veinte_minutos.core.FixedSectionType;

public class FixedSectionClickedEvent extends BaseEvent {

    private FixedSectionType mType;

    public FixedSectionClickedEvent(FixedSectionType type) {
        mType = type;
    }

    public FixedSectionType getType() {
        return mType;
    }
}
