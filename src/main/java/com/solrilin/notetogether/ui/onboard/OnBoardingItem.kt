/*
 * Holds one page's texts and drawable ids. The four computed properties are aliases that read the
 * constructor values on each access and store nothing, so equality and copy depend only on the
 * constructor's four values.
 */
package com.solrilin.notetogether.ui.onboard

/**
 * One onboarding page. The screen builds it from a title, a subtitle and two images; the adapter
 * reads the same values as its first and second description and image.
 */
data class OnBoardingItem(
    val title: String?,
    val image: Int,
    val subtitle: String?,
    val rImage: Int
) {
    val descriptionOne: String? get() = title
    val descriptionTwo: String? get() = subtitle
    val imageOne: Int get() = image
    val imageTwo: Int get() = rImage
}
