package ir.tapsell.plus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The completions whose tasks haven't finished yet. */
public final class TaskRegistry {
    public final Set<TaskCompletion> pending = Collections.synchronizedSet(new HashSet<>());
}
