/*
 * Event descriptor named present_text_editor with an empty parameter map.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class PresentTextEditorEvent : EventInfo("present_text_editor", emptyMap())
