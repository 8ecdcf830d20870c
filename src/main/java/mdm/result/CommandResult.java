package mdm.result;

/**
 * The outcome of one MDM command run through FunctionInvoker: a SuccessResult or an ErrorResult.
 */
public abstract class CommandResult {
}
