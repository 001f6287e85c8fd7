/*
 * Adds each saved image path to the end of a shared list. It calls back with the whole list after
 * every add that leaves two or more entries.
 */
package com.solrilin.notetogether.ui.editnote

internal class AppendImagePathCallback(
    private val res: ArrayList<String>,
    private val callBack: (List<String>) -> Unit
) : (String) -> Unit {
    override fun invoke(filePath: String) {
        res.add(filePath)
        if (res.size > 1) {
            callBack(res)
        }
    }
}
