/*
 * Contract for components that accept an AppTheme and restyle themselves with it.
 */
package com.ixvaza.veinte_minutos;

import com.ixvaza.veinte_minutos.core.AppTheme;

public interface AppThemable {

    void setAppTheme(AppTheme theme);
}
