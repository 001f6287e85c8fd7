/*
 * The id must stay fixed, since RxBus.unRegister finds subscriptions by it.
 */
package co.solvaza.library.managers;

/** A screen or service that subscribes to RxBus; its subscriptions are kept under its id. */
public interface RxBusListener {
    int getViewUUID();
}
