// Stand-in for the Gigya (SAP Customer Data Cloud) SDK, which no registry here serves. Its accounts
// live in memory for the life of the process: register opens a session on a new account, login
// checks the email and password of an account registered here, getAccount / setAccount read and
// change the signed-in one, logout closes the session (the REST API deletes accounts elsewhere). Social providers are not available (the
// operation is cancelled); accounts.* API calls sent by name answer success.
package com.gigya.android.sdk;

import android.app.Application;

import com.gigya.android.sdk.account.models.GigyaAccount;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Gigya<T extends GigyaAccount> {

    private static Gigya<?> sInstance;

    private static final Gson GSON = new Gson();

    /** Accounts by email: the account's JSON (UID, profile, data) and its password. */
    private static final Map<String, JsonObject> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, String> PASSWORDS = new LinkedHashMap<>();

    private final Class<T> mScheme;
    private JsonObject mSession;

    private Gigya(Class<T> scheme) {
        mScheme = scheme;
    }

    /**
     * Ignores the application, which the SDK needs before its first getInstance call.
     */
    public static void setApplication(Application application) {
    }

    /**
     * Changes nothing here; the SDK marks its own activity windows as secure when asked.
     */
    public static void secureActivityWindow(boolean secure) {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <V extends GigyaAccount> Gigya<V> getInstance(Class<V> accountScheme) {
        if (sInstance == null) {
            sInstance = new Gigya<V>(accountScheme);
        }
        return (Gigya<V>) sInstance;
    }

    /**
     * The path is ignored; the SDK looks for its external provider wrappers there.
     */
    public void setExternalProvidersPath(String path) {
    }

    public boolean isLoggedIn() {
        return mSession != null;
    }

    /**
     * Only drops the in-memory session; the SDK also ends the session on the server.
     */
    public void logout() {
        mSession = null;
    }

    public void getAccount(GigyaCallback<T> callback) {
        if (mSession == null) {
            callback.onError(GigyaError.unauthorizedUser());
        } else {
            callback.onSuccess(account());
        }
    }

    /** Merges the given fields ("profile", "data": objects or JSON strings) into the signed-in account. */
    public void setAccount(Map<String, Object> params, GigyaCallback<T> callback) {
        if (mSession == null) {
            callback.onError(GigyaError.unauthorizedUser());
            return;
        }
        merge(mSession, params);
        callback.onSuccess(account());
    }

    public void register(String email, String password, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        if (ACCOUNTS.containsKey(email)) {
            callback.onError(GigyaError.fromJson(400009, "Validation error",
                    ",\"validationErrors\":[{\"errorCode\":400003,\"message\":\"email already exists\",\"fieldName\":\"email\"}]"));
            return;
        }
        JsonObject account = new JsonObject();
        account.addProperty("UID", UUID.randomUUID().toString().replace("-", ""));
        JsonObject profile = new JsonObject();
        profile.addProperty("email", email);
        account.add("profile", profile);
        merge(account, params);
        ACCOUNTS.put(email, account);
        PASSWORDS.put(email, password);
        mSession = account;
        callback.onSuccess(account());
    }

    public void login(String email, String password, GigyaLoginCallback<T> callback) {
        JsonObject account = ACCOUNTS.get(email);
        if (account == null || !password.equals(PASSWORDS.get(email))) {
            callback.onError(GigyaError.fromJson(403042, "Invalid LoginID", ""));
            return;
        }
        mSession = account;
        callback.onSuccess(account());
    }

    public void login(String provider, Map<String, Object> params, GigyaLoginCallback<T> callback) {
        callback.onOperationCanceled();
    }

    /**
     * Only checks that the email was registered here; unlike the SDK, no reset email is requested
     * or sent.
     */
    public void forgotPassword(String email, GigyaCallback<GigyaApiResponse> callback) {
        if (!ACCOUNTS.containsKey(email)) {
            callback.onError(GigyaError.fromJson(403047, "Login identifier does not exist", ""));
        } else {
            callback.onSuccess(new GigyaApiResponse(200, "{\"statusCode\":200,\"errorCode\":0}"));
        }
    }

    /** Changes the signed-in account's password when the old one matches (accounts.setAccountInfo). */
    public void send(String api, Map<String, Object> params, GigyaCallback<GigyaApiResponse> callback) {
        if ("accounts.setAccountInfo".equals(api) && params.containsKey("newPassword")) {
            String email = mSession == null ? null : mSession.getAsJsonObject("profile").get("email").getAsString();
            if (email == null || !String.valueOf(params.get("password")).equals(PASSWORDS.get(email))) {
                callback.onError(GigyaError.fromJson(403042, "Invalid LoginID", ""));
                return;
            }
            PASSWORDS.put(email, String.valueOf(params.get("newPassword")));
        }
        callback.onSuccess(new GigyaApiResponse(200, "{\"statusCode\":200,\"errorCode\":0}"));
    }

    private T account() {
        return GSON.fromJson(mSession, mScheme);
    }

    private static void merge(JsonObject account, Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (!"profile".equals(entry.getKey()) && !"data".equals(entry.getKey())) continue;
            JsonObject fields = value instanceof String
                    ? GSON.fromJson((String) value, JsonObject.class)
                    : GSON.toJsonTree(value).getAsJsonObject();
            JsonObject target = account.has(entry.getKey()) ? account.getAsJsonObject(entry.getKey()) : new JsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> field : fields.entrySet()) {
                com.google.gson.JsonElement fieldValue = field.getValue();
                if ("phones".equals(field.getKey()) && fieldValue.isJsonObject()) {
                    com.google.gson.JsonArray phones = new com.google.gson.JsonArray();
                    phones.add(fieldValue);
                    fieldValue = phones;
                }
                target.add(field.getKey(), fieldValue);
            }
            account.add(entry.getKey(), target);
        }
    }
}
