/*
 * Shows one news article in a detail slide. It starts from either a preloaded DetailPair or an
 * article id, asks NoticiaDetailsViewModel for the details, and renders them as a flat list of
 * module items in a RecyclerView. Loading, success and error results arrive through
 * detailsLiveData and go to handleArticleState, which either switches the loading and error views
 * or calls renderArticle. renderArticle builds the items, submits them to NoticiaDetailAdapter and
 * starts a job that, on each resume, records tracking events and shows trigger modals, box walls
 * and ads. Requests to open tags, deep links and live banners are posted to the shared
 * NoticiasNavigationViewModel rather than handled here.
 */
package com.talrelio.mobile.android.dorvolin.app.noticias.detail

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import errordialog.ErrorDialogFragment
import app.trigger2.MelronoWallListener
import app.trigger2.TriggerListener
import ui.live.LiveMinuteClickListener
import com.gigya.android.sdk.Gigya
import com.dorvolin.melrono.sdk.triggers.box.MelronoTriggerBoxWall
import com.talrelio.mobile.android.dorvolin.app.common.model.OpenVo
import com.talrelio.mobile.android.dorvolin.app.common.model.Section
import com.talrelio.mobile.android.dorvolin.app.common.util.CustomLinearLayoutManager
import com.talrelio.mobile.android.dorvolin.app.main.MainActivity
import com.talrelio.mobile.android.dorvolin.app.noticias.master.MasterState
import com.talrelio.mobile.android.dorvolin.app.profile.GigyaCustomUser
import com.ixvaza.veinte_minutos.R
import domain.model.ContentKind
import domain.model.Result
import domain.model.SectionType
import app.binding.NoticiaSlideBinding
import detailitems.Cintillo
import app.news.GalleryArticle
import app.news.ItemArrayList
import app.news.ItemList
import app.news.MediaList
import app.news.MultimediaDetails
import detailitems.Phrase
import app.news.SectionList
import detailitems.StickyTitle
import app.news.StringList
import app.news.VideoArticle
import app.article.Ad
import app.article.DeepLink
import app.article.DetailPair
import app.article.ModuleType
import app.article.Tag
import app.error.model.AppAction
import app.error.model.AppError
import app.error.model.ErrorBundle
import app.error.model.ErrorDialogListener
import app.error.model.ErrorDialogMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.error.handler.ErrorHandler
import logging.Logger
import galrerel.GalrerelTracking
import login.LoginNavigator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.PreferencesHelper
import tracking.events.MonthlyPageCounter
import tracking.events.MelronoTracker
import news.NewsSavedViewModel
import app.trigger.TriggerManager
import app.ads.AdManager
import app.ads.EventTracker
import app.ads.ExternalLinkOpener
import app.ads.LiveEventMapper
import app.ads.SectionMapper

import app.cover.NoticiaDetailsViewModel
import app.cover.NoticiasNavigationViewModel
import ui.ViewUtils

class ArticleSlideFragment(
  private var id: Long = -1L,
  private var details: DetailPair? = null
) : ErrorDialogFragment(), ErrorDialogListener {

  /**
   * Receives each DetailPair that renderArticle shows, before the item list is built, so a host
   * can react to the article now on screen.
   */
  interface ArticleLoadedListener {
    fun onArticleLoaded(detailPair: DetailPair)
  }

  /**
   * Read once when the fragment is constructed, so logging in later does not change how the save
   * button is wired in onViewSetup; onWallMessage checks login state again when it runs.
   */
  private val isGuest: Boolean = !Gigya.getInstance(GigyaCustomUser::class.java).isLoggedIn
  /**
   * Holds the view binding from onCreateView until onDestroyView sets it back to null.
   */
  private var _binding: NoticiaSlideBinding? = null
  /**
   * May only be read while the view exists; outside that window the !! throws a
   * NullPointerException.
   */
  private val binding: NoticiaSlideBinding
    get() = _binding!!
  /**
   * viewModel() scopes these two view models to this fragment, while sharedViewModel() below takes
   * the activity's instance, so navigation commands posted here reach the host screen.
   */
  private val favoritesViewModel: NewsSavedViewModel by viewModel()
  private val articleViewModel: NoticiaDetailsViewModel by viewModel()
  private val sectionViewModel: NoticiasNavigationViewModel by sharedViewModel()
  /**
   * Created in onViewFinished and cleared in onDestroyView; every use goes through ?. so calls
   * made outside that window do nothing.
   */
  private var adapter: NoticiaDetailAdapter? = null
  /**
   * Set by renderArticle to the article ad whose custom targeting pos is "sticky", and shown only
   * when a box wall reports that it was not triggered.
   */
  private var stickyAd: Ad? = null
  private var listener: ArticleLoadedListener? = null
  /**
   * The items most recently built by renderArticle; refreshChangedItems uses their indexes as
   * adapter positions.
   */
  private var list: List<Any> = emptyList()
  private val adManager = AdManager()
  /**
   * Kept so that a new render cancels the previous resume loop; otherwise each render would add
   * another round of screen tracking and triggers on every resume.
   */
  private var screenViewJob: Job? = null

  /**
   * The listener is called from renderArticle on every successful render; passing null stops the
   * callbacks.
   */
  fun setArticleListener(listener: ArticleLoadedListener?) {
    this.listener = listener
  }

  private val tagItemListener = object : NoticiaDetailAdapter.TagAdapterListener {
    override fun onTagClick(tag: Tag) {
      openTagItem(tag)
    }
  }

  /**
   * fetchDeepLink reports its result through deepLinkLiveData, which onViewSetup sends to
   * handleDetailState for navigation.
   */
  private val deeplinkItemListener = object : NoticiaDetailAdapter.DeeplinkListener {
    override fun onDeeplink(deeplink: String) {
      articleViewModel.fetchDeepLink(deeplink)
    }
  }

  /**
   * Attached to the inline error view by setupErrorListener, so its retry control goes through the
   * same handleRetryAction path as the dialog in onDialogResult.
   */
  private val errorListener: ErrorHandler = object : ErrorHandler {
    override fun handle(errorBundle: ErrorBundle) {
      handleRetryAction(errorBundle.appAction)
    }
  }

  @SuppressLint("RestrictedApi")
  private fun openArticle(id: Long) {
    sectionViewModel.postNavigationCommand(MasterState.Selected(id))
  }

  /**
   * Builds a Section with an empty name, the given url and an OpenVo of the category kind, so a
   * deep link that carries only an id and a url can open the same screen as a full section.
   */
  private fun openCategory(id: Long, url: String) {
    val open = OpenVo(id, ContentKind.CATEGORY.value)
    val section = Section("", url, open)
    sectionViewModel.postNavigationCommand(MasterState.SectionOpened(section))
  }

  private fun openCategorySection(section: Section) {
    sectionViewModel.postNavigationCommand(MasterState.SectionOpened(section))
  }

  /**
   * Long.toInt keeps only the low 32 bits, so this tag id matches the original only while it fits
   * in an Int; unlike openTagItem, no slug is passed.
   */
  private fun openTag(id: Long) {
    sectionViewModel.postNavigationCommand(MasterState.Titled(id.toInt()))
  }

  /**
   * A null tag posts nothing; otherwise both the tag's id and its slug go into the Titled command.
   */
  private fun openTagItem(tag: Tag?) {
    tag?.let {
      sectionViewModel.postNavigationCommand(
        MasterState.Titled(
          it.id, it.slug
        )
      )
    }
  }

  /**
   * The action id comes back as a Long and is mapped to an AppAction with fromCode; only retryable
   * results are acted on, others are only logged.
   */
  override fun onDialogResult(actionId: Long, retryable: Boolean) {
    if (retryable) {
      handleRetryAction(AppAction.fromCode(actionId))
    } else {
      Logger.d("There was no retry option for action '$actionId' given to the user.")
    }
  }

  override fun onDialogCancelled(actionId: Long) {
    Logger.d("User cancelled error dialog")
  }

  /**
   * Wires the header, starts observing article and deep link results, starts the load, and sets up
   * the save button one way for signed-in users and another for guests.
   */
  override fun onViewSetup(savedInstanceState: Bundle?) {
    super.onViewSetup(savedInstanceState)

    binding.headerView.setOnBackListener {
      activity?.onBackPressed()
    }

    // Every Result emitted for the article goes to handleArticleState, including Loading, so the
    // loading view appears while a fetch runs.
    articleViewModel.detailsLiveData.observe(viewLifecycleOwner) {
      handleArticleState(it)
    }

    // getValue consumes the event once. Re-observing after the view is recreated
    // does not replay a navigation that already happened.
    articleViewModel.deepLinkLiveData.observe(viewLifecycleOwner) { event ->
      event.getValue()?.let { handleDetailState(it) }
    }
    fetchArticle()
    // For a signed-in user, each isSaved emission replaces the save click listener, so a tap
    // always passes the latest saved state to saveNews.
    if (!isGuest) {
      favoritesViewModel.isSaved.observe(viewLifecycleOwner) { isSaved ->
        binding.headerView.setSavedListener {
          favoritesViewModel.saveNews(id.toInt(), isSaved)
        }
        binding.headerView.setGuardado(isSaved)
      }
    } else {
      // Guests get a disabled save icon whose tap opens a dialog that offers sign-in instead of
      // saving.
      binding.headerView.disableSaveIcon()
      binding.headerView.setSavedListener {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.profile_anonymous_dialog_title))
        builder.setMessage(getString(R.string.profile_anonymous_dialog_desc))
        builder.setPositiveButton(getString(R.string.select_sign_inicia_sesion)) { _, _ ->
          LoginNavigator.launchLoginScreen(requireActivity())
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
          dialog.dismiss()
        }
        // With cancelable off, the dialog can only be left through one of its two buttons.
        builder.setCancelable(false)
        builder.show()
      }
    }
    // Starts observing the saved state only when the view model has no value yet, so a recreated
    // view reuses the state it already holds.
    if (favoritesViewModel.isSaved.value == null) {
      favoritesViewModel.observeSavedState(id.toInt())
    }
  }

  /**
   * Rebinds only String and Cintillo rows, without submitting a new list; for example, items
   * [article, "x", Cintillo] notify positions 1 and 2. Before the first render the list is empty
   * and nothing is notified.
   */
  fun refreshChangedItems() {
    list.forEachIndexed { index, item ->
      when (item) {
        is String -> adapter?.notifyItemChanged(index)
        is Cintillo -> adapter?.notifyItemChanged(index)
        else -> {
        }
      }
    }
  }

  /**
   * Creates the adapter and attaches it to the list; the click listeners that renderArticle sets
   * later land on this instance.
   */
  override fun onViewFinished(savedInstanceState: Bundle?) {
    super.onViewFinished(savedInstanceState)
    adapter = NoticiaDetailAdapter(adManager)
    setupErrorListener()
    binding.contentList.layoutManager = CustomLinearLayoutManager(requireContext())
    binding.contentList.adapter = adapter
    adapter?.setTagAdapterListener(tagItemListener)
    adapter?.setDeeplinkAdapterListener(deeplinkItemListener)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root view itself.
    _binding = NoticiaSlideBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Preloaded details take priority and are pushed into the view model without a network load;
   * with no details and the default id of -1, nothing is requested. The retry path also comes
   * here, and after a render the cached details are reused.
   */
  private fun fetchArticle() {
    val current = details
    if (current != null) {
      articleViewModel.updateDetails(current)
    } else if (id != -1L) {
      articleViewModel.fetchDetails(id)
    }
  }

  /**
   * Does nothing until renderArticle has found a sticky ad; the content list is passed so the ad
   * manager can adjust it around the ad.
   */
  private fun showStickyAd() {
    stickyAd?.let {
      adManager.loadStickyAd(binding.stickyAd, it, requireContext(), binding.contentList)
    }
  }

  /**
   * Every trigger callback is tracked first: the event is "close" only when the action is exactly
   * "Close", and "action" otherwise. With type "url" the action is the address to open; with type
   * "variable" it names a screen in MainActivity. Unknown names and other types are only tracked.
   * The host activity must be a MainActivity or the cast throws.
   */
  private fun handleTriggerAction(type: String, action: String, id: String, context: Context) {
    val act = if (action == "Close") "close" else "action"
    // ts is the current time in epoch milliseconds as a string, and tid is the trigger id.
    val eventData = hashMapOf<String, Any>("ts" to java.time.Instant.now().toEpochMilli().toString(), "tid" to id)
    MelronoTracker.getInstance(context).track("track", act, "triggers", eventData)
    val mainActivity = requireActivity() as MainActivity
    if (type == "url") {
      ExternalLinkOpener.openUrl(context, action)
    } else if (type == "variable") {
      when (action) {
        "Home" -> mainActivity.selectHomeTab()
        "Cpush" -> mainActivity.openNotificationsScreen()
        "Temas" -> mainActivity.openExploreScreen()
        "Guardar" -> mainActivity.selectSavedTab()
        "Explora" -> mainActivity.selectExploreTab()
        "Perfil" -> mainActivity.openProfileScreen()
        "Registro" -> LoginNavigator.launchLoginScreen(mainActivity)
        "MisDatos" -> mainActivity.openProfileScreen()
        "Suscripci\u00c3\u00b3n" -> {
        }
        "Ixtadex Video" -> mainActivity.openVideosScreen()
        "Login" -> LoginNavigator.launchLoginScreen(mainActivity)
      }
    }
  }

  /**
   * Runs on every resume of the view. Page-view tracking and trigger modals apply only to the four
   * article templates, while box walls and the interstitial apply to every template. The
   * ResourceType suppression covers reading color resources with getString below.
   */
  @SuppressLint("ResourceType")
  private fun trackScreenView() {
    val triggerManager = TriggerManager.getInstance(requireContext())
    val article = articleViewModel.newsDetails().details
    if (setOf(
        SectionType.DEFAULT.value,
        SectionType.OPINION.value,
        SectionType.VIDEO.value,
        SectionType.GALLERY.value
      ).contains(article.template)
    ) {
      // The event name, the data layer and the category slug go to the ad-side event tracker,
      // separately from the Melrono screen event below.
      EventTracker.trackArticleEvent("pagina_vista", article.dataLayer)
      EventTracker.sendImpression(article.category.slug, requireContext())
      // Counts this article id toward the monthly page counter each time the screen resumes.
      MonthlyPageCounter.getInstance(requireContext()).recordPage(article.id.toString())
      // Sends a screen view whose map draws mostly on the article's data layer; the category
      // appears under both "a" and "c1", and "aimg" becomes an empty string when the article has
      // no multimedia.
      MelronoTracker.getInstance(requireContext()).let { tracker ->
        val statistics =
          hashMapOf<String, Any>(
            "t" to article.dataLayer.title,
            "aut" to article.dataLayer.createdBy,
            "ct" to article.dataLayer.mediaType,
            "ts" to java.time.Instant.now().toEpochMilli().toString(),
            "crol" to article.dataLayer.accessType,
            "tag" to article.dataLayer.keywords,
            "u" to article.url,
            "aimg" to (article.multimedia.firstOrNull()?.imageUrl ?: ""),
            "a" to article.dataLayer.category,
            "pt" to article.dataLayer.layout,
            "c1" to article.dataLayer.category,
            "c2" to article.dataLayer.subcategory,
            "c3" to article.dataLayer.thirdCategory
          )
        tracker.track(
          "track",
          "view",
          "screen",
          statistics
        )
      }
      // Only hipatia items of type "trigger_modal" become modals; fonts, colors and sizes are set
      // on the shared TriggerManager before each modal is shown.
      val triggers = article.hipatia_items.filter { it.type == "trigger_modal" }
      triggers.forEach { hipatia ->
        ResourcesCompat.getFont(requireContext(), R.font.normal_font_bold)
          ?.let { triggerManager.setBoldFont(it) }
        ResourcesCompat.getFont(requireContext(), R.font.titles_font_semibold)
          ?.let { triggerManager.setMediumFont(it) }
        ResourcesCompat.getFont(requireContext(), R.font.normal_font)
          ?.let { triggerManager.setRegularFont(it) }
        // getString on a color resource returns the color's text form, which is what these setters
        // receive.
        triggerManager.setAccentColor(requireContext().getString(R.color.colorAccent))
        triggerManager.setTextColor(requireContext().getString(R.color.whiteDorvolin))
        triggerManager.setButtonColor(requireContext().getString(R.color.whiteDorvolin))
        triggerManager.setSubtextColor(requireContext().getString(R.color.disabled))
        triggerManager.setBodySize(24f)
        triggerManager.setTitleSize(18f)
        triggerManager.showTriggerModal(
          hipatia.widget_id,
          article.template,
          PreferencesHelper(requireContext()).getAnonymousId(),
          article.id.toString(),
          object : TriggerListener {
            // Every status is logged as an error, whatever its value.
            override fun onTriggerStatus(status: Int) {
              Logger.e("Error cargando modal de Melrono $status")
            }

            // This callback and the six after it all forward to handleTriggerAction, so each one
            // is tracked and may also open a link or a screen.
            override fun onTriggerEntered(type: String, action: String, id: String) {
              handleTriggerAction(type, action, id, requireContext())
            }

            override fun onTriggerExited(type: String, action: String, id: String) {
              handleTriggerAction(type, action, id, requireContext())
            }

            override fun onTriggerFired(type: String, action: String, id: String) {
              handleTriggerAction(type, action, id, requireContext())
            }

            override fun onTriggerClicked(type: String, action: String, id: String) {
              handleTriggerAction(type, action, id, requireContext())
            }

            override fun onTriggerViewed(type: String, action: String, id: String) {
              handleTriggerAction(type, action, id, requireContext())
            }

            override fun onTriggerClosed(type: String, action: String, id: String) {
              handleTriggerAction(type, action, id, requireContext())
            }

            override fun onTriggerDismissed(type: String, action: String, id: String) {
              handleTriggerAction(type, action, id, requireContext())
            }
            // Tracks a "show" event for the trigger id whatever the value of showEvent.
            override fun onTriggerFlag(id: String, showEvent: Boolean) {
              val eventData = hashMapOf<String, Any>("ts" to java.time.Instant.now().toEpochMilli().toString(), "tid" to id)
              MelronoTracker.getInstance(requireContext()).track("track", "show", "triggers", eventData)
            }
          })
      }
    }
    // Box walls are processed for every template; each wall's callbacks decide when ads are
    // enabled and whether the sticky ad appears.
    val walls = article.hipatia_items.filter { it.type == "trigger_boxwall" }
    walls.forEach { hipatia ->
      triggerManager.showTriggerWall(
        hipatia.widget_id,
        article.dataLayer.mediaType,
        PreferencesHelper(requireContext()).getAnonymousId(),
        article.id.toString(),
        object : MelronoWallListener {
          // Any wall status, success or not, enables ads; post runs the change on the list's UI
          // thread.
          override fun onWallStatus(status: Int) {
            binding.contentList.post {
              adapter?.setAdsEnabled()
            }
          }

          // A signed-in user is sent to the subscribe screen; a guest is sent to login and the
          // current activity is finished.
          override fun onWallMessage(accion: String) {
            if (Gigya.getInstance(GigyaCustomUser::class.java).isLoggedIn) {
              (requireActivity() as MainActivity).openSubscribeScreen()
            } else {
              LoginNavigator.launchLoginScreen(requireActivity())
              requireActivity().finish()
            }
          }

          override fun onWallTriggered(
            triggerView: MelronoTriggerBoxWall,
            id: String,
            visible: Boolean,
            triggered: Boolean
          ) {
            // A triggered wall is tracked as shown and its view is added over the article on the
            // UI thread; otherwise the sticky ad is shown and ads are enabled.
            if (triggered) {
              val eventData =
                hashMapOf<String, Any>("ts" to java.time.Instant.now().toEpochMilli().toString(), "tid" to id)
              MelronoTracker.getInstance(requireContext())
                .track("track", "show", "triggers", eventData)

              requireActivity().runOnUiThread {
                binding.rlNoticiaDetailsContainer.addView(triggerView)
              }
            } else {
              showStickyAd()
              binding.contentList.post {
                adapter?.setAdsEnabled()
              }
            }
          }
        })
    }
    // With no wall, ads are enabled right away; with walls, enabling waits for the wall callbacks
    // above.
    if (walls.isEmpty()) {
      binding.contentList.post {
        reloadAdapter()
      }
    }

    // Only the first ad of type "interstitial" is shown, and since this runs on each resume it can
    // be shown again when the user comes back.
    val interstitial = article.ads.find { it.type == "interstitial" }
    interstitial?.let {
      adManager.showInterstitial(
        it.adUnitID, it.customTargeting, requireContext(), requireActivity()
      )
    }
  }

  /**
   * Used for the article Loading state; the deep link Loading state shows the loader without
   * hiding the empty view.
   */
  private fun showLoading() {
    ViewUtils.show(binding.loadingView)
    ViewUtils.hide(binding.emptyView)
    ViewUtils.hide(binding.errorView)
  }

  /**
   * Maps each Result variant to one view state; Success renders, Error goes through showError's
   * choice between an inline message and a dialog.
   */
  private fun handleArticleState(result: Result<DetailPair>) {
    when (result) {
      is Result.Loading -> {
        showLoading()
      }

      is Result.Success -> {
        renderArticle(result.data)
      }

      is Result.Error -> {
        showError(result.errorBundle)
      }
    }
  }

  /**
   * Builds the adapter items for an article and starts resume tracking. Saving detailPair into
   * details means a later fetchArticle, such as a retry, reuses it instead of loading by id.
   * Banners come first, then the article modules, and the list is submitted on the next UI pass.
   */
  private fun renderArticle(detailPair: DetailPair) {
    ViewUtils.show(binding.contentList)
    GalrerelTracking.setPageDetails(detailPair)
    listener?.onArticleLoaded(detailPair)
    details = detailPair
    // Cleared before building, so a refreshChangedItems call made during the build finds no rows
    // to notify.
    this.list = emptyList()
    val items = mutableListOf<Any>()
    val item = detailPair.primary
    val live = detailPair.secondary
    val article = detailPair.details
    GalrerelTracking.trackScroll(article.url, binding.contentList)
    articleViewModel.details = detailPair
    binding.headerView.setShareData(article.url, article.socialTitle.ifEmpty { article.title })
    // The secondary item drives the adapter's live listeners and is hidden through hideLastMinute.
    // It is shown unless hidden or its target is this article: with open.id 42 and article.id 42
    // it is left out, and a null open id always counts as different.
    if (live != null) {
      val closeListener = object : LiveMinuteClickListener(live) {
        override fun onClick(view: View?) {
          articleViewModel.hideLastMinute(this.liveLastMinute)
        }
      }
      val clickListener = object : LiveMinuteClickListener(live) {
        override fun onClick(view: View?) {
          val open = this.liveLastMinute.open
          val type: String? = open?.type
          // open!! cannot fail here, because type came from open?.type and only a non-null open
          // can match the article kind.
          if (type == ContentKind.ARTICLE.value) {
            openArticle(open!!.id)
          } else if (type == ContentKind.CATEGORY.value) {
            openCategorySection(SectionMapper.fromLiveLastMinute(this.liveLastMinute))
          } else if (type == ContentKind.TAG.value) {
            openTagItem(LiveEventMapper.toLiveEventItem(this.liveLastMinute))
          } else {
            ExternalLinkOpener.openUrl(this@ArticleSlideFragment.context, this.liveLastMinute.url)
          }
        }
      }
      adapter?.liveClickListener = clickListener
      adapter?.liveCloseListener = closeListener
      if (!live.hidden && (live.open?.id != article.id.toLong())) {
        items.add(live)
      }
    }
    // The primary item drives the adapter's last-minute listeners and is hidden through hideLive,
    // with the same hidden and same-article rules as the secondary item.
    if (item != null) {
      val closeListener = object : LiveMinuteClickListener(item) {
        override fun onClick(view: View?) {
          articleViewModel.hideLive(this.liveLastMinute)
        }
      }
      val clickListener = object : LiveMinuteClickListener(item) {
        override fun onClick(view: View?) {
          val open = this.liveLastMinute.open
          val type: String? = open?.type
          if (type == ContentKind.ARTICLE.value) {
            openArticle(open!!.id)
          } else if (type == ContentKind.CATEGORY.value) {
            openCategorySection(SectionMapper.fromLiveLastMinute(this.liveLastMinute))
          } else if (type == ContentKind.TAG.value) {
            openTagItem(LiveEventMapper.toLiveEventItem(this.liveLastMinute))
          } else {
            ExternalLinkOpener.openUrl(this@ArticleSlideFragment.context, this.liveLastMinute.url)
          }
        }
      }
      adapter?.lastMinuteClickListener = clickListener
      adapter?.lastMinuteCloseListener = closeListener
      if (!item.hidden && (item.open?.id != article.id.toLong())) {
        items.add(item)
      }
    }
    adapter?.articleId = article.id.toString()
    adapter?.sectionName = article.template
    // The adapter's subsection receives the anonymous id from preferences, not a section name.
    adapter?.subsection = PreferencesHelper(requireContext()).getAnonymousId()
    // The four article templates get the full module list; any other template gets only the
    // article plus a sticky title, and no sticky ad.
    if (setOf(
        SectionType.DEFAULT.value,
        SectionType.OPINION.value,
        SectionType.VIDEO.value,
        SectionType.GALLERY.value
      ).contains(article.template)
    ) {
      // Keeps off-screen views for every layout module plus three extra rows, so scrolling back
      // does not rebind them; for example, 20 modules give a cache of 23.
      binding.contentList.setItemViewCacheSize(article.layout.size + 3)
      binding.headerView.setShareData(article.url, article.socialTitle.ifEmpty { article.title })
      val stickyAdList = article.ads.find { it.customTargeting.pos == "sticky" }
      stickyAdList?.let {
        stickyAd = it
      }
      binding.stickyAd.close.setOnClickListener {
        closeStickyAd(it)
      }
      // Each intext item receives the article url before the items are built, so it can link back
      // to this article.
      article.intext.forEach {
        it.url = article.url
      }
      // Each layout entry picks the element at its position from the list matching its module
      // type; an index past the end or an unknown type gives null, which mapNotNull drops. For
      // example, with two cintillos, position 2 fails 2-1 >= 2 and is skipped. TITLE always yields
      // the article itself, and MULTIMEDIA yields an item only when the first multimedia entry has
      // a file url.
      items.addAll(article.layout.mapNotNull {
        when (it.type) {
          ModuleType.CINTILLO -> if (article.cintillos.size - 1 >= it.position) Cintillo(
            article.cintillos[it.position]
          ) else null

          ModuleType.AD -> if (article.ad_items.size - 1 >= it.position) article.ad_items[it.position] else null
          ModuleType.BASELISTS -> if (article.baseLists.size - 1 >= it.position) article.baseLists[it.position] else null
          ModuleType.COMPOSITEBUSINESSCARD -> if (article.compositeBusinnesCard.size - 1 >= it.position) article.compositeBusinnesCard[it.position] else null
          ModuleType.COMPOSITECAPTIONEDIMAGE -> if (article.compositeCaptionedImage.size - 1 >= it.position) article.compositeCaptionedImage[it.position] else null
          ModuleType.COMPOSITECAPTIONEDINLINEIMAGE -> if (article.compositeCaptionedInlineImage.size - 1 >= it.position) article.compositeCaptionedInlineImage[it.position] else null
          ModuleType.COMPOSITEMOVIECARD -> if (article.compositeMovieCard.size - 1 >= it.position) article.compositeMovieCard[it.position] else null
          ModuleType.COMPOSITEPERSONALCARD -> if (article.compositePersonalCard.size - 1 >= it.position) article.compositePersonalCard[it.position] else null
          ModuleType.COMPOSITEPHRASE -> if (article.compositePhrase.size - 1 >= it.position) Phrase(
            article.compositePhrase[it.position]
          ) else null

          ModuleType.COMPOSITEPOLLARTICLE -> if (article.compositePollArticle.size - 1 >= it.position) article.compositePollArticle[it.position] else null
          ModuleType.EPIGRAPHMODULE -> if (article.epigraphModules.size - 1 >= it.position) MediaList(
            article.epigraphModules[it.position]
          ) else null

          ModuleType.FILE -> if (article.file.size - 1 >= it.position) article.file[it.position] else null
          ModuleType.FREEHTML -> if (article.freeHtml.size - 1 >= it.position) article.freeHtml[it.position] else null
          ModuleType.INTEXT -> if (article.intext.size - 1 >= it.position) article.intext[it.position] else null
          ModuleType.PARAGRAPH -> if (article.paragraphs.size - 1 >= it.position) article.paragraphs[it.position] else null
          ModuleType.RATING -> if (article.rating.size - 1 >= it.position) article.rating[it.position] else null
          ModuleType.RELATEDGALLERY -> if (article.relatedGallery.size - 1 >= it.position) article.relatedGallery[it.position] else null
          ModuleType.RELATEDPAGE -> if (article.relatedPages.size - 1 >= it.position) article.relatedPages[it.position] else null
          ModuleType.SMALLLIST -> if (article.smallList.size - 1 >= it.position) ItemList(
            article.smallList[it.position]
          ) else null

          ModuleType.TABOOLA -> if (article.taboola.size - 1 >= it.position) article.taboola[it.position] else null
          ModuleType.TITLE -> article
          ModuleType.VIDEOCAPTIONED -> if (article.videoCaptioned.size - 1 >= it.position) VideoArticle(
            article, it.position
          ) else null

          ModuleType.TAG -> if (article.pageTags.size - 1 >= it.position) SectionList(
            article.pageTags[it.position]
          ) else null

          ModuleType.LISTS -> if (article.listItem.size - 1 >= it.position) StringList(
            article.listItem[it.position]
          ) else null

          ModuleType.RECIPE_INFORMATION -> if (article.recipeInformationList.size - 1 >= it.position) article.recipeInformationList[it.position] else null
          ModuleType.RECIPE_INGREDIENTS -> if (article.recipeIngredientsList.size - 1 >= it.position) article.recipeIngredientsList[it.position] else null
          ModuleType.RECIPE_ELABORATION -> if (article.recipeElaborationList.size - 1 >= it.position) article.recipeElaborationList[it.position] else null
          ModuleType.GALLERY_IMAGE -> if (article.galleryImages.size - 1 >= it.position) GalleryArticle(
            article, it.position
          ) else null

          ModuleType.HIPATIA -> if (article.hipatia_items.size - 1 >= it.position) article.hipatia_items[it.position] else null
          ModuleType.MULTIMEDIA -> if (article.multimedia.firstOrNull()?.fileUrl != null) MultimediaDetails(
            article
          ) else null

          ModuleType.BIG_LIST -> if (article.bigList.size - 1 >= it.position) ItemArrayList(
            article.bigList[it.position]
          ) else null

          else -> null
        }
      })
    } else {
      // The article and its StickyTitle are the whole list for these templates.
      items.add(article)
      items.add(StickyTitle(article.url))
      ViewUtils.hide(binding.stickyAd)
    }
    this.list = items
    // Posted so the submission happens on the list's next UI pass.
    binding.contentList.post {
      submitListSafely(items)
    }
    // Cancels the previous render's loop so that only one trackScreenView runs per resume.
    screenViewJob?.cancel()
    screenViewJob = viewLifecycleOwner.lifecycleScope.launch {
      // Calls trackScreenView each time the view lifecycle reaches RESUMED; that function does not
      // suspend, so each round finishes at once and waits for the next resume.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        trackScreenView()
      }
    }
  }

  private fun reloadAdapter() {
    adapter?.setAdsEnabled()
  }

  private fun hideErrorAndLoading() {
    ViewUtils.hide(binding.errorView)
    ViewUtils.hide(binding.loadingView)
  }

  /**
   * The commit callback hides the error and loading views only once the adapter has applied the
   * new list, so the loader stays up until content is ready.
   */
  private fun submitListSafely(list: List<Any>) {
    adapter?.submitList(list) {
      hideErrorAndLoading()
    }
  }

  /**
   * Hides the sticky ad, drops its ad views and sets the content list's margins to zero; the
   * current layout params are copied into LinearLayout params before the margins change.
   */
  private fun closeStickyAd(view: View?) {
    ViewUtils.hide(binding.stickyAd)
    binding.stickyAd.ad.removeAllViews()
    val layoutParams: ViewGroup.MarginLayoutParams =
      LinearLayout.LayoutParams(binding.contentList.layoutParams)
    layoutParams.setMargins(0, 0, 0, 0)
    binding.contentList.layoutParams = layoutParams
  }

  /**
   * Only GET_ARTICLE_DETAILS can be retried, and it runs fetchArticle again; any other code is
   * only logged.
   */
  private fun handleRetryAction(code: AppAction) {
    when (code) {
      AppAction.GET_ARTICLE_DETAILS -> fetchArticle()
      else -> Logger.e("Unknown action code")
    }
  }

  private fun setupErrorListener() {
    binding.errorView.errorListener = errorListener
  }

  /**
   * Handles the result of a deep link tapped inside the article; success navigates, and errors
   * take the same path as article errors.
   */
  private fun handleDetailState(result: Result<DeepLink>) {
    when (result) {
      is Result.Success -> {
        handleNotificationTarget(result.data)
      }

      is Result.Loading -> {
        ViewUtils.show(binding.loadingView)
        ViewUtils.hide(binding.errorView)
      }

      is Result.Error -> {
        showError(result.errorBundle)
      }
    }
  }

  /**
   * Article, category and tag targets become navigation commands on the shared view model; any
   * other type is opened as an external url.
   */
  private fun handleNotificationTarget(target: DeepLink) {
    ViewUtils.hide(binding.loadingView)
    ViewUtils.hide(binding.errorView)
    when (target.type) {
      ContentKind.ARTICLE.value -> openArticle(target.id)
      ContentKind.CATEGORY.value -> openCategory(target.id, target.url)
      ContentKind.TAG.value -> openTag(target.id)
      else -> ExternalLinkOpener.openUrl(context, target.url)
    }
  }

  /**
   * NO_INTERNET and TIMEOUT show the inline error view, whose retry goes to errorListener; every
   * other error opens a dialog whose answer comes back through onDialogResult.
   */
  private fun showError(errorBundle: ErrorBundle) {
    ViewUtils.hide(binding.loadingView)
    ViewUtils.hide(binding.emptyView)
    if (errorBundle.appError === AppError.NO_INTERNET || errorBundle.appError === AppError.TIMEOUT) {
      showErrorMessage(errorBundle)
    } else {
      showErrorDialog(errorBundle, this)
    }
  }

  /**
   * The message is built with the activity, so while the fragment is detached only a log line is
   * written and the error view stays hidden.
   */
  private fun showErrorMessage(errorBundle: ErrorBundle) {
    val activity = activity
    if (activity != null) {
      ViewUtils.show(binding.errorView)
      binding.errorView.errorBundle = errorBundle
      binding.errorView.errorMessage = ErrorDialogMapper.toDialogMessage(activity, errorBundle).message
    } else {
      Logger.e("Activity is null")
    }
  }

  /**
   * Releases ads, detaches the adapter from the list before dropping it, stops scroll tracking and
   * clears the views. _binding is nulled last because the earlier steps still read the binding.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    adapter?.resetAds()
    adManager.destroyAds()
    binding.contentList.adapter = null
    adapter = null
    GalrerelTracking.stopTracking()
    binding.root.removeAllViews()
    _binding = null
  }
}
