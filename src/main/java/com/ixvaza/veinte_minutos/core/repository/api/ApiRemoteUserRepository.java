/*
 * Talks to the remote user API for login, session checks, logout and password regeneration. Each
 * public method builds an ApiRequest from the URL prefix plus a path, its parameters and a method
 * name. It sends the request with executePost from ApiRepository and maps the ApiResponse: a valid
 * one becomes a User parsed by UserParser or true, while error types become either a checked
 * exception or a null or false result. Password and social logins share doLoginRequest, and the
 * three social lookups share doSocialLoginRequest, differing only in the SocialNetwork code sent
 * as provider.
 */
package com.ixvaza.veinte_minutos.core.repository.api;

import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.SocialNetwork;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.exception.LoginException;
import com.ixvaza.veinte_minutos.core.exception.RememberCredentialsServiceException;
import com.ixvaza.veinte_minutos.core.exception.SessionCheckException;
import com.ixvaza.veinte_minutos.core.repository.RemoteUserRepository;
import com.ixvaza.veinte_minutos.core.repository.api.parser.UserParser;

public class ApiRemoteUserRepository extends ApiRepository implements RemoteUserRepository {

    private static final String TAG = "ApiRemoteUserRepository";

    public ApiRemoteUserRepository(
            Environment environment,
            String apiKey,
            String apiSecret,
            String apiUrlPrefix) {
        super(environment, apiKey, apiSecret, apiUrlPrefix);
    }

    /**
     * A valid response yields the parsed User, and SERVER_ERROR raises LoginException with the
     * server's message. Any other failure type, such as INTERNAL_ERROR, returns null without an
     * exception.
     */
    private User doLoginRequest(ApiRequest request) throws LoginException {
        ApiResponse response = executePost(request);
        if (response.isValid()) {
            return UserParser.parse(response.getData());
        } else {
            if (response.getType() == ApiResponseType.SERVER_ERROR) {
                throw new LoginException(response.getErrorMessage());
            } else {
                return null;
            }
        }
    }

    /**
     * Sends the social id as ID and the network's code as PROVIDER, so the three findBy social
     * methods differ only in the SocialNetwork they pass.
     */
    private User doSocialLoginRequest(String id, SocialNetwork network)
            throws LoginException {
        // The URL keeps a trailing slash while the method name does not; the method name is kept
        // separate because ApiRequest.getSignature hashes it together with the key and parameter
        // values.
        ApiRequest request = new ApiRequest()
                .url(getApiUrlPrefix() + "user/social-login/")
                .addParameter(ApiRequest.ID, id)
                .addParameter(ApiRequest.PROVIDER, network.getCode())
                .methodName("user/social-login");
        return doLoginRequest(request);
    }

    /**
     * Sends the user's id and session token. A valid response returns a newly parsed User rather
     * than the argument, INTERNAL_ERROR raises SessionCheckException, and every other failure,
     * SERVER_ERROR included, returns null to mark the session invalid.
     */
    @Override
    public User check(User user) throws SessionCheckException {
        ApiRequest request = new ApiRequest()
                .url(getApiUrlPrefix() + "user/check/")
                .addParameter(ApiRequest.USER_ID, user.getId())
                .addParameter(ApiRequest.SESSION_TOKEN, user.getSessionToken())
                .methodName("user/check");
        ApiResponse response = executePost(request);
        if (response.isValid()) {
            // User is valid
            User checkedUser = UserParser.parse(response.getData());
            return checkedUser;
        } else {
            if (response.getType() == ApiResponseType.INTERNAL_ERROR) {
                throw new SessionCheckException();
            } // else: User is invalid
            return null;
        }
    }

    @Override
    public User findByFacebookId(String id) throws LoginException {
        return doSocialLoginRequest(id, SocialNetwork.FACEBOOK);
    }

    @Override
    public User findByGooglePlusId(String id) throws LoginException {
        return doSocialLoginRequest(id, SocialNetwork.GOOGLEPLUS);
    }

    @Override
    public User findByTwitterId(String id) throws LoginException {
        return doSocialLoginRequest(id, SocialNetwork.TWITTER);
    }

    @Override
    public User findByUserNameAndPassword(String user, String password) throws LoginException {
        ApiRequest request = new ApiRequest()
                .url(getApiUrlPrefix() + "user/login/")
                .addParameter(ApiRequest.USER, user)
                .addParameter(ApiRequest.PASS, password)
                .methodName("user/login");
        return doLoginRequest(request);
    }

    /**
     * Reports the outcome only through the boolean: every failure type, including SERVER_ERROR and
     * INTERNAL_ERROR, yields false and no exception.
     */
    @Override
    public boolean logout(User user) {
        ApiRequest request = new ApiRequest()
                .url(getApiUrlPrefix() + "user/logout/")
                .addParameter(ApiRequest.USER_ID, user.getId())
                .addParameter(ApiRequest.SESSION_TOKEN, user.getSessionToken())
                .methodName("user/logout");
        ApiResponse response = executePost(request);
        return response.isValid();
    }

    /**
     * Asks the server to regenerate the password for the given email. It returns true on VALID,
     * throws RememberCredentialsServiceException with the server message on SERVER_ERROR, and
     * returns false on INTERNAL_ERROR.
     */
    @Override
    public boolean rememberCredentials(String email) throws RememberCredentialsServiceException {
        ApiRequest request = new ApiRequest()
                .url(getApiUrlPrefix() + "user/regenerate-password/")
                .addParameter(ApiRequest.EMAIL, email)
                .methodName("user/regenerate-password");
        ApiResponse response = executePost(request);
        if (response.isValid()) {
            return true;
        } else {
            if (response.getType() == ApiResponseType.SERVER_ERROR) {
                throw new RememberCredentialsServiceException(response.getErrorMessage());
            }
            return false;
        }
    }
}
