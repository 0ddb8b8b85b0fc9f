/*
 * Writes measurement log lines to android.util.Log under the tag Measurement, at warn or verbose
 * priority.
 */
package ir.tapsell.plus;

import android.text.TextUtils;
import android.util.Log;

public final class MeasurementLogger {
    public final Level warn = new Level(Log.WARN);
    public final Level verbose = new Level(Log.VERBOSE);

    /** Marks a value as safe to log. */
    public static Object wrap(String value) {
        // Returns the same string as an Object, unchanged.
        return value;
    }

    /** Logs to android.util.Log at one priority, the message followed by its values. */
    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void logWithValues(Object first, String message, Object second, Object third) {
            // Puts the message first and then the values in the order first, second, third,
            // whatever their parameter positions.
            log(message, first, second, third);
        }

        public void logMessage(String message, Object first, Object second) {
            log(message, first, second);
        }

        public void logValue(Object value, String message) {
            log(message, value);
        }

        private void log(String message, Object... values) {
            // For example, message "retry" with the values 8 and x gives the line "retry: 8, x".
            Log.println(priority, "Measurement", message + ": " + TextUtils.join(", ", values));
        }
    }
}
