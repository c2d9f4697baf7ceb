/*
 * Declares reading, saving and clearing the locally stored logged-in user.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.User;

public interface LocalUserRepository {

    User findLoggedUser();

    void saveLoggedUser(User user);

    void clear();
}
