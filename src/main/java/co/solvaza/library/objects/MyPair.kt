package co.solvaza.library.objects

/**
 * A remote config key (first) and its value (second). The value starts as the default and is replaced
 * by the fetched one.
 */
data class MyPair<A, B>(val first: A, var second: B)
