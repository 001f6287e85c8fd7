/*
 * Adds each image path to the end of the shared list and passes the whole list to callBack once it
 * holds two or more.
 */
package com.solrilin.notetogether.ui.motivation

class AppendImageCallback(
    private val results: ArrayList<String>,
    private val callBack: (List<String>) -> Unit
) : (String) -> Unit {
    override fun invoke(path: String) {
        results.add(path)
        if (results.size > 1) {
            callBack(results)
        }
    }
}
