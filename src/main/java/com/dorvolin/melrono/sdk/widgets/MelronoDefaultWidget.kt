/*
 * Shows the articles for one widget ID. Assigning widgetId, from code or from the XML attribute
 * during construction, requests the articles through MelronoSdk, parses the JSON reply, and picks
 * a two-column grid or a one-column list from its design style. Adapter setup and list delivery
 * are both posted to the view, and the adapter post is queued first. Typeface, line limit and
 * click listener are stored on the view and copied into each adapter as it is built.
 */
package com.dorvolin.melrono.sdk.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.defaultwidget.AltLimitedLinesWidgetAdapter
import app.defaultwidget.LimitedLinesWidgetAdapter
import network.HttpCallback
import app.melrono.MelronoSdk
import com.ixvaza.veinte_minutos.R
import app.widget.ArticleWidgetParser
import com.dorvolin.melrono.sdk.widgets.model.DefaultWidgetModel
import org.json.JSONException
import org.json.JSONObject

/**
 * MelronoDefaultWidget - Widget de artículos.
 *
 * Carga y muestra los artículos del widget configurado por su ID.
 */
class MelronoDefaultWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var recyclerView: RecyclerView
    private lateinit var recommendedByAdvice: LinearLayout

    /**
     * Configura el ID del widget a mostrar. Each assignment issues a new request, even for the
     * same ID.
     */
    var widgetId: String = ""
        set(value) {
            field = value
            loadArticles()
        }
    private var widgetSize = WidgetSize.TWO_COL_IMG_TOP
    private var typeface: Typeface? = null
    var maxLines: Int = 2
        set(lines) {
            field = lines
            // Adapters that already exist take the new limit here; setWidgetSize gives it to
            // those it builds later.
            gridAdapter?.setMaxLines(lines)
            linearAdapter?.setMaxLines(lines)
        }
    private var onItemClickListener: OnItemClickListener? = null
    private var onLoadListener: OnLoadListener? = null

    /**
     * Set only inside the posted blocks of setWidgetSize, so both stay null until the first
     * response is handled. Calls to maxLines or setTypeface before then only store their values.
     */
    private var gridAdapter: LimitedLinesWidgetAdapter? = null
    private var linearAdapter: AltLimitedLinesWidgetAdapter? = null

    init {
        inflate(context, R.layout.melrono_default_widget, this)
        recyclerView = findViewById(R.id.widget_list)
        recommendedByAdvice = findViewById(R.id.recommended_by_advice)
        // Runs before applyTypeface because it loads the font that applyTypeface passes on. If the
        // widgetId attribute is present, its assignment here already starts a request during
        // construction.
        readAttributes(attrs, defStyle)
        applyTypeface()
    }

    enum class WidgetSize {
        TWO_COL_IMG_TOP,
        ONE_COL_IMG_ASIDE_LEFT
    }

    fun interface OnItemClickListener {
        fun onItemClick(model: DefaultWidgetModel)
    }

    interface OnLoadListener {
        fun onLoaded(list: List<DefaultWidgetModel>)
        fun onError(code: Int)
    }

    private fun loadArticles() {
        val sdk = MelronoSdk.getInstance(context)
        // Without tracking permission no request is made, and no OnLoadListener callback fires.
        if (!sdk.isTrackingAllowed) return

        val config = sdk.config
        // For example, groupId "g", mediaId "m" and widgetId "42" give widget/g/m/42.
        val url = "widget/${config.groupId}/${config.mediaId}/$widgetId"

        MelronoSdk.getInstance(context).getRequest(url, object : HttpCallback {
            override fun onSuccess(data: String?) {
                val (articles, designStyle) = try {
                    // A null body becomes an empty string, which JSONObject rejects with
                    // JSONException, so it ends in the same onError path as malformed JSON.
                    val json = JSONObject(data ?: "")
                    ArticleWidgetParser.parseArticles(json) to ArticleWidgetParser.getDesignStyle(json)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                    // Reported like a failed request: -1 is HttpCallback's "other" code.
                    onError(-1)
                    return
                }

                // Only the exact value "list" selects the one-column layout, and any other value
                // falls back to the grid.
                if (designStyle == "list") {
                    setWidgetSize(WidgetSize.ONE_COL_IMG_ASIDE_LEFT)
                } else {
                    setWidgetSize(WidgetSize.TWO_COL_IMG_TOP)
                }

                // Queued after setWidgetSize's own post, so the adapter just built is attached
                // before the list is submitted to it.
                post {
                    gridAdapter?.submitList(articles)
                    linearAdapter?.submitList(articles)
                }

                // Called directly, not posted, so it can fire before the adapter holds the
                // articles.
                onLoadListener?.onLoaded(articles)
            }

            override fun onError(code: Int) {
                onLoadListener?.onError(code)
            }
        })
    }

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MelronoDefaultWidget, defStyle, 0)

        if (ta.hasValue(R.styleable.MelronoDefaultWidget_widgetId)) {
            widgetId = ta.getString(R.styleable.MelronoDefaultWidget_widgetId) ?: ""
        }

        if (ta.hasValue(R.styleable.MelronoDefaultWidget_font)) {
            try {
                // A missing resource ID yields -1, which getFont rejects. The exception is caught
                // and typeface stays null.
                typeface = ResourcesCompat.getFont(context, ta.getResourceId(R.styleable.MelronoDefaultWidget_font, -1))
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }

        ta.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun applyTypeface() {
        if (typeface != null) {
            // At construction no adapter exists yet, so this only stores the font for
            // setWidgetSize to apply later.
            setTypeface(typeface!!)
        }
    }

    private fun setWidgetSize(widgetSize: WidgetSize) {
        this@MelronoDefaultWidget.widgetSize = widgetSize

        when (widgetSize) {
            WidgetSize.TWO_COL_IMG_TOP -> {
                // Each call builds a fresh adapter that replaces the earlier one of this kind.
                post {
                    recyclerView.layoutManager = GridLayoutManager(context, 2)
                    gridAdapter = LimitedLinesWidgetAdapter().apply {
                        setContext(context)
                        setClickListener(onItemClickListener)
                        setMaxLines(this@MelronoDefaultWidget.maxLines)
                        this@MelronoDefaultWidget.typeface?.let { setTypeface(it) }
                    }
                    recyclerView.adapter = gridAdapter
                }
            }
            WidgetSize.ONE_COL_IMG_ASIDE_LEFT -> {
                post {
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    linearAdapter = AltLimitedLinesWidgetAdapter().apply {
                        setContext(context)
                        setClickListener(onItemClickListener)
                        setMaxLines(this@MelronoDefaultWidget.maxLines)
                        this@MelronoDefaultWidget.typeface?.let { setTypeface(it) }
                    }
                    recyclerView.adapter = linearAdapter
                }
            }
        }

        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Reaches only adapters built after this call, since setWidgetSize copies the listener at
     * build time.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setOnLoadListener(listener: OnLoadListener) {
        onLoadListener = listener
    }

    /**
     * Stores the font for future adapters and passes it to any that already exist.
     */
    fun setTypeface(typeface: Typeface) {
        this.typeface = typeface
        linearAdapter?.setTypeface(typeface)
        gridAdapter?.setTypeface(typeface)
    }

}
