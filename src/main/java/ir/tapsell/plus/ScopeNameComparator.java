package ir.tapsell.plus;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Comparator for {@link Scope}s
 */
public final class ScopeNameComparator implements Comparator {
    public static final ScopeNameComparator INSTANCE = new ScopeNameComparator();

    /**
     * Orders scopes by comparing their scope URIs; non-Scope arguments throw ClassCastException.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        Scope scope = (Scope) o2;
        return ((Scope) o1).getScopeUri().compareTo(scope.getScopeUri());
    }
}
