package co.solvaza.library.objects

/** How a force-update config names the versions it applies to. */
enum class TypeForceUpdate { TO, FROM_TO, LIKE }
