package mdm.invoke;

import mdm.result.CommandResult;

/**
 * A command that could not run or failed; exception is null when nothing was thrown.
 */
public final class ErrorResult extends CommandResult {
    public final String message;
    public final Exception exception;

    public ErrorResult(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }
}
