package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's preferences; init must be called once with a context before getPreferences. */
public final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();
    private Context context;

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
