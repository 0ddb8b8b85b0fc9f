package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether Play services is installed at a version that a client can work with. */
public class BaseServicesAvailability {
    public static final BaseServicesAvailability BASE_INSTANCE = new BaseServicesAvailability();

    /** 0 when installed at minVersion or later, 2 when older, 1 when missing. */
    public int getAvailability(Context context, int minVersion) {
        try {
            int installed = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            return installed >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
