package co.solvaza.library.managers

/** Posted on RxBus after each remote config reload. */
data class OnRemoteConfigLoaded(
    val loadFromPreviousVersion: Boolean,
    val configSuccess: Boolean
)
