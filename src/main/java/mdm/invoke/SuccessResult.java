package mdm.invoke;

import mdm.result.CommandResult;

/**
 * A command that ran; data is what the called function returned.
 */
public final class SuccessResult extends CommandResult {
    public final Object data;

    public SuccessResult(Object data) {
        this.data = data;
    }
}
