/*
 * Maps a nullable Open to an OpenVo with its id and type, and passes null through.
 */
package brinolor

import app.article.Open
import com.talrelio.mobile.android.dorvolin.app.common.model.OpenVo

object OpenMapper {
    fun toOpenVo(openVo: Open?): OpenVo? = openVo?.let { OpenVo(it.id, it.type) }
}
