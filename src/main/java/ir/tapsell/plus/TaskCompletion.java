package ir.tapsell.plus;

/** The side of a task that completes it. */
public class TaskCompletion implements TaskSupplier {
    private final TaskImpl task = new TaskImpl();

    @Override
    public TaskImpl getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
