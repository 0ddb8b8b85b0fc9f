package ir.tapsell.plus;

public final class MessagingParcels extends ParcelWriter {
}
