/*
 * Mutable options; enabled starts as FALSE rather than null, and payload starts as null.
 */
package ir.tapsell.plus;

public final class OptionSet {
    public Boolean enabled = Boolean.FALSE;
    public Object payload;
}
