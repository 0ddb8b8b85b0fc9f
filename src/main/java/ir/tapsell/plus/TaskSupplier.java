/*
 * Gives access to a task; TaskCompletion returns the TaskImpl that it completes.
 */
package ir.tapsell.plus;

public interface TaskSupplier {
    TaskImpl getTask();
}
