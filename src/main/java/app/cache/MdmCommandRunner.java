package app.cache;

import android.content.Context;
import android.os.AsyncTask;

import com.veldalor.bravonix.model.ExecutedMdmCommand;
import com.veldalor.bravonix.model.MdmLine;

import app.device.DeviceUtils;
import app.device.StoreInit;
import io.github.lorvalia.libmdm.DpmManagerImpl;
import io.objectbox.Cursor;
import io.objectbox.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mdm.invoke.ErrorResult;
import mdm.invoke.FunctionInvoker;
import mdm.invoke.SuccessResult;
import mdm.result.Preconditions;
import C3.w_2;
import O3.i_2;
import T3.b_2;

public final class MdmCommandRunner extends AsyncTask<List<MdmLine>, Void, Void> {
    public MdmCommandRunner(final Context context) {
        context.getApplicationContext();
    }

    @Override
    public final Void doInBackground(final List<MdmLine>... lists) {
        if (lists.length == 0 || lists[0] == null || lists[0].isEmpty()) {
            DeviceUtils.logDebug("No MDM commands to run in background task.");
            return null;
        }
        final List<MdmLine> commands = lists[0];
        // 1. Get history of executed commands
        final List<ExecutedMdmCommand> executedCommands = StoreInit.store.d(ExecutedMdmCommand.class).c();
        final Map<String, ExecutedMdmCommand> executedMap = new HashMap<>();
        for (final ExecutedMdmCommand exec : executedCommands) {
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
                    final a_2<ExecutedMdmCommand> box = StoreInit.store.d(ExecutedMdmCommand.class);
                    final Cursor<ExecutedMdmCommand> cursor = box.e();
                    try {
                        cursor.deleteEntity(cursor.getId(toRemove));
                        box.a(cursor);
                    } finally {
                        box.i(cursor);
                    }
                    executedMap.remove(oppositeKey);
                    DeviceUtils.logDebug("Removed reverse MDM command from history: " + oppositeKey);
                }
            }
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
            List<?> args = params.isEmpty() ? null : params;
            i_2.e(functionName, "functionName");
            final DpmManagerImpl manager = FunctionInvoker.dpmManager;
            Preconditions result;
            if (manager != null && manager.isDeviceOwner()) {
                if (args == null) {
                    args = w_2.a;
                }
                try {
                    final b_2 function = FunctionInvoker.findFunction(functionName, args);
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
                    final String message = androidx.activity.result.c_2.c("Error running '", functionName, "': ")
                            .append(e.getMessage()).toString();
                    DeviceUtils.logDebug(message);
                    e.printStackTrace();
                    result = new ErrorResult(message, e);
                }
            } else {
                DeviceUtils.logDebug("MDM is not active or not initialized.");
                result = new ErrorResult("MDM is not active or not initialized.", null);
            }
            if (result instanceof SuccessResult) {
                DeviceUtils.logDebug("MDM command '" + line.command + "' executed successfully. Result: " + ((SuccessResult) result).data);
                // Store as executed using ObjectBox
                final ExecutedMdmCommand exec = new ExecutedMdmCommand(line.id, line.command, line.command_param, System.currentTimeMillis());
                StoreInit.store.d(ExecutedMdmCommand.class).f(exec);
            } else if (result instanceof ErrorResult) {
                DeviceUtils.logDebug("MDM command '" + line.command + "' failed. Error: " + ((ErrorResult) result).message);
                final Exception failure = ((ErrorResult) result).exception;
                if (failure != null)
                    androidx.activity.result.c_2.d(failure, failure);
            }
        }
        return null;
    }
}
