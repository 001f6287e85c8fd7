/*
 * Defines the link_with_google event, recording the given status under the key status.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class LinkWithGoogleEvent(status: String) : EventInfo("link_with_google", mapOf("status" to status))
