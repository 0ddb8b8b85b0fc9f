/*
 * Fetches PackageInfo through the context's PackageManager. getPackageInfo takes the flags before
 * the package name, the reverse of PackageManager's order, and throws NameNotFoundException for a
 * package that isn't installed.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoProvider {
    private final Context context;

    private PackageInfoProvider(Context context) {
        this.context = context;
    }

    public static PackageInfoProvider from(Context context) {
        return new PackageInfoProvider(context);
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
