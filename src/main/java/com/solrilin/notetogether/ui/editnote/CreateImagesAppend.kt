/*
 * Adds each created image path to the end of the given list and reports the list once it holds two
 * or more paths.
 */
package com.solrilin.notetogether.ui.editnote

import java.util.ArrayList

class CreateImagesAppend(private val res: ArrayList<String>, private val callBack: (List<String>) -> Unit) :
    (String) -> Unit {
    override fun invoke(it: String) {
        res.add(it)
        // The first path gives size 1 and no call. The second gives size 2 and the callback gets
        // the list. Each later path calls it again.
        if (res.size > 1) {
            callBack.invoke(res)
        }
    }
}
