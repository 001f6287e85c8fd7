/*
 * Inserts each saved image path at the front of a shared list, so the newest path comes first. It
 * calls back whenever two or more are held.
 */
package com.solrilin.notetogether.ui.editnote

internal class PrependImagePathCallback(
    private val res: ArrayList<String>,
    private val callBack: (List<String>) -> Unit
) : (String) -> Unit {
    override fun invoke(filePath: String) {
        res.add(0, filePath)
        if (res.size > 1) {
            callBack(res)
        }
    }
}
