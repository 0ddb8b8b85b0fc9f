/*
 * ConsentStatusRegistry maps the stored numbers 0, 1 and 2 onto these, in order.
 */
package ir.tapsell.plus;

public enum ConsentStatus {
    UNKNOWN, APPROVED, REJECTED
}
