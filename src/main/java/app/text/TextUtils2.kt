package app.text

import java.text.Normalizer

/**
 * Text helpers for names coming from the server.
 */
object TextUtils2 {

    /**
     * Unicode-normalizes [text] to the composed form (NFC), so a name sent with decomposed
     * accents ("e" + combining acute) compares, sorts and searches like the same name typed with
     * the precomposed letter. Null stays null.
     */
    @JvmStatic
    fun normalize(text: String?): String? =
        text?.let { Normalizer.normalize(it, Normalizer.Form.NFC) }
}
