/*
 * Declares storage for incoming notifications grouped by a string key. It offers per-group lookup,
 * counting and deletion, plus overall size, deletion by id and clearing.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.IncomingNotification;

import java.util.List;

public interface NotificationRepository {

    List<IncomingNotification> findByGroup(String group);

    IncomingNotification save(IncomingNotification news);

    int size();

    void deleteById(String id);

    void deleteByGroup(String group);

    int countByGroup(String group);

    void clear();
}
