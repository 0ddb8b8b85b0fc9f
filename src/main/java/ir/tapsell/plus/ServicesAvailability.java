/*
 * Shared availability checker; it behaves exactly as BaseServicesAvailability.
 */
package ir.tapsell.plus;

public final class ServicesAvailability extends BaseServicesAvailability {
    public static final ServicesAvailability INSTANCE = new ServicesAvailability();
}
