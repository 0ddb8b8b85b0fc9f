package ir.tapsell.plus;

public final class FidoParcels extends ParcelWriter {
}
