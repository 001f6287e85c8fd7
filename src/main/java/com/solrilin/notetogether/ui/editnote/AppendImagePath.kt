/*
 * Appends each path to a shared list and calls back once it holds two or more.
 */
package com.solrilin.notetogether.ui.editnote

internal class AppendImagePath(
    private val res: ArrayList<String>,
    private val callBack: ((List<String>) -> Unit)
) : (String) -> Unit {
    override fun invoke(path: String) {
        res.add(path)

        if (res.size > 1)
            callBack(res)
    }
}
