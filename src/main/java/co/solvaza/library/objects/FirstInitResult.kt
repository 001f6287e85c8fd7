package co.solvaza.library.objects

import co.solvaza.library.managers.RemoteConfigStatus

/**
 * Data for all initialize state
 * @property isSuccess the app is initialize success.
 * @property firebaseResult the firebase remote config status.
 * @property billingResult the billing load data status.
 * @property isTimeout the first load is timeout. The connection or
 * load data billing is timeout.
 */
class FirstInitResult(
    var isSuccess: Boolean = false,
    var firebaseResult: RemoteConfigStatus?,
    var billingResult: LoadDataResult?,
    var isTimeout: Boolean = false
) {
    /**
     * The no-argument form starts as not successful and not timed out, with remote config at START
     * and every billing status at START.
     */
    constructor() : this(false, RemoteConfigStatus.START, LoadDataResult(), false)
}
