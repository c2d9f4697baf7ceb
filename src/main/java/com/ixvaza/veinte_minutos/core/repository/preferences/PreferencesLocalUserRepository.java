/*
 * Persists the logged-in user's profile and tokens as separate string entries in a private
 * preferences file, and rebuilds a User from them. The stored user name acts as the logged-in
 * marker: findLoggedUser returns null whenever it is absent, whatever other keys remain.
 */
package com.ixvaza.veinte_minutos.core.repository.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.repository.LocalUserRepository;

public class PreferencesLocalUserRepository extends PreferencesRepository
        implements LocalUserRepository {
    private static final String TAG = "LocalUserRepository";
    private static final String PREFS_NAME = "20minutos.user.preferences";
    private static final String ID = "id";
    private static final String USER_NAME = "userName";
    private static final String FIRST_NAME = "firstName";
    /**
     * The last name is stored under the key secondName. Reads and writes both use this constant,
     * so changing its value would orphan names already saved.
     */
    private static final String LAST_NAME = "secondName";
    private static final String AVATAR_URL = "avatarURL";
    private static final String COMMENTS_TOKEN = "commentsToken";
    private static final String SESSION_TOKEN = "sessionToken";

    public PreferencesLocalUserRepository(Context context) {
        super(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    @Override
    public User findLoggedUser() {
        SharedPreferences preferences = getPrefs();
        String name = preferences.getString(USER_NAME, null);
        if (name != null) {
            User user = new User();
            user.setId(preferences.getString(ID, null));
            user.setName(name);
            user.setFirstName(preferences.getString(FIRST_NAME, null));
            user.setLastName(preferences.getString(LAST_NAME, null));
            user.setCommentsToken(preferences.getString(COMMENTS_TOKEN, null));
            user.setSessionToken(preferences.getString(SESSION_TOKEN, null));
            user.setAvatarUrl(preferences.getString(AVATAR_URL, null));
            return user;
        } else {
            return null;
        }
    }

    @Override
    public void saveLoggedUser(User user) {
        // The finally block applies whatever was already put, even if a getter throws midway. A
        // null value passed to putString removes that key, so saving a user whose name is null
        // makes the next findLoggedUser return null.
        SharedPreferences.Editor editor = getPrefs().edit();
        try {
            editor.putString(ID, user.getId());
            editor.putString(USER_NAME, user.getName());
            editor.putString(FIRST_NAME, user.getFirstName());
            editor.putString(LAST_NAME, user.getLastName());
            editor.putString(COMMENTS_TOKEN, user.getCommentsToken());
            editor.putString(SESSION_TOKEN, user.getSessionToken());
            editor.putString(AVATAR_URL, user.getAvatarUrl());
        } finally {
            editor.apply();
        }
    }
}
