/*
 * Gathers a list of Topic values under one group name; both fields stay mutable.
 */
package com.solrilin.notetogether.base_lib.data.model

data class TopicGroup(
    var groupName: String,
    var topics: List<Topic>
)
