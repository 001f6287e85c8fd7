/*
 * Declares two marker annotations for fields and classes; runtime retention keeps them visible to
 * reflection, which a Gson exclusion strategy needs in order to find them.
 */
package co.solvaza.library

/** Marks fields and classes that the library's Gson leaves out. */
object Annotations {
    @Target(AnnotationTarget.FIELD, AnnotationTarget.CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GsonIgnore

    @Target(AnnotationTarget.FIELD, AnnotationTarget.CLASS)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GsonDeserializationIgnore
}
