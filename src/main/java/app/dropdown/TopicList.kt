package app.dropdown

/**
 * The topics of /api/v1/menu, as the explore tab and its topics list show them.
 */
data class TopicList(val items: List<DropDownItem>)
