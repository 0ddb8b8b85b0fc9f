package ir.tapsell.plus;

import android.os.Looper;

/** The exception mapper and looper that an API's calls use. */
public final class ApiSettings {
    public final ExceptionMapper mapper;
    public final Looper looper;

    public ApiSettings(ExceptionMapper mapper, Looper looper) {
        this.mapper = mapper;
        this.looper = looper;
    }
}
