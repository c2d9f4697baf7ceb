/*
 * Contract for components that accept a FontSize and resize their text with it.
 */
package com.ixvaza.veinte_minutos;

import com.ixvaza.veinte_minutos.core.FontSize;

public interface FontSizeable {

    void setFontSize(FontSize fontSize);
}
