package com.ixvaza.veinte_minutos.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvaza.veinte_minutos.AppThemable;
import com.ixvaza.veinte_minutos.R;
import com.ixvaza.veinte_minutos.adapter.subscription.item.BaseSubscriptionItem;
import com.ixvaza.veinte_minutos.adapter.subscription.item.SubscriptionHeaderItem;
import com.ixvaza.veinte_minutos.adapter.subscription.item.SubscriptionRowItem;
import com.ixvaza.veinte_minutos.async.LoadAppConfigurationTask;
import com.ixvaza.veinte_minutos.async.ToggleTopicTask;
import com.ixvaza.veinte_minutos.core.AppConfiguration;
import com.ixvaza.veinte_minutos.core.AppTheme;
import com.ixvaza.veinte_minutos.core.Topic;
import com.ixvaza.veinte_minutos.core.business.SettingsManager;
import com.ixvaza.veinte_minutos.event.AppConfigurationDownloadedEvent;
import com.ixvaza.veinte_minutos.event.ConfirmDeleteTopicDialogResponseEvent;
import com.ixvaza.veinte_minutos.event.TopicToggledEvent;
import com.ixvaza.veinte_minutos.helper.AppThemeHelper;
import com.ixvaza.veinte_minutos.helper.DialogHelper;
import com.ixvaza.veinte_minutos.helper.UiHelper;
import com.ixvaza.veinte_minutos.view.ProgressView;
import com.ixvaza.veinte_minutos.view.SubscriptionHeaderView;
import com.ixvaza.veinte_minutos.view.SubscriptionItemView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/*
    La pantalla de configuración de las notificaciones muestra el listado de las suscripciones
    del usuario (el tipo de suscripción es lo que se conoce como topic) y permite eliminarlas.
 */

public class NotificationsSettingsActivity extends BaseNavigationUpActivity implements AppThemable {

    /**
     * Keys for the saved state. onSaveInstanceState writes them and restoreInstanceState reads
     * them, so both must use the same strings.
     */
    private static final String TAG = "NotifSettingsActivity";
    private static final String STATE_ERROR = "mErrorLoading";
    private static final String STATE_LIST = "itemsListState";

    private boolean mRefreshing = false;
    private boolean mError = false;
    private SettingsManager settingsManager;
    /**
     * Holds a header item first, then one row per topic. updateState reads its size: 0 means
     * nothing was loaded, 1 means only the header (no subscriptions), more means topics are shown.
     */
    private List<BaseSubscriptionItem> mItems;

    @BindView(R.id.mainRelLayout)
    RelativeLayout mainRelLayout;

    @BindView(R.id.progress_view)
    ProgressView mProgress;

    @BindView(R.id.subs_list)
    LinearLayout mSubscriptionsList;

    @BindView(R.id.swipe_refresh_notification)
    SwipeRefreshLayout mSwipeRefreshNotif;

    /**
     * Only the root background follows the theme here. Each row and the header get the theme when
     * buildItemView creates them.
     */
    @Override
    public void setAppTheme(AppTheme theme) {
        Resources res = mainRelLayout.getResources();
        int backgrndColor = AppThemeHelper.getBackgroundColor(theme);
        mainRelLayout.setBackgroundColor(res.getColor(backgrndColor));
    }

    /**
     * Binds the views, sets up the toolbar and theme, and restores or loads the subscriptions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings_notifications);
        ButterKnife.bind(this);
        initializeToolbar(getString(R.string.notifications_settings));

        /* inicializando la parte de SWRefres. */
        initializeSwipeRefresh();

        // Runs after the views are bound, because setAppTheme reads mainRelLayout.
        setAppTheme(getUserTheme());

        /* Obteniendo el setting manager */
        settingsManager = getCustomApplication().getSettingsManager();

        /* Si el estado no es nulo, es que la pagina ya ha sido cargada antes y solo debo restaurar el
        estado, sino debo iniciar el proceso de carga del listado con los topics. */
        if (savedInstanceState != null){
            // A restore does not hit the network. mItems must be restored before
            // loadSubscriptionsList and updateState read it.
            stopRefreshing();
            restoreInstanceState(savedInstanceState);
            loadSubscriptionsList();
            updateState();
        } else {
            // On first creation the list starts empty and the rows are only built once the
            // configuration download finishes in onConfigurationDownloaded.
            refreshConfiguration();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_ERROR, mError);
        // putParcelableArrayList takes an ArrayList, so the items are copied into one.
        outState.putParcelableArrayList(STATE_LIST, new ArrayList<>(mItems));
    }

    @Override
    public void onPause() {
        // Closes the progress dialog opened when a topic is removed, so it is not left over the
        // paused screen.
        DialogHelper.dismissProgressDialog();
        super.onPause();
    }

    /**
     * Loads into a list the BaseSubscriptionItem elements needed to generate the view list:
     * a header followed by one row per topic.
     */
    private void addDownloadedContent(AppConfiguration config) {

        // Clears first so a repeated download replaces the rows instead of appending. The header
        // always ends up at index 0.
        mItems.clear();
        mItems.add(new SubscriptionHeaderItem());

        for (Topic topic : config.getTopics()) {
            mItems.add(new SubscriptionRowItem(topic));
        }
    }

    // Construye la vista del elemento en la posicion indicada: la cabecera o la fila de un topic.
    private View buildItemView(int position) {

        String msgDebug = "Building item view. Position: "+position;
        AppTheme theme = getUserTheme();
        BaseSubscriptionItem item = mItems.get(position);
        View view = null;

        if (item instanceof SubscriptionRowItem) {
            SubscriptionItemView itemView = new SubscriptionItemView(this);
            SubscriptionRowItem rowItem = (SubscriptionRowItem)item;
            itemView.setAppTheme(theme);
            itemView.setTopic(rowItem.getTopic());
            view = itemView;
        } else if (item instanceof SubscriptionHeaderItem) {
            SubscriptionHeaderView headerView = new SubscriptionHeaderView(this);
            headerView.setAppTheme(theme);
            view = headerView;
        }

        // Null for any other item type. loadSubscriptionsList skips null views.
        return view;
    }

    /**
     * Get fresh new data from the network.
     */
    private void refresh() {
        // A swipe on mSwipeRefreshNotif already shows its own indicator. A swipe on mProgress does
        // not, so the indicator is turned on here.
        if (!mSwipeRefreshNotif.isRefreshing()) {
            mSwipeRefreshNotif.setRefreshing(true);
        }

        refreshConfiguration();
    }

    /**
     * Recarga el listado de los topics, inicia el proceso de carga de las informaciones de los
     * topics.
     */
    private void refreshConfiguration() {
        // The list is replaced before the request. If the download fails, updateState then sees an
        // empty list and shows the error view.
        mItems = new ArrayList<>();
        String msgDebug = "refreshConfiguration. mRefreshing: "+mRefreshing;
        if (!mRefreshing) {
            mProgress.setRefreshing(true);
            new LoadAppConfigurationTask(this, settingsManager.getFcmId()).execute();
        }
    }

    /**
     * Invocado cuando se produce el evento de que se ha desactivado la suscripción a un topic.
     * Eso elimina una fila del listado.
     */
    private void removeTopic(String topicId) {
        // Only touches the views. The matching item was already taken out of mItems in
        // onDialogResponse. Just the first view with that topic id is removed, and the header
        // fails the type check.
        boolean encontrado = false;
        for (int i = 0; i < mSubscriptionsList.getChildCount(); i++) {
            if (!encontrado) {
                View view = mSubscriptionsList.getChildAt(i);
                if (view instanceof SubscriptionItemView) {
                    String id = ((SubscriptionItemView) view).getTopicId();
                    if (id.equals(topicId)) {
                        encontrado = true;
                        mSubscriptionsList.removeViewAt(i);
                        mSubscriptionsList.invalidate();
                    }
                }
            }
        }
    }

    private void restoreInstanceState(Bundle savedInstanceState) {

        // The items come back from the saved copy, so a recreated screen shows the same rows
        // without downloading them again.
        mError = savedInstanceState.getBoolean(STATE_ERROR);
        mItems = savedInstanceState.getParcelableArrayList(STATE_LIST);
    }

    private void stopRefreshing() {
        // Clears both refresh indicators and the flag that refreshConfiguration checks before
        // starting a download.
        mRefreshing = false;
        mProgress.setRefreshing(false);
        mSwipeRefreshNotif.setRefreshing(false);
    }

    /**
     * Must run after the views were rebuilt or a row removed, since the branch depends on the
     * current size of mItems.
     */
    private void updateState() {

        if (mItems.size() == 0) {

            /* En caso de error por conexion caida desde el inicio. */
            mProgress.showError();
        } else if (mItems.size() == 1) {

            /* En caso de que se desactive no hubiese ninguna subscripcion activa */
            TextView emptyTextView = buildEmptyListTextView();
            // Appended below the header view that is still in the container.
            mSubscriptionsList.addView(emptyTextView);
            mSubscriptionsList.invalidate();
            mProgress.setVisibility(View.GONE);
        } else {

            /* En conclusion, si llega a este punto es porque el listado de subscritos ha sido
                cargado. */
            mProgress.setVisibility(View.GONE);
        }
    }

    // ********************************************************** METODOS PARA INICIALIZAR VALORES.

    /**
     * Construye el texto, con el color del tema, que se muestra cuando no hay ninguna suscripcion.
     */
    @NonNull
    private TextView buildEmptyListTextView() {

        Resources res = getResources();
        AppTheme theme = getUserTheme();

        TextView emptyTextView = new TextView(getApplicationContext());
        emptyTextView.setGravity(Gravity.CENTER);
        String textContent;
        textContent = res.getString(R.string.empty_subscriptions);

        int textColor = AppThemeHelper.getErrorMessageTextColor(theme);
        emptyTextView.setTextColor(res.getColor(textColor));
        emptyTextView.setText(textContent);

        int padding = res.getDimensionPixelSize(R.dimen.item_padding);
        emptyTextView.setPadding(0, padding, 0, padding);
        return emptyTextView;
    }

    /**
     * Inicializando la seccion de SWRefres.
     */
    private void initializeSwipeRefresh() {

        /* Inicializa los colores para los swipe refresh. */
        UiHelper.configureSwipeRefreshColors(mSwipeRefreshNotif);
        // mProgress gets the same colors because it also takes a pull-to-refresh gesture, with its
        // own listener below.
        UiHelper.configureSwipeRefreshColors(mProgress);

        /* Asignando callbacks al Swipe Refresh */
        mSwipeRefreshNotif.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Pulling on the progress view also calls refresh, so a failed first load can be retried
        // from the error view.
        mProgress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Regenera las vistas del contenedor a partir de los elementos del listado.
     */
    private void loadSubscriptionsList() {
        String msgDebug = "Items size: "+mItems.size();

        // Clears the container first so rebuilding never duplicates rows.
        mSubscriptionsList.removeAllViews();

        for (int i=0; i<mItems.size();i++){
            View item = buildItemView(i);
            if (item != null) {
                mSubscriptionsList.addView(item);
            }
        }

        msgDebug = "Linear layout count: "+mSubscriptionsList.getChildCount();
    }



    // ******************************************************************************* CALLBACKS

    /**
     * Respuesta del dialogo de confirmacion para eliminar una suscripcion. Si el usuario acepta,
     * se elimina el topic del listado local y se envia la baja del topic junto con el fcm id.
     */
    @Subscribe
    public void onDialogResponse(ConfirmDeleteTopicDialogResponseEvent event) {

        // Any other response, or an invalid event, leaves the list and the server untouched.
        if (event.isValid() && event.isOkButtonClicked()) {

            /* Antes de enviar la solicitud de eliminación de la suscripción, procedo localmente
                a eliminarla del listado. */
            boolean encontrado = false;
            // Stops at the first row with that id. The header item is skipped by the type check.
            for (int i=0; i<mItems.size() && !encontrado;i++) {
                BaseSubscriptionItem item = mItems.get(i);
                if (item instanceof SubscriptionRowItem) {
                    String id = ((SubscriptionRowItem) item).getTopic().getId();
                    if (id.equals(event.getItemId())) {
                        encontrado = true;
                        mItems.remove(i);
                    }
                }
            }

            /* Se envia la solicitud y se muestra el dialogo de progreso. */
            SettingsManager sMng = getCustomApplication().getSettingsManager();
            // mItems is passed after the local removal.
            new ToggleTopicTask(this, mItems, event.getItemId(), sMng.getFcmId()).execute();
            // Closed again in onToggledTopicEvent or in onPause.
            DialogHelper.showProgressDialog(this, R.string.info_solicitude);
        }
    }

    @Subscribe
    public void onConfigurationDownloaded(AppConfigurationDownloadedEvent event) {

        // The indicators stop on both success and failure.
        stopRefreshing();

        // On failure mItems stays as the empty list refreshConfiguration created, so updateState
        // shows the error view.
        if (!event.isValid() || !event.getResult()) {
            showMessage(R.string.error_has_occurred);
            mError = true;
            Log.e(TAG, "error while downloading app configuration");

        } else {

            AppConfiguration appConfig = event.getConfig();

            boolean isNotifOn = appConfig.isNotificationsEnabled();
            String loadedVal = String.valueOf(isNotifOn);

            isNotifOn = appConfig.isBreakingNewsEnabled();
            loadedVal = String.valueOf(isNotifOn);

            /* Se copian las preferencias de notificaciones recibidas del servidor al setting
                manager local. */
            settingsManager.setBreakingNewsEnabled(appConfig.isBreakingNewsEnabled());
            settingsManager.setNotificationsEnabled(appConfig.isNotificationsEnabled());

            mError = false; //no hay error alguno.

            /* Se carga el listado con los topics descargados. */
            addDownloadedContent(appConfig);
            // The items must be built before the views are rebuilt from them.
            loadSubscriptionsList();
        }

        /* Actualiza todo el estado de la interfaz */
        updateState();
    }

    /**
     * Handle events from TopicToggledEvent
     */
    @Subscribe
    public void onToggledTopicEvent(TopicToggledEvent event) {

        // With no topic id the removal failed, so the list is downloaded again from the server.
        DialogHelper.dismissProgressDialog();
        if (event.isValid()) {
            String topicRemoved_id = event.getTopicId();
            if (topicRemoved_id != null) {
                removeTopic(topicRemoved_id);
                updateState();
                return;
            }
        }
        showMessage(R.string.error_has_occurred);
        refresh();
    }
}
