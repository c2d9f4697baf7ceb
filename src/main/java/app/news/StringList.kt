/*
 * An ArrayList of strings, copied from the given list.
 */
package app.news

class StringList(data: List<String>) : ArrayList<String>(data)
