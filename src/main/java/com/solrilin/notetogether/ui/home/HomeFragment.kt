package com.solrilin.notetogether.ui.home

/**
 * File name used for the stored header image.
 */
const val HEADER_IMAGE_NAME = "header_image.jpeg"
