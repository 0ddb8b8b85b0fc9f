package ir.tapsell.plus;

import android.content.Context;

public final class InstallerInfo {
    private static final InstallerInfo INSTANCE = new InstallerInfo();

    public static InstallerInfo getInstance() {
        return INSTANCE;
    }

    /** The package that installed this app, or null when unknown. */
    public static String getInstallerPackageName(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
