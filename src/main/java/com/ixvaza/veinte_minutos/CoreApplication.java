/*
 * Application subclass that starts analytics and consent services and acts as a factory for the
 * app's business managers. Each get...Manager call builds a new manager over new repositories. API
 * repositories get the cached Environment plus the key, private key and URL prefix read from
 * string resources. SQLite repositories all share the writable database of one lazily created
 * SQLiteHelper, and preference repositories get this context. onCreate fills the static Tracker,
 * so getTracker returns null before it runs, while the device-shape queries simply read boolean
 * resources.
 */
package com.ixvaza.veinte_minutos;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.User;
import com.ixvaza.veinte_minutos.core.business.ConfigurationManager;
import com.ixvaza.veinte_minutos.core.business.ContentCollectionManager;
import com.ixvaza.veinte_minutos.core.business.ContentDetailManager;
import com.ixvaza.veinte_minutos.core.business.DeepLinkManager;
import com.ixvaza.veinte_minutos.core.business.FavoriteManager;
import com.ixvaza.veinte_minutos.core.business.IncomingNotificationManager;
import com.ixvaza.veinte_minutos.core.business.NavigationMenuManager;
import com.ixvaza.veinte_minutos.core.business.ReadedContentManager;
import com.ixvaza.veinte_minutos.core.business.SettingsManager;
import com.ixvaza.veinte_minutos.core.business.SubscriptionsManager;
import com.ixvaza.veinte_minutos.core.business.UserManager;
import com.ixvaza.veinte_minutos.core.helper.SQLiteHelper;
import com.ixvaza.veinte_minutos.core.repository.api.ApiConfigurationRepository;
import com.ixvaza.veinte_minutos.core.repository.api.ApiContentCollectionRepository;
import com.ixvaza.veinte_minutos.core.repository.api.ApiContentDetailRepository;
import com.ixvaza.veinte_minutos.core.repository.api.ApiDeepLinkRepository;
import com.ixvaza.veinte_minutos.core.repository.api.ApiHoroscopeRepository;
import com.ixvaza.veinte_minutos.core.repository.api.ApiNavigationMenuRepository;
import com.ixvaza.veinte_minutos.core.repository.api.ApiRemoteUserRepository;
import com.ixvaza.veinte_minutos.core.repository.preferences.PreferencesLocalUserRepository;
import com.ixvaza.veinte_minutos.core.repository.preferences.PreferencesSettingsRepository;
import com.ixvaza.veinte_minutos.core.repository.sqlite.SQLiteFavoriteRepository;
import com.ixvaza.veinte_minutos.core.repository.sqlite.SQLiteNotificationRepository;
import com.ixvaza.veinte_minutos.core.repository.sqlite.SQLiteReadedContentRepository;
import com.ixvaza.veinte_minutos.core.repository.sqlite.SQLiteSubscriptionsRepository;

import io.didomi.sdk.Didomi;

//
// Application class dedicated to do generic operations, necessary for all apps
//
public class CoreApplication extends Application {

    /**
     * Static, so one tracker serves the whole process; it is assigned in onCreate and is null
     * before that.
     */
    private static Tracker sTracker;
    /**
     * Created on first use by getSQLiteHelper and then kept, so every SQLite repository built here
     * gets its database from this same helper.
     */
    private SQLiteHelper mSQLiteHelper;
    /**
     * Parsed once from the environment string resource by getEnvironment and reused by every API
     * repository this class builds.
     */
    private Environment mEnvironment;
    /**
     * Credentials are read from resources on every call, not cached; every API repository built
     * here receives this key, the private key and the URL prefix.
     */
    public String getApiKey() {
        return getString(R.string.api_key);
    }
    public String getApiPrivateKey() {
        return getString(R.string.api_private_key);
    }
    /**
     * Private, so subclasses cannot call it and read R.string.api_url_prefix directly instead.
     */
    private String getApiUrlPrefix() { return getString(R.string.api_url_prefix); }

    public ConfigurationManager getConfigurationManager() {
        return new ConfigurationManager(
                new ApiConfigurationRepository(this.getEnvironment(),
                        getApiKey(), getApiPrivateKey(), getApiUrlPrefix()));
    }

    public ContentCollectionManager getContentCollectionManager() {
        // Only the collection itself comes from the API; favorite and read-content state come from
        // two further managers, each built over its own SQLite repository on the shared database.
        ApiContentCollectionRepository service = new ApiContentCollectionRepository(this.getEnvironment(),
                getApiKey(), getApiPrivateKey(), getApiUrlPrefix());

        ReadedContentManager readContentManager = getReadedContentManager();
        return new ContentCollectionManager(service, getFavoriteManager(), readContentManager);
    }

    public ContentDetailManager getContentDetailManager() {
        // Content detail and horoscope data use two separate API repositories built with identical
        // environment and credentials.
        ApiContentDetailRepository contentDetailService =
                new ApiContentDetailRepository(this.getEnvironment(), getApiKey(), getApiPrivateKey(),
                        getApiUrlPrefix());
        ApiHoroscopeRepository horoscopeCollectionService =
                new ApiHoroscopeRepository(this.getEnvironment(), getApiKey(), getApiPrivateKey(),
                        getApiUrlPrefix());
        return new ContentDetailManager(contentDetailService, horoscopeCollectionService);
    }

    public DeepLinkManager getDeepLinkManager() {
        ApiDeepLinkRepository repository = new ApiDeepLinkRepository(this.getEnvironment(), getApiKey(), getApiPrivateKey(), getApiUrlPrefix());
        return new DeepLinkManager(repository);
    }

    public Environment getEnvironment() {

        // Lazy initialization without synchronization: the resource is parsed on the first call
        // and the cached value is returned afterwards.
        if (mEnvironment == null) {
            mEnvironment = Environment.from(getString(R.string.environment));
        }

        return mEnvironment;
    }

    public FavoriteManager getFavoriteManager() {
        // A new repository and manager are made on every call; only the underlying SQLiteHelper is
        // shared between them.
        SQLiteFavoriteRepository repository = new SQLiteFavoriteRepository(getWritableDatabase());

        return new FavoriteManager(repository);
    }

    public IncomingNotificationManager getIncomingNotificationManager() {
        SQLiteNotificationRepository repository = new SQLiteNotificationRepository(getWritableDatabase());

        return new IncomingNotificationManager(repository);
    }

    public User getLoggedUser() {
        User user = null;
        UserManager userManager = getUserManager();

        // A fresh UserManager is built on each call, and its findLoggedUser result is returned
        // unchanged.
        user = userManager.findLoggedUser();

        return user;
    }

    public NavigationMenuManager getNavigationMenuManager() {
        ApiNavigationMenuRepository servicio =
                new ApiNavigationMenuRepository(this.getEnvironment(), getApiKey(), getApiPrivateKey(),
                        getApiUrlPrefix());

        return new NavigationMenuManager(servicio);
    }

    public ReadedContentManager getReadedContentManager() {
        // The max_readed_contents integer resource is read on each call and handed to the
        // repository as its limit.
        int maxReadedContents = getResources().getInteger(R.integer.max_readed_contents);
        SQLiteReadedContentRepository repository;
        repository = new SQLiteReadedContentRepository(getWritableDatabase(), maxReadedContents);

        return new ReadedContentManager(repository);
    }

    public SQLiteHelper getSQLiteHelper() {

        // Created once, on the first call; all SQLite-backed managers reach the database through
        // this instance.
        if (mSQLiteHelper == null) {
            mSQLiteHelper = new SQLiteHelper(this);
        }

        return mSQLiteHelper;
    }

    public SettingsManager getSettingsManager() {
        // Settings are kept in preferences, so this repository takes the context rather than the
        // database.
        return new SettingsManager(new PreferencesSettingsRepository(this));
    }

    public SubscriptionsManager getSubscriptionsManager() {
        SQLiteSubscriptionsRepository repository = new SQLiteSubscriptionsRepository(getWritableDatabase());

        return new SubscriptionsManager(repository);
    }

    public Tracker getTracker() {
        return sTracker;
    }

    public boolean isBigTablet() {
        // Requires both flags: is_big_tablet being true counts only when is_tablet is also true.
        return isTablet() && getResources().getBoolean(R.bool.is_big_tablet);
    }

    public boolean isBigTabletLandscape() {
        // Combines landscape with the big-tablet check, so the result is false whenever is_tablet
        // is false, whatever the orientation.
        return isLandscapeOrientation() && isBigTablet();
    }

    protected boolean isCrashReportingEnabled() {
        return getResources().getBoolean(R.bool.crash_reporting_enabled);
    }

    public boolean isLandscapeOrientation() {
        // Landscape is defined only as the negation of the portrait flag, so any configuration
        // where that resource is false counts as landscape.
        return !isPortraitOrientation();
    }

    public boolean isPortraitOrientation() {
        return getResources().getBoolean(R.bool.device_orientation_portrait);
    }

    public boolean isTablet() {
        return getResources().getBoolean(R.bool.is_tablet);
    }

    @Override
    public void onCreate() {
        // Runs before any subclass setup. It creates the tracker from the analytics XML, sets up
        // Huawei analytics only when the availability check returns 0 so devices without those
        // services skip it, and then initializes Didomi.
        super.onCreate();

        // GoogleAnalytics tracker instance creation
        sTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics);

        // 0 means Huawei Mobile Services are available
        if ((HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(this)) == 0) {
            // Enable Analytics log output.
            HiAnalyticsTools.enableLog();
            // Generate an HiAnalyticsInstance object.
            HiAnalyticsInstance instance = HiAnalytics.getInstance(this.getApplicationContext());
            // Setup user profile information.
            instance.setUserProfile("user_profile", "Default");
        }

        // Didomi setup is wrapped so that an exception during initialization is only logged and
        // startup continues; the onReady callback is registered only if initialize returns without
        // throwing.
        try {
            // Initialize the Didomi SDK
            Didomi.getInstance()
                    .initialize(
                            this,
                            "YOUR_DIDOMI_API_KEY",
                            null, null, null, false);

            // Listen to SDK ready event
            Didomi.getInstance().onReady(() -> {
                // The SDK is ready
                Log.e("App","Didomi SDK is ready");
            });
        } catch (Exception e) {
            // After a failure here the SDK may stay not ready; updateDidomi in CustomApplication
            // catches DidomiNotReadyException for that case.
            Log.e("App","Error while initializing the Didomi SDK", e);
        }
    }

    /**
     * Each call goes through the shared helper, so repositories built at different times get their
     * database from the same SQLiteHelper.
     */
    private SQLiteDatabase getWritableDatabase() {
        return getSQLiteHelper().getWritableDatabase();
    }

    public UserManager getUserManager() {
        // Pairs the remote user API with a preferences-backed local store; getLoggedUser goes
        // through a new instance of this on every call.
        ApiRemoteUserRepository servicio =
                new ApiRemoteUserRepository(this.getEnvironment(), getApiKey(), getApiPrivateKey(),
                        getApiUrlPrefix());

        PreferencesLocalUserRepository storage = new PreferencesLocalUserRepository(this);
        return new UserManager(servicio, storage);
    }
}
