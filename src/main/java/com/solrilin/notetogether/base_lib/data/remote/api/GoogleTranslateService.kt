/*
 * Declares a marker interface type with no members of its own.
 */
package com.solrilin.notetogether.base_lib.data.remote.api

interface GoogleTranslateService
