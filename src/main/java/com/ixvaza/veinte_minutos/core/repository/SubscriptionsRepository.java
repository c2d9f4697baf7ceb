/*
 * Declares storage for subscribed topics: list all, find, save, delete by id and clear.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.Topic;

import java.util.List;

public interface SubscriptionsRepository {

    List<Topic> findAll();

    Topic findById(String id);

    Topic save(Topic subscription);

    void deleteById(String id);

    void clear();
}
