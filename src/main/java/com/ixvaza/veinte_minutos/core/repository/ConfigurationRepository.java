/*
 * Declares reading and storing an app configuration under a string id.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.AppConfiguration;

public interface ConfigurationRepository {

    AppConfiguration findById(String id);

    AppConfiguration save(String id, AppConfiguration configuration);
}
