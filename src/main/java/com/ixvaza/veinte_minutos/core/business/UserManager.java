/*
 * Signs users in and out against a remote repository and keeps the current user in a local
 * repository. The login and session-check paths store a non-null result through saveLoggedUser,
 * which clears the local store first. Logout reads the local user before clearing it. Exceptions
 * from the remote calls propagate, and nothing is saved locally when they do.
 */
package com.ixvaza.veinte_minutos.core.business;

import com.ixvaza.veinte_minutos.core.SocialNetwork;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.exception.LoginException;
import com.ixvaza.veinte_minutos.core.exception.RememberCredentialsServiceException;
import com.ixvaza.veinte_minutos.core.exception.SessionCheckException;
import com.ixvaza.veinte_minutos.core.repository.LocalUserRepository;
import com.ixvaza.veinte_minutos.core.repository.RemoteUserRepository;

public class UserManager {
    private static final String TAG = "UserManager";
    private RemoteUserRepository mRemoteUserRepo;
    private LocalUserRepository mLocalUserRepo;

    public UserManager(RemoteUserRepository remoteRepo, LocalUserRepository localRepo){
        mRemoteUserRepo = remoteRepo;
        mLocalUserRepo = localRepo;
    }

    /**
     * If the remote lookup returns null, nothing is stored locally and null is returned.
     */
    public User login(String username, String password) throws LoginException{
        User user = mRemoteUserRepo.findByUserNameAndPassword(username, password);
        if(user!=null){
            saveLoggedUser(user);
        }
        return user;
    }

    /**
     * The checked user returned by the remote repository replaces the locally stored user when it
     * is non-null.
     */
    public User check(User user) throws SessionCheckException {
        User checkedUser = mRemoteUserRepo.check(user);
        if(checkedUser!=null){
            saveLoggedUser(checkedUser);
        }
        return checkedUser;
    }

    public Boolean logout() {
        // The local user is read before the clear on the next line, since clearing first would
        // leave nothing to pass to the remote logout.
        mRemoteUserRepo.logout(findLoggedUser());
        mLocalUserRepo.clear();
        // Returns true whatever the remote logout did.
        return true;
    }

    public User findLoggedUser() {
        return mLocalUserRepo.findLoggedUser();
    }

    /**
     * Clearing first means the new user replaces whatever was stored before rather than being
     * added to it.
     */
    public void saveLoggedUser(User user) {
        mLocalUserRepo.clear();
        mLocalUserRepo.saveLoggedUser(user);
    }

    public Boolean rememberCredentials(String email) throws RememberCredentialsServiceException {
        return mRemoteUserRepo.rememberCredentials(email);
    }

    /**
     * network must not be null, because a switch on a null enum throws NullPointerException.
     */
    public User login(SocialNetwork network, String socialNetworkUserId) throws LoginException {
        User user;
        switch(network){
            case FACEBOOK:
                user = mRemoteUserRepo.findByFacebookId(socialNetworkUserId);
                break;
            case GOOGLEPLUS:
                user = mRemoteUserRepo.findByGooglePlusId(socialNetworkUserId);
                break;
            case TWITTER:
                user = mRemoteUserRepo.findByTwitterId(socialNetworkUserId);
                break;
            // A network with no lookup here gives a null user, so nothing is saved.
            default:
                user = null;
        }
        if(user!=null){
            saveLoggedUser(user);
        }
        return user;
    }
}
