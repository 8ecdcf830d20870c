/*
 * Runs a batch of MDM command lines on a background thread and keeps an ObjectBox history so each
 * command and parameter pair runs once. Before filtering, an enableApp or disableApp line erases
 * the history entry of its opposite for the same parameter, so a toggle can run again. Each
 * remaining line's parameter string becomes Boolean or String arguments. FunctionInvoker resolves
 * those to a function and calls it only while its DPM manager reports device owner. Successes are
 * written to history with a timestamp; failures are logged, stay out of history so a later run
 * retries them, and any attached exception goes to Crashlytics.
 */
package app.cache;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veldalor.bravonix.model.ExecutedMdmCommand;
import com.veldalor.bravonix.model.MdmLine;

import app.device.DeviceUtils;
import app.device.StoreInit;
import io.github.lorvalia.libmdm.DpmManagerImpl;
import io.objectbox.Box;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import mdm.invoke.ErrorResult;
import mdm.invoke.FunctionInvoker;
import mdm.invoke.SuccessResult;
import mdm.result.CommandResult;

public final class MdmCommandRunner extends AsyncTask<List<MdmLine>, Void, Void> {
    public MdmCommandRunner(final Context context) {
        context.getApplicationContext();
    }

    @Override
    public final Void doInBackground(final List<MdmLine>... lists) {
        // Only the first list passed to execute is read; a missing, null or empty one ends the
        // task before the store is touched.
        if (lists.length == 0 || lists[0] == null || lists[0].isEmpty()) {
            DeviceUtils.logDebug("No MDM commands to run in background task.");
            return null;
        }
        final List<MdmLine> commands = lists[0];
        // 1. Get history of executed commands
        final List<ExecutedMdmCommand> executedCommands = StoreInit.store.boxFor(ExecutedMdmCommand.class).getAll();
        final Map<String, ExecutedMdmCommand> executedMap = new HashMap<>();
        for (final ExecutedMdmCommand exec : executedCommands) {
            // History is keyed as command, then '|', then parameter, with null written as empty,
            // so enableApp with com.a gives 'enableApp|com.a' and a null and an empty parameter
            // share one key. If history holds duplicates, the later one in getAll's order wins the
            // map entry.
            executedMap.put(exec.command + "|" + (exec.command_param == null ? "" : exec.command_param), exec);
        }

        // 2. Build list of commands to execute with reverse policy
        final List<MdmLine> toExecute = new ArrayList<>();
        for (final MdmLine cmd : commands) {
            final String key = cmd.command + "|" + (cmd.command_param == null ? "" : cmd.command_param);
            // Reverse logic: enableApp <-> disableApp
            if (("enableApp".equals(cmd.command) || "disableApp".equals(cmd.command)) && cmd.command_param != null) {
                final String opposite = "enableApp".equals(cmd.command) ? "disableApp" : "enableApp";
                final String oppositeKey = opposite + "|" + cmd.command_param;
                if (executedMap.containsKey(oppositeKey)) {
                    // Erase the opposite from executed history using ObjectBox
                    final ExecutedMdmCommand toRemove = executedMap.get(oppositeKey);
                    final Box<ExecutedMdmCommand> box = StoreInit.store.boxFor(ExecutedMdmCommand.class);
                    box.remove(toRemove);
                    // Dropping the key from the map as well keeps later lines of the same batch
                    // from seeing the erased entry.
                    executedMap.remove(oppositeKey);
                    DeviceUtils.logDebug("Removed reverse MDM command from history: " + oppositeKey);
                }
            }
            // The map is not updated as lines are queued, so two identical lines in one batch are
            // both run.
            if (!executedMap.containsKey(key)) {
                toExecute.add(cmd);
            }
        }
        if (toExecute.isEmpty()) {
            DeviceUtils.logDebug("No new MDM commands to execute.");
            return null;
        }
        for (final MdmLine line : toExecute) {
            final String paramString = line.command_param;
            final List<Object> params = new ArrayList<>();
            if (paramString != null && !paramString.isEmpty()) {
                // Parameters split on commas with the spaces around them removed, so 'com.a ,
                // true' gives the string com.a and Boolean.TRUE; only true and false in any case
                // are converted, numbers stay strings, and trailing empty pieces are dropped by
                // split.
                final String[] arr = paramString.split("\\s*,\\s*");
                for (final String value : arr) {
                    if ("true".equalsIgnoreCase(value)) {
                        params.add(Boolean.TRUE);
                    } else if ("false".equalsIgnoreCase(value)) {
                        params.add(Boolean.FALSE);
                    } else {
                        params.add(value);
                    }
                }
            }

            DeviceUtils.logDebug("----> Parsed Params: " + params);
            DeviceUtils.logDebug("Running MDM command: " + line.command + " params: " + params);
            final String functionName = line.command;
            // No parameters gives null here, which becomes an empty list just before lookup in the
            // device-owner branch.
            List<?> args = params.isEmpty() ? null : params;
            Intrinsics.checkNotNullParameter(functionName, "functionName");
            final DpmManagerImpl manager = FunctionInvoker.dpmManager;
            CommandResult result;
            // Without a manager or device-owner status the line fails with no exception, so
            // nothing reaches Crashlytics and it stays retryable.
            if (manager != null && manager.isDeviceOwner()) {
                if (args == null) {
                    args = CollectionsKt.emptyList();
                }
                try {
                    final KFunction<?> function = FunctionInvoker.findFunction(functionName, args);
                    if (function == null) {
                        result = new ErrorResult("Function '" + functionName + "' with " + args.size()
                                + " parameters not found.", null);
                    } else {
                        final LinkedHashMap arguments = FunctionInvoker.mapArguments(function, args);
                        if (arguments == null) {
                            result = new ErrorResult("Failed to parse arguments for '" + functionName + "'.", null);
                        } else {
                            result = FunctionInvoker.call(function, arguments);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from lookup, argument mapping or the call becomes an
                    // ErrorResult carrying it, which is then sent to Crashlytics below.
                    final String message = new StringBuilder("Error running '").append(functionName).append("': ")
                            .append(e.getMessage()).toString();
                    DeviceUtils.logDebug(message);
                    e.printStackTrace();
                    result = new ErrorResult(message, e);
                }
            } else {
                DeviceUtils.logDebug("MDM is not active or not initialized.");
                result = new ErrorResult("MDM is not active or not initialized.", null);
            }
            // Only a SuccessResult is recorded, with the line's id and the current time; any other
            // CommandResult type is neither stored nor logged.
            if (result instanceof SuccessResult) {
                DeviceUtils.logDebug("MDM command '" + line.command + "' executed successfully. Result: " + ((SuccessResult) result).data);
                // Store as executed using ObjectBox
                final ExecutedMdmCommand exec = new ExecutedMdmCommand(line.id, line.command, line.command_param, System.currentTimeMillis());
                StoreInit.store.boxFor(ExecutedMdmCommand.class).put(exec);
            } else if (result instanceof ErrorResult) {
                DeviceUtils.logDebug("MDM command '" + line.command + "' failed. Error: " + ((ErrorResult) result).message);
                final Exception failure = ((ErrorResult) result).exception;
                if (failure != null)
                    FirebaseCrashlytics.getInstance().recordException(failure);
            }
        }
        return null;
    }
}
