/*
 * Holds a reply's content, time and images; admName and admCtime are accepted but never stored.
 */
package app.model

class AdmReply (admName: String, val content: String, admCtime: String, val ctime: Long, val images: List<String>) {
}
