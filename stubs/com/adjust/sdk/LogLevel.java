// Stand-in for the Adjust SDK: its log level.
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Only VERBOSE, unlike Adjust's full set of levels.
     */
    VERBOSE
}
