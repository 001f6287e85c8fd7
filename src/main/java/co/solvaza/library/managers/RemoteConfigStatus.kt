/*
 * States of a remote config load; RemoteConfigManager posts only LOAD_SUCCESS or LOAD_FAIL.
 */
package co.solvaza.library.managers

enum class RemoteConfigStatus { START, LOAD_SUCCESS, LOAD_FAIL, LOAD_DEFAULT }
