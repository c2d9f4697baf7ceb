package menu

import com.google.gson.annotations.SerializedName
import data.model.menu.CompleteMenuResponse
import data.model.menu.MainMenuResponse

/**
 * /api/v1/menu: the main sections and the complete menu with its submenus.
 */
data class MenuResponse(
    @SerializedName("main") val main: List<MainMenuResponse>,
    @SerializedName("complete") val complete: List<CompleteMenuResponse>,
)
