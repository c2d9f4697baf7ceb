/*
 * Produces JavaScript text that adds a style element to the page head. The styles give video
 * titles, descriptions and call-to-action buttons white text in the dark color scheme, and black
 * button borders and text in the light one.
 */
package app.ads

object DarkModeScript {

    /**
     * Builds a script that injects CSS adapting video texts and buttons to the current color scheme.
     */
    fun buildScript(): String {
        // The CSS sits inside a backtick template literal, so it must not contain a backtick; the
        // !important rules win over inline style attributes.
        return buildString {
            append("var style = document.createElement('style'); style.innerHTML = `")
            append(
                "/* Only activated when app is on dark mode */\n    @media (prefers-color-scheme: dark) {\n        .video-title, .video-description {\n            color: white !important;\n        }\n    \n        /* \"More info\" and buttons like that */\n        .video-cta-button.video-cta-style {\n            border-color: white !important;\n            color: white !important;\n        }\n    }\n    \n    /* \"More info\" and buttons like that sometimes start as white in its style attribute.\n     * Ensure both cases are covered.\n     */\n    @media (prefers-color-scheme: light) {\n        .video-cta-button.video-cta-style {\n            border-color: black !important;\n            color: black !important;\n        }\n    }"
            )
            append("`; document.head.appendChild(style);")
        }
    }
}
