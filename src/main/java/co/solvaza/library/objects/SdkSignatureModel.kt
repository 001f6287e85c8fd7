package co.solvaza.library.objects

/** The app secret handed to Adjust. */
data class SdkSignatureModel(
    val secretId: Long,
    val info1: Long,
    val info2: Long,
    val info3: Long,
    val info4: Long
)
