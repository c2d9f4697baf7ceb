/*
 * An ArrayList of EpigraphModule entries, copied from the given list.
 */
package app.news

import app.article.EpigraphModule

class MediaList(data: List<EpigraphModule>) : ArrayList<EpigraphModule>(data)
