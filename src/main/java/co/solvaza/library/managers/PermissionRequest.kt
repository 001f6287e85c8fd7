package co.solvaza.library.managers

/** Posted on RxBus to ask the current screen for permissions; onResult gets whether all were granted. */
class PermissionRequest(
    val permissions: MutableList<String>,
    val onResult: (Boolean) -> Unit = {}
)
