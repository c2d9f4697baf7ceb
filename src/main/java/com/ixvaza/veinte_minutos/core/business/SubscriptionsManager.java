/*
 * Stores and queries topic subscriptions in a SubscriptionsRepository.
 */
package com.ixvaza.veinte_minutos.core.business;

import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.repository.SubscriptionsRepository;

import java.util.List;

public class SubscriptionsManager {
    private SubscriptionsRepository mRepo;

    public SubscriptionsManager(SubscriptionsRepository repo) {
        mRepo = repo;
    }

    /**
     * Clears every stored topic through the repository.
     */
    public void clearTopics() {
        mRepo.clear();
    }

    public void saveSubscription(Topic topic) {
        mRepo.save(topic);
    }

    public List<Topic> findAll() {
        return mRepo.findAll();
    }

    /**
     * A topic counts as subscribed when the repository returns a non-null record for its id.
     */
    public boolean isSubscriptionById(String topicId) {
        return (mRepo.findById(topicId)!=null);
    }

}
