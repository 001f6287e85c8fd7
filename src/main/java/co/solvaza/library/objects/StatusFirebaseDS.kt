/*
 * Two plain constants, REMOTE and LOCAL, carrying no extra data.
 */
package co.solvaza.library.objects

enum class StatusFirebaseDS {
    REMOTE,
    LOCAL
}
