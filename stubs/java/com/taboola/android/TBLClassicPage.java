// Stand-in for the Taboola SDK's classic page (see TBLClassicUnit): units added to it load nothing.
package com.taboola.android;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicPage {

    public void addUnitToPage(TBLClassicUnit unit, String placement, String mode, int placementType,
                              TBLClassicListener listener) {
    }
}
