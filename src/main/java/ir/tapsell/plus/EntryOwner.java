/*
 * Marker type with no methods; implementers take on no obligations.
 */
package ir.tapsell.plus;

public interface EntryOwner {
}
