package deeplink

/**
 * Runs the block with the link's apiKey and ticket when both are present.
 */
inline fun withApiKeyAndTicket(apiKey: String?, ticket: String?, block: (String, String) -> Unit) {
    if (apiKey != null && ticket != null) block(apiKey, ticket)
}
