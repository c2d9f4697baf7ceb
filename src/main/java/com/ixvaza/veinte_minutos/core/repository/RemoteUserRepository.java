/*
 * Declares remote user operations. Login works by Google Plus, Twitter or Facebook id, or by email
 * and password, and each of these may throw LoginException. The interface also declares logout, a
 * credential reminder by email, and a session check of an existing user.
 */
package com.ixvaza.veinte_minutos.core.repository;

import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.exception.LoginException;
import com.ixvaza.veinte_minutos.core.exception.RememberCredentialsServiceException;
import com.ixvaza.veinte_minutos.core.exception.SessionCheckException;

public interface RemoteUserRepository {

    boolean logout(User logoutUser);

    User findByGooglePlusId(String id) throws LoginException;

    boolean rememberCredentials(String email) throws RememberCredentialsServiceException;

    User findByTwitterId(String id) throws LoginException;

    User findByFacebookId(String id) throws LoginException;

    User findByUserNameAndPassword(String email, String password) throws LoginException;

    User check(User user) throws SessionCheckException;
}
