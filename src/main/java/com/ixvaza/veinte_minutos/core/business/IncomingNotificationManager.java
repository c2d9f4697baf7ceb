/*
 * Stores, lists, counts and deletes incoming notifications in a repository, both singly and by
 * group.
 */
package com.ixvaza.veinte_minutos.core.business;

import com.ixvaza.veinte_minutos.core.IncomingNotification;
import com.ixvaza.veinte_minutos.core.repository.NotificationRepository;

import java.util.List;

public class IncomingNotificationManager {
    private NotificationRepository mRepo;

    public IncomingNotificationManager(NotificationRepository repo){
        mRepo = repo;
    }

    public IncomingNotification save(IncomingNotification notification) {
        return mRepo.save(notification);
    }

    public List<IncomingNotification> getGroupNotifications(String group) {
        return mRepo.findByGroup(group);
    }

    /**
     * True only when the group holds more than one notification: a count of 1 gives false and 2
     * gives true.
     */
    public boolean isSummaryNotificationVisible(String groupId) {
        long notificationsNumber = mRepo.countByGroup(groupId);
        return (notificationsNumber > 1);
    }

    public void deleteGroupNotifications(String group) {
        mRepo.deleteByGroup(group);
    }

    public void deleteNotification(String id) {
        mRepo.deleteById(id);
    }
}
