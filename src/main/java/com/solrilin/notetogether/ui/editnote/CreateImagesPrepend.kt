/*
 * Inserts each path at the front of the given list, so the newest path sits at index 0.
 */
package com.solrilin.notetogether.ui.editnote

import java.util.ArrayList

class CreateImagesPrepend(private val res: ArrayList<String>, private val callBack: (List<String>) -> Unit) :
    (String) -> Unit {
    override fun invoke(it: String) {
        res.add(0, it)
        // The callback fires from the second path onward and receives the same mutable list
        // instance.
        if (res.size > 1) {
            callBack.invoke(res)
        }
    }
}
