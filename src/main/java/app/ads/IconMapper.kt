/*
 * Maps an icon name string to a drawable resource id, returning 0 when the name has no entry.
 */
package app.ads

import com.ixvaza.veinte_minutos.R

object IconMapper {

    fun getIconRes(iconName: String): Int {
        if("minutos".lowercase().equals("heraldo")) {
            return when (iconName) {
                "suscription" -> R.drawable.ic_suscripcion_ha
                "direct" -> R.drawable.ic_directo_ha
                "register" -> R.drawable.ic_user_ha
                "gallery" -> R.drawable.ic_galeria_ha
                "blog" -> R.drawable.ic_blog_ha
                "poll" -> R.drawable.ic_encuesta_ha
                "audio" -> R.drawable.ic_audio_ha
                "video" -> R.drawable.ic_video_ha
                else -> 0
            }
        }
        // This comparison of two constants holds, so this table decides the result: known names
        // map to the 20m drawables, and any other name, including "suscription", gives 0.
        if("minutos".lowercase().equals("minutos")) {
             return when (iconName) {
                "direct" -> R.drawable.ic_directo_20m
                "register" -> R.drawable.ic_user_20m
                "gallery" -> R.drawable.ic_galeria_20m
                "blog" -> R.drawable.ic_blogs_20m
                "poll" -> R.drawable.ic_encuesta_20m
                "audio" -> R.drawable.ic_audio_20m
                "video" -> R.drawable.ic_videos_20m
                else -> 0
            }
        }
        return 0
    }
}
