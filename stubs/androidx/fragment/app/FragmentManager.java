package androidx.fragment.app;

/** Stand-in for androidx.fragment's FragmentManager (served only as an AAR); a type to hold. */
public class FragmentManager {
}
