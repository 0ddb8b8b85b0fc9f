package ir.tapsell.plus;

public interface ApiClient {
    /** The lowest Play services version code that this client works with. */
    int getMinApkVersion();
}
