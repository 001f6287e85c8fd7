/*
 * Extensions for Observable, Single and Completable that subscribe on the io scheduler and deliver
 * results on Android's main thread. subscribeOn sets where the upstream work starts; observeOn
 * sets where downstream callbacks run.
 */
package co.solvaza.library.extension

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Works on the io threads, answers on the main thread. */
fun <T : Any> Observable<T>.runOnNewThread(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.runOnNewThread(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.runOnNewThread(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
