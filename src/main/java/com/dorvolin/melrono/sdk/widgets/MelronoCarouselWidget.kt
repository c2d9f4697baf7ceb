/*
 * Horizontal carousel of articles for one widget id, fetched through MelronoSdk and shown in a
 * RecyclerView with a DefaultWidgetAdapter. The id comes either from the carousel_widget XML
 * attributes during construction or from setWidgetId. Each of these starts loadData, which
 * requests the widget path, parses the articles and posts the list to the adapter. A progress bar
 * is shown from construction until a response arrives, and the optional load and item-click
 * listeners are handed to the caller's code.
 */
package com.dorvolin.melrono.sdk.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.defaultwidget.DefaultWidgetAdapter
import app.melrono.MelronoSdk
import app.widget.ArticleWidgetParser
import network.HttpCallback
import org.json.JSONException
import org.json.JSONObject
import com.ixvaza.veinte_minutos.R

class MelronoCarouselWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var recyclerView: RecyclerView
    /**
     * Starts empty and is compared with the id captured by each request, so only a response for
     * the current id updates the views.
     */
    private lateinit var widgetId: String
    private var adapter: DefaultWidgetAdapter? = null
    private var loadListener: MelronoDefaultWidget.OnLoadListener? = null
    private var typeface: Typeface? = null

    /**
     * readAttributes runs before setupRecyclerView, so a load can start before the adapter exists;
     * the adapter is only touched later, inside post. Any font read from XML is held in typeface
     * until setupRecyclerView creates the adapter.
     */
    init {
        inflate(context, R.layout.carousel_widget, this)

        progressBar = findViewById(R.id.lv_carousel)
        recyclerView = findViewById(R.id.carousel_recycler)
        widgetId = ""

        progressBar.show()

        readAttributes(attrs, defStyle)
        setupRecyclerView()
    }

    private fun loadData() {
        val melrono = MelronoSdk.getInstance(context)

        // When tracking is not allowed nothing is requested, the progress bar stays visible and
        // neither listener is called.
        if (!melrono.isTrackingAllowed) {
            return
        }

        val config = melrono.config
        // Capturing the id lets the callbacks drop stale results. For example, a response for "a"
        // that arrives after setWidgetId("b") leaves the views alone.
        val requestedId = widgetId

        MelronoSdk.getInstance(context).getRequest(
            "widget/${config.groupId}/${config.mediaId}/$widgetId",
            object : HttpCallback {
                override fun onError(code: Int) {
                    // View changes go through post so they run on the UI thread whatever thread
                    // delivers the callback. The load listener is called directly, outside post,
                    // and is not subject to the stale-id check.
                    post {
                        if (requestedId != widgetId) return@post
                        progressBar.hide()
                        recyclerView.visibility = GONE
                    }

                    loadListener?.onError(code)
                }

                override fun onSuccess(body: String?) {
                    val articles = try {
                        // A null body becomes an empty string, which JSONObject rejects with a
                        // JSONException, so it takes the error path below.
                        ArticleWidgetParser.parseArticles(JSONObject(body ?: ""))
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                        // Reported like a failed request: -1 is HttpCallback's "other" code.
                        onError(-1)
                        return
                    }

                    post {
                        if (requestedId != widgetId) return@post
                        adapter?.submitList(articles)

                        progressBar.hide()
                        recyclerView.visibility = VISIBLE
                    }

                    loadListener?.onLoaded(articles)
                }
            }
        )
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.carousel_widget, defStyleAttr, 0)

        if (a.hasValue(R.styleable.carousel_widget_id)) {
            widgetId = a.getString(R.styleable.carousel_widget_id) ?: ""
            loadData()
        }

        if (a.hasValue(R.styleable.carousel_widget_font)) {
            try {
                // getFont throws Resources.NotFoundException for a missing font resource. That
                // exception is caught, which leaves typeface null.
                val font = a.getResourceId(R.styleable.carousel_widget_font, -1)
                typeface = ResourcesCompat.getFont(context, font)
            } catch (ex: Resources.NotFoundException) {
                ex.printStackTrace()
            }
        }

        // The TypedArray is recycled only after both attributes have been read from it.
        a.recycle()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        adapter = DefaultWidgetAdapter()
        adapter!!.setContext(context)
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = adapter

        // Applies the font read from XML, which could not reach the adapter earlier because the
        // adapter did not exist yet.
        typeface?.let { setTypeface(it) }
    }

    /**
     * The adapter is created during construction, so this call reaches it on any fully built
     * widget.
     */
    fun setOnItemClickListener(onItemClickListener: MelronoDefaultWidget.OnItemClickListener) {
        adapter?.setClickListener(onItemClickListener)
    }

    fun setOnLoadListener(onLoadListener: MelronoDefaultWidget.OnLoadListener) {
        this.loadListener = onLoadListener
    }

    /**
     * Update typeface of the widget
     */
    fun setTypeface(typeface: Typeface) {
        adapter?.setTypeface(typeface)
    }

    /**
     * Set widget id and load its content
     */
    fun setWidgetId(widgetId: String) {
        // Each call starts a new request. Responses still in flight for an earlier id are ignored
        // by the id check in loadData.
        this.widgetId = widgetId
        loadData()
    }
}
