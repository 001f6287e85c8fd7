/*
 * Defines the example_event event, recording the given argument under the key param.
 */
package com.solrilin.notetogether.base_lib.management

import co.solvaza.library.managers.EventInfo

class ExampleEvent(param: String) : EventInfo("example_event", mapOf("param" to param))
