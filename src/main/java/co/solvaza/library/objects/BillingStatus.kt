/*
 * Nine states: five for the connection, then a success and a failure for each of the two queries.
 */
package co.solvaza.library.objects

/** The states of the billing connection and of its product and purchase queries. */
enum class BillingStatus {
    START, CONNECTED, CONNECT_FAIL, STOP, STOP_CONNECT,
    LOAD_PRODUCT_SUCCESS, LOAD_PRODUCT_FAIL, LOAD_PURCHASE_SUCCESS, LOAD_PURCHASE_FAIL
}
