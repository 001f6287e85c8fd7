/*
 * Inserts each image path at the front of the shared list, and passes the list to callBack once it
 * holds two or more.
 */
package com.solrilin.notetogether.ui.motivation

class PrependImageCallback(
    private val results: ArrayList<String>,
    private val callBack: (List<String>) -> Unit
) : (String) -> Unit {
    override fun invoke(path: String) {
        // The newest path comes first: with [a] already stored, adding b gives [b, a].
        results.add(0, path)
        if (results.size > 1) {
            callBack(results)
        }
    }
}
