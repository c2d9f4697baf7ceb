/*
 * Declares resolving a route string into a deep link target.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.DeepLink;

public interface DeepLinkRepository {

    DeepLink findByUrl(String route);
}
