package ir.tapsell.plus;

public final class OptionSet {
    public static final OptionSet DEFAULT = new OptionSet();
    public Boolean enabled = Boolean.FALSE;
    public Object payload;
}
