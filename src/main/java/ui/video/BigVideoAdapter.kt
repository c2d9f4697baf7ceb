/*
 * VideoAdapter subclass whose rows are inflated from row_video_big; binding and click handling are
 * inherited unchanged from VideoAdapter.
 */
package ui.video

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixvaza.veinte_minutos.R
import ui.video.VideoAdapter.VideoViewHolder

class BigVideoAdapter : VideoAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.row_video_big, parent, false))
    }

}
