/*
 * Holds one read-only group id string, with no other state or behavior.
 */
package com.solrilin.notetogether.base_lib

class AddSnapshotGroupDataEventKey(val groupId: String)
