package ir.tapsell.plus;

public final class MeasurementFlags {
    /** The longest delay, in seconds, before a failed trigger URI registration is retried. */
    public static final Flag triggerRetryMaxDelay = new Flag(8);

    private MeasurementFlags() {
    }

    public static final class Flag {
        private final Object defaultValue;

        Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }

        /** The given value when there is one, else the flag's default. */
        public Object get(Object override) {
            return override != null ? override : defaultValue;
        }
    }
}
