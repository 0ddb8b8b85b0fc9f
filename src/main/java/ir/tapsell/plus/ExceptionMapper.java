/*
 * Holds an int kind fixed at construction; ApiSettings pairs it with a looper.
 */
package ir.tapsell.plus;

public final class ExceptionMapper {
    public final int kind;

    public ExceptionMapper(int kind) {
        this.kind = kind;
    }
}
