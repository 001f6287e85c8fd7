/*
 * Puts each path first in a shared list and calls back once it holds two or more.
 */
package com.solrilin.notetogether.ui.editnote

internal class PrependImagePath(
    private val res: ArrayList<String>,
    private val callBack: (List<String>) -> Unit
) : (String) -> Unit {
    override fun invoke(path: String) {
        res.add(0, path)
        if (res.size > 1)
            callBack(res)
    }
}
