/*
 * Looks up a ConsentStatus from a stored number: 0 is UNKNOWN, 1 APPROVED and 2 REJECTED, and any
 * other number gets null from statuses.get.
 */
package ir.tapsell.plus;

import android.util.SparseArray;

/** Maps the number stored under PREF_GDPR_CONSENT to its ConsentStatus. */
public final class ConsentStatusRegistry {
    public static volatile ConsentStatusRegistry instance;
    public final SparseArray<ConsentStatus> statuses = new SparseArray<>();

    public ConsentStatusRegistry(int unused) {
        statuses.put(0, ConsentStatus.UNKNOWN);
        statuses.put(1, ConsentStatus.APPROVED);
        statuses.put(2, ConsentStatus.REJECTED);
    }
}
