/*
 * An ArrayList of Tag values, copied from the given list.
 */
package app.news

import app.article.Tag

class SectionList(data: List<Tag>) : ArrayList<Tag>(data)
