/*
 * An empty interface: implementing types gain no methods from it.
 */
package ir.tapsell.plus;

public interface OwnedEntry {
}
