/*
 * Calls Objects.toString on each argument and keeps no result, so nothing is logged.
 */
package io.torsalio.sdk.playtime.internal.utils;

import java.util.Objects;

public abstract class CustomDebugger {

    public static void logObjects(Object... objects) {
        for (Object object : objects) {
            Objects.toString(object);
        }
    }

}
