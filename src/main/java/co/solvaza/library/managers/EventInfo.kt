/*
 * Carries a tracking event's name and parameter values, plus payment fields that callers set after
 * construction.
 */
package co.solvaza.library.managers

/**
 * One tracking event: its name and its parameters. The payment fields are filled only for purchase
 * events, which Adjust logs with their revenue.
 */
open class EventInfo(
    val name: String,
    val values: Map<String, Any?> = mapOf()
) {
    val eventType: String get() = name
    /**
     * Gives the values as text: {count=3, note=null} becomes {count="3", note=""}.
     */
    val eventParam: Map<String, String> get() = values.mapValues { it.value?.toString() ?: "" }

    var orderId: String? = null
    var price: Double? = null
    var currency: String? = null
    var sku: String? = null
    var signature: String? = null
    var purchaseToken: String? = null
    var purchaseTime: Long? = null

    override fun toString(): String = "$name $values"
}
