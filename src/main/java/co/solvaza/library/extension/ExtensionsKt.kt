/*
 * Top-level helpers and extensions shared across the library: Gson setup and JSON conversion, view
 * and keyboard helpers, toasts and dialogs, network and IP lookups, vibration, RxJava
 * subscriptions tied to a view model, intents for URLs, the store and support mail, and a startup
 * routine. Most helpers report failures through handleExecption, which prints the stack trace and
 * records it in Firebase Crashlytics, then return an empty string, null or false instead of
 * throwing. firstSetup combines remote config, billing status and a countdown into one first-init
 * result held by the application's LiveData. The error dialog functions share the top-level
 * alertDialog, so showDialogError must run before dismissDialogError has anything to close.
 */
@file:JvmName("ExtensionsKt")

package co.solvaza.library.extension

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.viewpager.widget.ViewPager

import co.solvaza.library.Annotations.GsonDeserializationIgnore
import co.solvaza.library.Annotations.GsonIgnore
import co.solvaza.library.R
import co.solvaza.library.VIBRATION_DURATION
import co.solvaza.library.WARING_NOTIFICATION_ID
import co.solvaza.library.managers.ImprovedDateTypeAdapter
import co.solvaza.library.managers.RemoteConfigStatus
import co.solvaza.library.objects.BillingStatus
import co.solvaza.library.objects.FirstInitResult
import co.solvaza.library.objects.ForceUpdateModel
import co.solvaza.library.objects.LoadDataResult
import co.solvaza.library.objects.SupportData
import co.solvaza.library.objects.TypeForceUpdate
import co.solvaza.library.utils.IMEIUtils
import co.solvaza.library.views.BaseApplication
import co.solvaza.library.views.base.CommonBaseViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.io.File
import java.io.FileInputStream
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.Socket
import java.net.URLConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow

import org.joda.time.Period

/**
 * Holds the last dialog built by showDialogError so that dismissDialogError can close it later; it
 * is global, so a newer dialog replaces the reference to an older one.
 */
var alertDialog: Dialog? = null

/**
 * Uses reflection to call the static inflate(LayoutInflater) method on the given class, so clazz
 * must declare exactly that one-argument signature. Otherwise getMethod throws
 * NoSuchMethodException.
 */
fun <T> LayoutInflater.getViewBinding(
    clazz: Class<T>
): T {
    val method = clazz.getMethod("inflate", LayoutInflater::class.java)
    // The receiver argument is null because the method is static; the result is cast unchecked to
    // T.
    return method.invoke(null, this).convert()
}

fun Context.getSharePref(): SharedPreferences {
    return getSharedPreferences(this.packageName, Context.MODE_PRIVATE)
}

fun String.showLog(tag: String = "CUSTOM_LOG") {
    // Logging is disabled; nothing is printed.
}

@JvmName("showLogMessage")
fun showLog(message: String, tag: String = "CUSTOM_LOG") = message.showLog(tag)

/**
 * A getter, so each read builds a new Gson through getGsonInstance rather than reusing one
 * instance.
 */
@get:JvmName("gsonInstanceValue")
val gsonInstance: Gson get() = getGsonInstance()

/**
 * Builds a Gson that writes null fields as JSON null and uses ImprovedDateTypeAdapter for Date
 * values. Both exclusion strategies apply the same test, so a field or class marked with either
 * GsonIgnore or GsonDeserializationIgnore is left out in both directions, not only on reading.
 */
fun getGsonInstance(): Gson {
    return GsonBuilder()
        .serializeNulls()
        .registerTypeAdapter(Date::class.java, ImprovedDateTypeAdapter())
        .addSerializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                return (f.getAnnotation(GsonDeserializationIgnore::class.java) != null) || (f.getAnnotation(GsonIgnore::class.java) != null)
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return (clazz.getAnnotation(GsonDeserializationIgnore::class.java) != null) || (clazz.getAnnotation(GsonIgnore::class.java) != null)
            }
        }).addDeserializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes): Boolean {
                return (f.getAnnotation(GsonDeserializationIgnore::class.java) != null) || (f.getAnnotation(GsonIgnore::class.java) != null)
            }

            override fun shouldSkipClass(clazz: Class<*>): Boolean {
                return (clazz.getAnnotation(GsonDeserializationIgnore::class.java) != null) || (clazz.getAnnotation(GsonIgnore::class.java) != null)
            }
        }).create()
}

/**
 * Serializes with a new Gson from getGsonInstance; any exception is reported and gives an empty
 * string, so callers cannot tell a failure from empty output.
 */
fun Any.toJson(): String {
    return try {
        getGsonInstance().toJson(this)
    } catch (e: Exception) {
        e.handleExecption()
        ""
    }
}

/**
 * The anonymous TypeToken keeps the full List<T> type because T is reified, so Gson builds
 * elements of type T instead of generic maps.
 */
inline fun <reified T> String.jsonToListObject(): List<T> {
    return getGsonInstance().fromJson(this, object : TypeToken<List<T>>() {}.type)
}

/**
 * Uses T::class.java, so any type arguments of T are erased; for a generic T such as List<Foo>,
 * prefer jsonToListObject.
 */
inline fun <reified T> String.jsonToObj(): T {
    return getGsonInstance().fromJson(this, T::class.java)
}

/**
 * Divides by the system display density and truncates; for example, 100 px at density 2.75 gives
 * 36.36, which becomes 36 dp.
 */
fun Int.pxToDp(): Int {
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Multiplies by the system density and truncates; for example, 16 dp at density 2.75 gives 44 px.
 */
fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun View.showKeyboard() {
    // Posting defers the work until the view's message queue runs it, so the focus request and
    // keyboard call happen after pending layout. The view must have focus before showSoftInput can
    // act on it.
    this.post {
        this.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyboard() {
    this.post {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, so the view must be attached; the flags value 0 means no
        // extra hide conditions.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Returns the same string so the call can be chained inside an expression.
 */
fun String.showToast(context: Context, isLong: Boolean = false): String {
    Toast.makeText(context, this, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    return this
}

/**
 * Uses the application instance as context, so it works where no Activity or Context is available.
 */
fun String.showToast(isLong: Boolean) {
    val duration = if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    Toast.makeText(BaseApplication.instance, this, duration).show()
}

fun Context.showToast(msg: String) : String {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    return msg
}

/**
 * Returns the lowercase hex of the MD5 digest of the string's bytes in the platform default
 * charset, or an empty string if MD5 is unavailable.
 */
fun md5(s: String): String {
    try {
        val md = MessageDigest.getInstance("MD5")
        md.update(s.toByteArray())
        val byteData = md.digest()
        val hexString = StringBuffer()
        for (i in byteData.indices) {
            // Masking with 0xff turns a negative byte into 0 to 255; a byte of 0x0A gives "a",
            // which the loop pads to "0a", so each byte always yields two characters.
            var hex = Integer.toHexString(0xff and byteData[i].toInt())
            while (hex.length < 2) {
                hex = "0$hex"
            }
            hexString.append(hex)
        }
        return hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.handleExecption()
        return ""
    }

}

/**
 * Emits exactly one value, true if a TCP connect finishes within timeout milliseconds and false on
 * any connect error, then completes. onErrorReturn turns any other error into false.
 */
fun checkPortOpen(ip: String, port: Int, timeout: Int = 200): Observable<Boolean> {
    return Observable.create<Boolean> {
        "Ping: $ip:$port".showLog()

        var socket: Socket? = null
        try {
            socket = Socket()
            socket.connect(InetSocketAddress(ip, port), timeout)
            it.onNext(true)
        } catch (ignored: Exception) {
            it.onNext(false)
        } finally {
            // Runs on both success and failure, so the socket is always closed and the stream
            // always completes after its single value.
            socket?.close()
            it.onComplete()
        }
    }.runOnNewThread().onErrorReturn { false }.doOnNext {
        "Ping result: $ip:$port, result: $it".showLog()
    }
}

/**
 * When parse is true, colorId is treated as a color resource and resolved; otherwise it is used as
 * an ARGB color value directly. SRC_ATOP tints only the non-transparent pixels of the image.
 */
fun AppCompatImageView.changeColor(context: Context, colorId: Int, parse: Boolean = true) {
    if (parse) {
        setColorFilter(context.getColorRessource(colorId), PorterDuff.Mode.SRC_ATOP)
    } else {
        setColorFilter(colorId, PorterDuff.Mode.SRC_ATOP)
    }
}


/**
 * Wraps the view intent in a chooser titled urlTitle. NEW_TASK lets this start from a non-Activity
 * context. ActivityNotFoundException is not caught here.
 */
fun Context.openUrlBrowser(url: String, urlTitle: String) {
    startActivity(
        Intent.createChooser(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)), urlTitle)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
    )
}

/**
 * Turns an ISO-8601 period into English words using Joda Period; for example, "P2W" parses to
 * weeks = 2 and returns "2 Weeks". A value of 1 produces the singular word without the count.
 * Input that cannot be parsed is reported and returns an empty string.
 */
fun parsePeriod(period: String): String {
    if (period == "") {
        return ""
    }
    return try {
        val duration = Period.parse(period)
        var result =
            "${if (duration.days != 0) if (duration.days != 1) "${duration.days} Days " else "Day" else ""}"
        result += "${if (duration.weeks != 0) if (duration.weeks != 1) "${duration.weeks} Weeks " else "Week" else ""}"
        result += "${if (duration.months != 0) if (duration.months != 1) "${duration.months} Months " else "Month" else ""}"
        result += "${if (duration.years != 0) if (duration.years != 1) "${duration.years} Years " else "Year" else ""}"
        // Each non-empty part ends with a space, so trim removes the trailing space after the last
        // part.
        result.trim()
    } catch (e: Exception) {
        e.handleExecption()
        ""
    }
}

/**
 * true makes the view invisible, still taking its layout space, and disabled; false makes it
 * visible and enabled.
 */
fun View.isHide(isHide: Boolean) {
    if (isHide) {
        this.visibility = View.INVISIBLE
        this.isEnabled = false
    } else {
        this.visibility = View.VISIBLE
        this.isEnabled = true
    }
}

fun File.getMimeType(): String? {
    // Takes the text after the last dot; a name with no dot yields the whole name, which is then
    // passed as ".name".
    val ext = this.name.split(".").last()
    return URLConnection.guessContentTypeFromName(".$ext")
}

fun String.getMimeType(): String? {
    return try {
        val ext = split(".").last()
        // "mp3" is mapped directly to audio/mp3. Every other string is passed whole to
        // guessContentTypeFromName, which may return null; "image" is returned only when an
        // exception occurs.
        if (ext == "mp3")
            "audio/mp3"
        else
            URLConnection.guessContentTypeFromName(this)
    } catch (e: Exception) {
        e.handleExecption()
        "image"
    }
}

fun File.toFileInputStream(): FileInputStream {
    return FileInputStream(this)
}

/**
 * Returns the Wi-Fi IPv4 address as dotted text, or an empty string when there is no WifiManager.
 */
fun Context.getIpAddress(): String {
    val wm =
        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    return wm?.let {
        // WifiManager stores the address with its first octet in the low byte, so writing the int
        // little-endian restores network order; for example, 0x0501A8C0 becomes the bytes C0 A8 01
        // 05, which is 192.168.1.5.
        InetAddress.getByAddress(
            ByteBuffer
                .allocate(4)
                .order(ByteOrder.LITTLE_ENDIAN).putInt(wm.connectionInfo.ipAddress).array()
        ).hostAddress
    } ?: ""
}

/**
 * Tries the WifiManager address first, then the wlan0 interface, then usb0, and returns null if
 * all three give nothing.
 */
fun Context.getLocalInetAddress(): InetAddress? {
    val wifiManager = applicationContext
        .getSystemService(Context.WIFI_SERVICE).convert<WifiManager>()
    val ip: Int = wifiManager.connectionInfo.ipAddress
    if (ip != 0) {
        // Extracts the octets from low byte to high byte, the same order as getIpAddress; 0 means
        // WifiManager has no address, so the interface fallbacks are tried.
        return InetAddress.getByName(
            String.format(
                "%d.%d.%d.%d",
                ip and 0xff,
                ip shr 8 and 0xff,
                ip shr 16 and 0xff,
                ip shr 24 and 0xff
            )
        )
    }
    "No ip adress available throught wifi manager, try to get it manually".showLog()

    val ipIntf = getLocalIpAdressFromIntf("wlan0")
    if (ipIntf != null) {
        "Got an ip for interfarce wlan0".showLog()
        return ipIntf
    }

    getLocalIpAdressFromIntf("usb0")?.let {
        "Got an ip for interfarce usb0".showLog()
        return it
    }
    return null
}

/**
 * Returns the first IPv4, non-loopback address of an interface that is up, or null.
 */
fun getLocalIpAdressFromIntf(intfName: String): InetAddress? {
    try {
        val intf = NetworkInterface.getByName(intfName)
        // getByName returns null for an unknown interface name, so this throws
        // NullPointerException, which the catch reports before null is returned.
        if (intf.isUp) {
            val addrs = intf.inetAddresses
            while (addrs.hasMoreElements()) {
                val addr = addrs.nextElement()
                if (!addr.isLoopbackAddress) {
                    if (addr is Inet4Address) {
                        return addr
                    }
                }
            }
        }
    } catch (ex: Exception) {
        ex.handleExecption()
        ("Unable to get ip adress for interface $intfName").showLog()
    }
    return null
}

fun Context.getPackageInfo(): PackageInfo? {
    return try {
        // Flags 0 requests only the basic package fields; any failure is reported and gives null.
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: Exception) {
        e.handleExecption()
        null
    }
}

/**
 * Returns true only if every listed permission is granted to the caller or to this app; an empty
 * list returns true.
 */
fun Context.checkAppPermission(list: List<String>): Boolean {
    return list.map {
        this.checkCallingOrSelfPermission(it)
    }.let {
        when {
            it.isNotEmpty() -> {
                it.all { p ->
                    p == PackageManager.PERMISSION_GRANTED
                }
            }
            else -> {
                true
            }
        }
    }
}

/**
 * Zero-pads to numberOfDigit digits; for example, 5.format() gives "05" and 123.format(2) gives
 * "123" because width is a minimum.
 */
fun Int.format(numberOfDigit: Int = 2): String {
    return String.format("%0${numberOfDigit}d", this)
}

fun Date.format(format: String = "dd-MM-yyyy"): String {
    // Locale.ROOT keeps digits and month names independent of the device language.
    return SimpleDateFormat(format, Locale.ROOT).format(this)
}

/**
 * A single value vibrates once for that many milliseconds. Two or more values form a waveform of
 * alternating off and on durations, starting with an off delay, and -1 means no repeat. An empty
 * array does nothing. Any exception, such as a missing vibrate permission, is swallowed.
 */
fun Context.vibrator(patterns: Array<Long> = arrayOf(VIBRATION_DURATION)) {
    try {
        val v =
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(patterns.size > 1){
                    v.vibrate(VibrationEffect.createWaveform(patterns.toLongArray(),-1))
                } else if(patterns.size == 1){
                    v.vibrate(VibrationEffect.createOneShot(patterns[0], VibrationEffect.DEFAULT_AMPLITUDE))
                }
            } else {
                if(patterns.size > 1){
                    v.vibrate(patterns.toLongArray(),-1)
                } else if(patterns.size == 1){
                    v.vibrate(patterns[0])
                }
            }
    } catch (ignored: Exception) {
    }
}

fun Fragment.vibrator(patterns: Array<Long> = arrayOf(VIBRATION_DURATION)){
    // A fragment with no attached context skips the vibration.
    context?.vibrator(patterns)
}

fun CommonBaseViewModel.vibrator(patterns: Array<Long> = arrayOf(VIBRATION_DURATION)){
   app.vibrator(patterns)
}

/**
 * listener receives only the selected page position; onPageScrolled is optional; scroll state
 * changes are ignored.
 */
fun ViewPager.addPageChangedListener(
    listener: ((Int) -> Unit),
    onPageScrolled: ((Int, Float, Int) -> Unit)? = null
) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            listener.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    })
}

/**
 * Input that is not valid JSON, or that is JSON but not an object, gives an empty JsonObject
 * instead of throwing.
 */
fun String.toJsonObject(): JsonObject {
    return try {
        JsonParser.parseString(this).asJsonObject
    } catch (ex: Exception) {
        ex.printStackTrace()
        JsonObject()
    }

}


fun String.toJsonArray(): JsonArray {
    // Unlike toJsonObject, this throws when the text is not a JSON array.
    return JsonParser.parseString(this).asJsonArray
}

/**
 * Every element must be a JSON object; otherwise asJsonObject throws IllegalStateException and no
 * list is returned.
 */
fun <T> JsonArray.mapToList(map: (obj: JsonObject) -> T): List<T> {
    return this.size().let { size ->
        ArrayList<T>().apply {
            for (i in 0 until size) {
                add(map(this@mapToList.get(i).asJsonObject))
            }
        }
    }
}

fun <T> JsonArray.toList(map: (JsonElement) -> T): List<T> {
    return this.size().let { size ->
        ArrayList<T>().apply {
            for (i in 0 until size) {
                add(map(this@toList.get(i)))
            }
        }
    }
}

/**
 * Keys follow the object's own order; invalid input gives an empty map because toJsonObject
 * returns an empty object.
 */
fun String.jsonToMap(): Map<String, JsonElement> {
    val jsonObject = toJsonObject()
    return jsonObject.keySet().associateWith {
        jsonObject.get(it)
    }
}


/**
 * Nothing is subscribed unless both callbacks are given; the disposable is handed to the view
 * model so that it can be disposed with it.
 */
fun <T : Any> Single<T>.mySubscribe(
    baseViewModel: CommonBaseViewModel,
    onComplete: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null
) {
    if ((onError == null) || (onComplete == null)) {
        return
    }
    val disposable = this.subscribe(onComplete, onError)
    baseViewModel.addDisposable(disposable)
}

fun <T : Any> Observable<T>.mySubscribe(
    baseViewModel: CommonBaseViewModel,
    onNext: (T) -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
) {
    // When no onError is given, errors are printed, so a failure never reaches RxJava's global
    // error handler; a missing onComplete becomes a no-op.
    val disposable = this.subscribe({
        onNext(it)
    }, onError ?: { e: Throwable -> e.printStackTrace() }, onComplete ?: {})
    baseViewModel.addDisposable(disposable)
}

fun Completable.mySubscribe(
    baseViewModel: CommonBaseViewModel,
    onComplete: () -> Unit,
    onError: ((Throwable) -> Unit)? = null
) {

    // Errors are always printed first, then passed to onError if one was given.
    val disposable = this.subscribe({
        return@subscribe onComplete()
    }, {
        it.printStackTrace()
        onError?.invoke(it)
    })
    baseViewModel.addDisposable(disposable)
}

/**
 * Blocks the calling thread for up to timeout milliseconds while it resolves and probes the
 * address.
 */
fun pingToIpAddress(ip: String, timeout: Int = 500): Boolean {
    return InetAddress.getByName(ip).isReachable(timeout)
}

fun String.fromHTML(): Spanned {
    // Legacy mode separates block elements such as paragraphs with blank lines.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun Context.getColorRessource(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getDrawableResource(@DrawableRes resId: Int): Drawable? {
    return ContextCompat.getDrawable(this, resId)
}

/**
 * Crashlytics is wrapped in try so that a failure there, such as Firebase not being initialized,
 * only reaches the log.
 */
fun Exception.handleExecption() {
    ("Error: " + this.message).showLog()
    this.printStackTrace()
    try {
        FirebaseCrashlytics.getInstance().recordException(this)
    } catch (ex: Exception){
        ("Error: " + ex.message).showLog()
    }
}

/**
 * Unlike the Exception version, a Crashlytics failure here is not caught. runException calls this
 * version because its value is typed Throwable.
 */
fun Throwable.handleExecption() {
    this.printStackTrace()
    FirebaseCrashlytics.getInstance().recordException(this)
}

fun handleCustomKey(key: String, value: String) {
    try {
        ("CustomKey: $key = $value").showLog()
        // Writes to the Crashlytics log, so the pair appears in the breadcrumbs of the next report
        // rather than as a custom key.
        FirebaseCrashlytics.getInstance().log("$key  = $value")
    } catch (e: Exception) {
        ("Error: " + e.message).showLog()
    }
}

/**
 * block can add extras or flags to the intent for T before it starts; any failure, including a
 * missing Activity, is reported rather than thrown.
 */
inline fun <reified T : Any> Context.startActivityView(block: (Intent) -> Unit) {
    try {
        val intent = Intent(this, T::class.java)
        block(intent)
        startActivity(intent)
    } catch (e: Exception) {
        e.handleExecption()
    }
}

/**
 * Before API 23, the active network must be connected and of Wi-Fi or mobile type. From API 23,
 * the active network only needs a Wi-Fi or cellular transport. A network on any other transport,
 * such as Ethernet, counts as not connected.
 */
fun Application.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE).convert<ConnectivityManager>()
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetworkInfo
        activeNetwork?.run {
            isConnected && (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE)
        } ?: false
    } else {
        val network = connectivityManager.activeNetwork
        network?.let { connectivityManager.getNetworkCapabilities(it) }?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false
    }
}

fun <T> Application.queryContentProvider(
    queryColumn: Array<String>,
    uri: Uri,
    queryCur: (Cursor) -> T
): List<T> {
    val query = contentResolver.query(uri, queryColumn, null, null, null)
    // An empty or null cursor gives an empty list. A row whose mapper throws is skipped and does
    // not stop the iteration. The cursor is closed once the list is read.
    return query.use { if (query != null && query.count > 0 && query.moveToFirst()) {
        val listUnKnown = arrayListOf<T>()
        do {
            try {
                listUnKnown += queryCur(query)
            } catch (ex: Exception) {
                ex.message?.showLog("ContentProvider")
            }
        } while (query.moveToNext())
        listUnKnown
    } else {
        listOf()
    } }
}

/**
 * Opens the market: link first; if no app can handle it, falls back to the https store page for
 * the same package.
 */
fun Context.showAppInPlayStore(url: String = "market://details?id=$packageName") {
    val intent = Uri.parse(url)
    openUri(intent) {
        val intent = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        openUri(intent)
    }

}

/**
 * NEW_TASK lets a non-Activity context start the view. Any exception, not only a missing handler,
 * calls onFailed.
 */
fun Context.openUri(uri: Uri, onFailed: (() -> Unit)? = null) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        onFailed?.invoke()
    }
}

fun Context.showOtherApps() {
    try {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    } catch (e: Exception) {
        e.handleExecption()
    }
}

/**
 * Uses the string resource if the label has one; otherwise it uses the plain label text.
 */
fun Context.getApplicationName(): String {
    val applicationInfo: ApplicationInfo = applicationInfo
    val stringId = applicationInfo.labelRes
    return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else getString(stringId)
}

/**
 * Fills the footer format in this order: app name, version name, package name, OS release, then
 * the device identifier from IMEIUtils or the literal "IMEI" when it returns null.
 */
private fun Context.buildDefaultEmailFooter(): String {
    val appVersion =
        this.packageManager.getPackageInfo(this.packageName, 0).versionName
    val androidOS = Build.VERSION.RELEASE
    return this.getString(co.solvaza.library.R.string.default_send_mail_footer_format,
        this.getApplicationName(),
        appVersion,
        this.packageName,
        androidOS,
        IMEIUtils.getDeviceIMEI(
            this
        ) ?: "IMEI")
}

private fun Context.buildDefaultEmailSubject(): String {
    return this.getString(R.string.default_send_mail_subject_format, this.getApplicationName())
}

/**
 * Default arguments are evaluated when the call is made, so the subject and footer read the
 * current package and device data. mailto: with no address limits the chooser to email apps, and
 * the recipient goes in EXTRA_EMAIL. The leading blank lines leave space above the footer for the
 * user's text. Only ActivityNotFoundException gives false.
 */
fun Activity.startMailSupport(
    supportMail: String = getString(R.string.default_support_email),
    title: String = getString(R.string.default_send_mail_title),
    subject: String = buildDefaultEmailSubject(),
    footer: String = buildDefaultEmailFooter(),
    supportData: SupportData? = null
): Boolean {
    return try {
        val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            this.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportMail))
            this.putExtra(Intent.EXTRA_SUBJECT, subject)
            this.putExtra(Intent.EXTRA_TEXT, "\n\n\n\n\n$footer")
        }
        startActivity(
            Intent.createChooser(
                mailIntent,
                title
            )
        )
        // Runs only after the chooser starts, so the support data, serialized with a plain Gson,
        // reaches the Crashlytics log only for a launched request.
        handleCustomKey("Support_data", "Support data : $subject ||| ${Gson().toJson(supportData)} ||| $footer")
        return true
    } catch (e: ActivityNotFoundException) {
        false
    }

}

/**
 * Returns null for text that is not an integer or that overflows Long; for example, "12a" and
 * "9223372036854775808" both give null.
 */
fun String.toLongNumber(): Long? {
    return try {
        toLong()
    } catch (ex: Exception) {
        null
    }
}

/**
 * Runs three LiveData sources into liveDataFirstInit. Success needs remote config LOAD_SUCCESS and
 * billing with both product and purchase loaded. The countdown marks a timeout if success has not
 * come first. Once isSuccess or isTimeout is set, the two data sources ignore later updates.
 */
fun BaseApplication.firstSetup() {
    // Emits false at once, then true after timeoutForFirstInt() one-second steps; for example, 5
    // gives true after about five seconds.
    val job1 = CoroutineScope(Dispatchers.IO).launch {
        flow {
            emit(false)

            var timeout = timeoutForFirstInt()
            while (timeout > 0) {
                delay(1000)
                timeout--
            }

            emit(true)
        }.collect {
            liveDataFirstInitTimeout.postValue(it)
        }
    }

    // Reacts to remote config changes and pairs each value with the current billing status; the
    // billing source below does the same in reverse, so whichever arrives last completes the pair.
    this@firstSetup.liveDataFirstInit.addSource(this@firstSetup.liveDataRemoteConfig) {
        if (!combineLatestData(
                it,
                this@firstSetup.billingManager.serviceBillingStatus.value as LoadDataResult?
            )
        ) {
            return@addSource
        }

        val initObject = (this@firstSetup.liveDataFirstInit.value as FirstInitResult?)
            ?: FirstInitResult()

        if (initObject.isSuccess || initObject.isTimeout) {
            return@addSource
        }

        // Stops the countdown so a timeout cannot follow a success.
        job1.cancel()

        this@firstSetup.liveDataFirstInit.postValue(initObject.apply {
            firebaseResult = it
            billingResult = this@firstSetup.billingManager.serviceBillingStatus.value
            isSuccess = true
        })
    }

    this@firstSetup.liveDataFirstInit.addSource(this@firstSetup.billingManager.serviceBillingStatus) {
        if (!combineLatestData(
                this@firstSetup.liveDataRemoteConfig.value as RemoteConfigStatus?,
                it
            )
        ) {
            return@addSource
        }

        val initObject =
            ((this@firstSetup.liveDataFirstInit.value as FirstInitResult?)
                ?: FirstInitResult())

        if (initObject.isSuccess || initObject.isTimeout) {
            return@addSource
        }

        job1.cancel()

        this@firstSetup.liveDataFirstInit.postValue(initObject.apply {
            firebaseResult =
                this@firstSetup.liveDataRemoteConfig.value as RemoteConfigStatus?
            billingResult = it
            isSuccess = true
        })
    }

    // The countdown's first false value only refreshes the stored results on the current object;
    // only true marks the timeout, and only when success has not come first.
    this@firstSetup.liveDataFirstInit.addSource(this@firstSetup.liveDataFirstInitTimeout) {
        val initObject = ((this@firstSetup.liveDataFirstInit.value as FirstInitResult?)
            ?: FirstInitResult())


        initObject.apply {
            firebaseResult =
                this@firstSetup.liveDataRemoteConfig.value as RemoteConfigStatus?
            billingResult = this@firstSetup.billingManager.serviceBillingStatus.value
        }

        if (initObject.isSuccess) {
            return@addSource
        }

        if (it) {
            initObject.isTimeout = true
            this@firstSetup.liveDataFirstInit.postValue(initObject)
        }

    }
}

/**
 * Returns false if either status is null.
 */
private fun combineLatestData(
    resultFirebase: RemoteConfigStatus?,
    resultBilling: LoadDataResult?
): Boolean {
    return resultFirebase == RemoteConfigStatus.LOAD_SUCCESS &&
            resultBilling?.product == BillingStatus.LOAD_PRODUCT_SUCCESS &&
            resultBilling.purchase == BillingStatus.LOAD_PURCHASE_SUCCESS
}

// Every source change cancels the pending update and starts a new delayed one
fun <T> LiveData<T>.debounce(
    duration: Long = 1000L,
    coroutineScope: CoroutineScope
) =
    MediatorLiveData<T>().also { mld ->
        var job: Job? = null
        // Each new source value restarts the wait, so only a value followed by duration
        // milliseconds of quiet goes to debounceDelayed.
        mld.addSource(this) {
            job?.cancel()
            job = coroutineScope.launch {
                debounceDelayed(duration, mld, this@debounce)
            }
        }
    }

/**
 * Returns true only when more than the target milliseconds have passed since lastShowTime and this
 * event name is in the list. For example, a target of 60000 with the last show 100000 ms ago is
 * true for a listed event. A null pair gives an empty list, so the result is always false.
 */
fun String.isEventAdsTriggerTime(
    interstitialTriggerTime: Pair<Long, List<String>>?,
    lastShowTime: Long
): Boolean {
    val triggerTimeData = interstitialTriggerTime
        ?: (0L to listOf())

    val target = triggerTimeData.first
    val listEvent = triggerTimeData.second
    return ((System.currentTimeMillis() - lastShowTime) >
            target) && listEvent.contains(this)
}

/**
 * An empty type counts as TO. TO matches any version below data.version. FROM_TO matches versions
 * strictly between data.version and endVersion; for example, 10 and 20 match 15 but not 10 or 20.
 * LIKE matches data.version exactly. An unknown type name makes valueOf throw, so the result is
 * false.
 */
fun isVersionForceUpdate(data: ForceUpdateModel, version: Int): Boolean {
    try {
        when (TypeForceUpdate.valueOf(with(data.type) { if (this.isEmpty()) "TO" else this }.uppercase())) {
            TypeForceUpdate.TO -> if (data.version > version)
                return true
            TypeForceUpdate.FROM_TO -> if (data.version < version && data.endVersion > version)
                return true
            TypeForceUpdate.LIKE -> if (data.version == version)
                return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Both the close button and a cancel by back press or outside touch call onDismiss; the built
 * dialog is stored in alertDialog before it is shown.
 */
fun showDialogError(activity: Activity,onDismiss: (()->Unit)? = null){
    AlertDialog.Builder(activity).apply {
        this.setIcon(com.applovin.sdk.R.drawable.applovin_ic_warning)
        this.setTitle(activity.getString(R.string.string_title_oops))
        this.setMessage(activity.getString(R.string.string_content_error))
        this.setNegativeButton(activity.getString(R.string.string_close)) { _, _ ->
            onDismiss?.invoke()
        }
        this.setOnCancelListener { onDismiss?.invoke() }
    }.create().also { alertDialog = it }.show()
}

fun dismissDialogError(activity: Activity){
    // Dismisses only while the activity is alive, which avoids dismissing a dialog whose window
    // belongs to a finished activity.
    if (!(activity.isFinishing || activity.isDestroyed)) {
        alertDialog?.dismiss()
    }
}

fun cancelNotificationWaring(context: Context) {
    try {
        (context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager).cancel(
            WARING_NOTIFICATION_ID
        )
    } catch (e: Exception) {
        e.fillInStackTrace()
    }

}

/**
 * Returns the block's value, or null if it throws; the optional callback runs before the failure
 * is reported. A block that returns null looks the same as a failure.
 */
inline fun <R> runException(
    block: () -> R,
    noinline function: ((Throwable) -> Unit)? = null
): R? {
    return runCatching {
        block()
    }.onFailure {
        function?.invoke(it)
        it.handleExecption()
    }.getOrNull()
}

fun runOnUiThread(callback: () -> Unit){
    // Always posts to the main looper, even when already on the main thread, so callback runs on a
    // later loop pass and not at once.
    Handler(Looper.getMainLooper()).post {
        callback()
    }
}

fun Map<String, Any?>.toBundle(): Bundle {
    // Spreads the entries as pairs; bundleOf throws IllegalArgumentException for value types a
    // Bundle cannot hold.
    return bundleOf(*this.toList().toTypedArray())
}

fun checkNull(item: Any?) : Boolean{
    return item == null
}

/**
 * Unchecked cast; because of type erasure, a wrong T usually fails with ClassCastException only
 * where the result is used as T.
 */
fun <T> Any.convert(): T{
    return this as T
}

@JvmName("convertValue")
fun <T> convert(value: Any): T = value.convert()
