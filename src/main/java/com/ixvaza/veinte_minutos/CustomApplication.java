/*
 * Application class on top of CoreApplication. After the parent's startup it initializes Facebook,
 * comScore, Twitter and crash reporting, Google Tag Manager and Huawei logging, then registers a
 * Didomi consent listener. It also keeps process-wide in-memory state (navigation menu, home
 * content collection, user preferences) through plain setters and lazy getters. Screen views are
 * pushed to the Tag Manager data layer and mirrored to Huawei analytics on HMS devices. Tag
 * Manager callbacks register the custom macro and tag functions on the first container and again
 * on each container that becomes available later.
 */
package com.ixvaza.veinte_minutos;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.facebook.FacebookSdk;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.huawei.agconnect.crash.AGConnectCrash;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.ixvaza.veinte_minutos.business.CommentsManager;
import com.ixvaza.veinte_minutos.core.Content;
import com.ixvaza.veinte_minutos.core.ContentCollection;
import com.ixvaza.veinte_minutos.core.ContentCollectionType;
import com.ixvaza.veinte_minutos.core.Environment;
import com.ixvaza.veinte_minutos.core.NavigationMenu;
import com.ixvaza.veinte_minutos.core.UserPreferences;
import com.ixvaza.veinte_minutos.core.repository.api.ApiCommentRepository;
import com.ixvaza.veinte_minutos.helper.UtilsHelper;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CustomApplication extends CoreApplication {

    /**
     * Passed with TimeUnit.MILLISECONDS, so the container callback runs after at most 5 seconds
     * even when no container was loaded.
     */
    private static final long TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS = 5000;
    /**
     * Container id passed to loadContainerPreferNonDefault together with the bundled default
     * container resource.
     */
    private static final String CONTAINER_ID = "GTM-XXXXXXX";
    private static final String TAG = "CustomApplication";
    /**
     * In-memory only for the life of the process: set through the setters and never persisted
     * here, so it is null again after a process restart until something sets it.
     */
    private NavigationMenu mNavigationMenu;
    private ContentCollection mHomeContents;
    private UserPreferences mUserPreferences;

    /**
     * MultiDex is installed right after the base context is attached and before onCreate, so
     * classes in secondary dex files can be loaded when the SDK initializations run.
     */
    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    private void initializeComscore() {
        // The publisher id comes from the api_comscore_c2 resource; updateDidomi later looks this
        // configuration up by the same string, so this client has to be added before that lookup.
        PublisherConfiguration myPublisherConfig1 = new PublisherConfiguration.Builder()
                .publisherId(getString(R.string.api_comscore_c2))
                .build();

        Analytics.getConfiguration().addClient(myPublisherConfig1);
        Analytics.start(getApplicationContext());
    }


    private void initializeCrashReporting() {
        // Twitter is initialized with debug logging whatever the crash-reporting flag says; only
        // the crash collectors below depend on that flag.
        TwitterAuthConfig authConfig =
                new TwitterAuthConfig(getString(R.string.twitter_consumer_key),
                                               getString(R.string.twitter_consumer_secret));

        // Twitter API key identity + Twitter kit initialization
        TwitterConfig.Builder config = new TwitterConfig.Builder(this);
        config.logger(new DefaultLogger(Log.DEBUG));
        config.twitterAuthConfig(authConfig);
        config.debug(true);
        Twitter.initialize(config.build());

        // Crashlytics is enabled only when Google Play services are available, and
        // initializeHuaweiCrash does its own HMS device check, so either collector, both or
        // neither may end up enabled.
        if (isCrashReportingEnabled()) {
            TwitterCore.getInstance();
            if (UtilsHelper.isGooglePlayServicesAvailable(this))
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            initializeHuaweiCrash();
        }
    }

    private void updateDidomi(){
        // Starts false, so a not-ready SDK, caught below, leaves the label at 0.
        boolean enabled = false;
        try {
            Set<String> enabledVendors = Didomi.getInstance().getRequiredPurposeIds();
            Set<String> consentedVendors = Didomi.getInstance().getEnabledPurposeIds();
            // Equal size plus containsAll means both sets hold the same ids. With required {a, b}
            // and enabled {a, b} the label becomes 1; with enabled {a} it stays 0.
            if (enabledVendors.size() == consentedVendors.size() && enabledVendors.containsAll(consentedVendors)) {
                enabled = true;
            }
        } catch (DidomiNotReadyException e) {
            e.printStackTrace();
        }

        //Todas las cookies han sido autorizadas, default y productors. cs_ucfr=1
        //No se han autorizado todas las cookies. cs_ucfr=0
        String newVal = enabled ? "1" : "0";
        // The same value is written as a persistent label on the comScore publisher configuration
        // and then handed to UtilsHelper.saveComScoreID.
        PublisherConfiguration pc = Analytics.getConfiguration().getPublisherConfiguration(getString(R.string.api_comscore_c2));
        pc.setPersistentLabel("cs_ucfr", newVal);
        UtilsHelper.saveComScoreID(newVal, this);
    }

    public void addFeaturedHomeContent(Content content) {

        // A null content is only logged; nothing is downloaded in that case.
        if ( content != null ) {
            List featured = null;
            ContentCollection homeContents = null;

            homeContents = getHomeContents();
            // On first use the home collection is downloaded through the content collection
            // manager with id "1" as a SECTION and cached with setHomeContents, so later calls
            // reuse it.
            if ( homeContents == null ) {
                homeContents =
                        getContentCollectionManager().downloadContentCollection("1",
                                                                                       ContentCollectionType.SECTION);
                setHomeContents(homeContents);
            }

            // If the download also returned null, the content's featured list is left as it was.
            if ( homeContents != null ) {
                // Asks the collection for featured items with a count of 6 and the target content;
                // whatever comes back, null included, is stored on the content.
                featured = homeContents.findFirstItems(6, content);
                if ( featured != null ) {
                    String buf = "adding " + featured.size() + " featured items to content";
                }

                content.setFeaturedContent(featured);
            }
        } else {
            Log.w(TAG, "Trying to add featured contents to a null content");
        }
    }

    public CommentsManager getCommentsManager() {
        // Site and network ids come from resources; a test article id is filled in only in the DEV
        // environment and stays null otherwise.
        String siteId = getString(R.string.livefyre_site_id);
        String networkId = getString(R.string.livefyre_network_id);
        String testArticleId = null;

        if ( this.getEnvironment() == Environment.DEV ) {
            testArticleId = getString(R.string.livefyre_test_article_id);
        }
        String buf = "getCommentsManager. " +
                "Environment " + this.getEnvironment().getCode() + " " +
                "siteId: " + siteId + " " +
                "networkId: " + networkId + " " +
                "testArticleId: " + testArticleId;

        // The URL prefix is read from the resource directly because the parent's getApiUrlPrefix
        // is private; the key and private key come from the parent's public getters.
        ApiCommentRepository selectedContent = new ApiCommentRepository(this.getEnvironment(),
                                                                               getApiKey(),
                                                                               getApiPrivateKey(),
                                                                               getResources().getString(R.string.api_url_prefix));

        return new CommentsManager(siteId, testArticleId, selectedContent);
    }

    public ContentCollection getHomeContents() {
        return mHomeContents;
    }

    public NavigationMenu getNavigationMenu() {
        return mNavigationMenu;
    }

    public UserPreferences getUserPreferences() {

        // Created lazily on the first request and kept in memory only; the null check is not
        // synchronized.
        if(mUserPreferences == null) {
            mUserPreferences = new UserPreferences();
        }

        return mUserPreferences;

    }

    public void initializeDTM() {
        //check if it is a Huawei device to initialize huawei dtm
        if(UtilsHelper.isHMSdevice(this)){
            Log.i(TAG, "Initializing Huawei Tag Manager...");
            HiAnalyticsTools.enableLog();
        }

    }

    public void initializeHuaweiCrash() {
        //check if it is a Huawei device to initialize huawei crash service
        if(UtilsHelper.isHMSdevice(this))
        {
            AGConnectCrash.getInstance().enableCrashCollection(true);
        }
    }

    //This method adds Google DataTag Manager feature to the Application.
    public void initializeTagManager() {

        Log.i(TAG, "Initializing Google Tag Manager...");

        TagManager tagManager;

        // Verbose logging is enabled on the TagManager instance before the container load starts.
        tagManager = TagManager.getInstance(this);
        tagManager.setVerboseLoggingEnabled(true);

        // Sets up a callback for when a container is loaded.
        ResultCallback<ContainerHolder> callback =
                new ResultCallback<ContainerHolder>() {
                    @Override
                    public void onResult(ContainerHolder containerHolder) {
                        Container container;

                        // The holder is stored before its status is checked, so
                        // ContainerHolderSingleton holds it even when loading failed or timed out.
                        ContainerHolderSingleton.setContainerHolder(containerHolder);
                        container = containerHolder.getContainer();
                        // The onResult method will be called as soon as one of the following
                        // happens:
                        //     1. a saved container is loaded
                        //     2. if there is no saved container, a network container is loaded
                        //     3. the request times out. A constant is used to
                        //        manage the timeout period.
                        if ( !containerHolder.getStatus().isSuccess() ) {
                            Log.i(TAG, "Error getting Google Tag Manager container");
                        } else {
                            Log.i(TAG, "Google Tag Manager container correct");
                            // Registering functions to test i.e. callbacks
                            CustomFunctionsRegistrar.register(container);
                            // Registers the functions on the current container now, and the
                            // listener registers them again on each container that becomes
                            // available later, so refreshed containers get the same callbacks.
                            containerHolder.setContainerAvailableListener(new CustomFunctionsRegistrar());
                        }
                    }
                };

        // Loads a saved or network container, falling back to the bundled defaultcontainer_binary
        // resource; the callback is delivered within the 5000 ms timeout.
        tagManager.loadContainerPreferNonDefault(CONTAINER_ID,
                             R.raw.defaultcontainer_binary)
                .setResultCallback(callback, TIMEOUT_FOR_CONTAINER_OPEN_MILLISECONDS,
                         TimeUnit.MILLISECONDS);
    }

    public boolean isNavigationMenuLoaded() {
        // False when the menu was never set, or was set but holds no items.
        return mNavigationMenu != null
                       && mNavigationMenu.hasItems();

    }

    @Override
    public void onCreate() {
        // Parent startup runs first, so the tracker, Huawei analytics and the Didomi initialize
        // call come before the SDKs started below.
        super.onCreate();
        FacebookSdk.sdkInitialize(this);

        initializeComscore();
        initializeCrashReporting();
        initializeTagManager();
        initializeDTM();
        // The listener's consentChanged delegates to the base EventListener implementation and
        // does nothing more.
        Didomi.getInstance().addEventListener(new EventListener() {
            @Override
            public void consentChanged(ConsentChangedEvent event) {
                super.consentChanged(event);
            }
        });
    }

    public void sendHMSEvent(String eventAcction, String description) {
        //check if it is a Huawei device to use huawei analytics
        if(UtilsHelper.isHMSdevice(this)) {
            // The event action is both the event name and the bundle key, with the description as
            // its value: ("share", "article") sends event share with share=article. The user
            // profile is set again on every call.
            Bundle params = new Bundle();
            params.putString(eventAcction, description);

            // Generate an HiAnalyticsInstance object.
            HiAnalyticsInstance instance = HiAnalytics.getInstance(this);
            // Customize user profile information.
            instance.setUserProfile("user_profile", "test_user");

            instance.onEvent(eventAcction, params);
        }
    }

    public void sendTagManagerRequest(String screenName, String category) {
        Log.e(TAG, "About to sendTagManagerRequest");
        // The data-layer push always uses the openScreen event with an empty subcategory; on HMS
        // devices the same fields are mirrored to HiAnalytics below.
        DataLayer tagManager = TagManager.getInstance(this).getDataLayer();

        // Appends the provided data to the container callback
        //screenName and category are arguments passed from other calls on the application
        Log.e(TAG, "TagManager sent - screenName:" + screenName + ",category:" + category);
        tagManager.push(DataLayer.mapOf("event", "openScreen",
                "screenName", screenName,
                "category", category,
                "subcategory", ""));

        //check if it is a Huawei device to use huawei analytics
        if(UtilsHelper.isHMSdevice(this)) {
            // Mirrors the data-layer fields in a Bundle so both analytics back ends receive the
            // same openScreen event.
            Bundle params = new Bundle();
            params.putString("screenName", screenName);
            params.putString("category", category);
            params.putString("subcategory", "");

            // Generate an HiAnalyticsInstance object.
            HiAnalyticsInstance instance = HiAnalytics.getInstance(this);

            instance.onEvent("openScreen", params);
        }
    }

    public void setHomeContents(ContentCollection homeContents) {
        // Replaces the cached home contents; addFeaturedHomeContent downloads a collection again
        // only while this is null.
        mHomeContents = homeContents;
    }

    public void setNavigationMenu(NavigationMenu navigationMenu) {
        mNavigationMenu = navigationMenu;
    }

    // CallBacks. This function just does a log.
    private static class TagFunction implements Container.FunctionCallTagCallback {

        @Override
        public void execute(String name, Map<String, Object> parameters) {
            // Logs each time the custom_tag function call registered by CustomFunctionsRegistrar
            // fires.
            Log.i("CuteAnimals", "Custom function call tag :" + name + " is fired.");
        }
    }

    // CallBacks. Custom macros (function to get value).
    private static class MacroFunction implements Container.FunctionCallMacroCallback {

        /**
         * Per-instance counter. register creates a new MacroFunction for each name on every call,
         * so the increment count restarts at 1 whenever a container is registered again.
         */
        private int counter = 0;

        @Override
        public Object getValue(String name, Map<String, Object> parameters) {
            // Serves both registered macro names; any other name throws IllegalArgumentException.
            if ("increment".equals(name)) {
                return ++counter;
            } else if ("mod".equals(name)) {
                // key1 must be a Long and key2 a numeric string: key1 = 10L with key2 = "3"
                // returns 1L. key2 = "0" throws ArithmeticException, and a value of the wrong type
                // throws ClassCastException.
                return (Long) parameters.get("key1") %
                               Integer.valueOf((String) parameters.get("key2")).intValue();
            } else {
                throw new IllegalArgumentException("Custom macro name: " + name + " is not supported.");
            }
        }
    }

    private static class CustomFunctionsRegistrar implements ContainerHolder.ContainerAvailableListener {

        @Override
        public void onContainerAvailable(ContainerHolder containerHolder, String containerVersion) {
            // Runs for each newly available container so it gets the same macro and tag callbacks
            // as the first one.
            register(containerHolder.getContainer());
        }

        /**
         * Called directly on the first loaded container and again from onContainerAvailable, each
         * time with new callback instances.
         */
        public static void register(Container container){
            container.registerFunctionCallMacroCallback("increment", new MacroFunction());
            container.registerFunctionCallMacroCallback("mod", new MacroFunction());
            container.registerFunctionCallTagCallback("custom_tag", new TagFunction());

        }
    }

}
