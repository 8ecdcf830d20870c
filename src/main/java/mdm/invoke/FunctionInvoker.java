package mdm.invoke;

import io.github.lorvalia.libmdm.DpmManagerImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KFunction;
import kotlin.reflect.KParameter;
import kotlin.reflect.KVisibility;
import kotlin.reflect.full.KCallables;
import kotlin.reflect.full.KClasses;
import kotlinx.coroutines.BuildersKt;
import mdm.result.CommandResult;

/**
 * Runs server MDM commands: a command names a public function of DpmManagerImpl, and its parameters
 * (Strings and Booleans) become that function's arguments.
 */
public final class FunctionInvoker {
    /** The manager the commands run on; null until Gen2Activity sets it. */
    public static DpmManagerImpl dpmManager;

    private FunctionInvoker() {
    }

    /**
     * The public function of DpmManagerImpl with this name that takes these arguments, or null. A function whose
     * last parameter is a list or array takes all remaining arguments in it.
     */
    public static KFunction<?> findFunction(String name, List<?> args) {
        KClass<DpmManagerImpl> type = JvmClassMappingKt.getKotlinClass(DpmManagerImpl.class);
        for (KFunction<?> function : KClasses.getMemberFunctions(type)) {
            if (!function.getName().equals(name) || function.getVisibility() != KVisibility.PUBLIC) {
                continue;
            }
            List<KParameter> parameters = KCallables.getValueParameters(function);
            int count = parameters.size();
            if (count == args.size()
                    || (count > 0 && args.size() > count && isCollection(parameters.get(count - 1)))) {
                return function;
            }
        }
        return null;
    }

    /**
     * Binds the function's receiver to dpmManager and each value parameter to the matching argument, converted to
     * the parameter's type; null when an argument does not fit.
     */
    public static LinkedHashMap<KParameter, Object> mapArguments(KFunction<?> function, List<?> args) {
        LinkedHashMap<KParameter, Object> arguments = new LinkedHashMap<>();
        KParameter instance = KCallables.getInstanceParameter(function);
        if (instance != null) {
            arguments.put(instance, dpmManager);
        }
        List<KParameter> parameters = KCallables.getValueParameters(function);
        for (int i = 0; i < parameters.size(); i++) {
            KParameter parameter = parameters.get(i);
            boolean last = i == parameters.size() - 1;
            Object value;
            if (isCollection(parameter)) {
                List<String> items = new ArrayList<>();
                for (Object arg : args.subList(i, last ? args.size() : i + 1)) {
                    items.add(String.valueOf(arg));
                }
                value = javaType(parameter).isArray() ? items.toArray(new String[0]) : items;
            } else {
                value = convert(args.get(i), javaType(parameter));
                if (value == null) {
                    return null;
                }
            }
            arguments.put(parameter, value);
        }
        return arguments;
    }

    /** Calls the function (waiting for it if it suspends) and wraps what it returned or threw; false is a failure. */
    public static CommandResult call(KFunction<?> function, Map<KParameter, ?> arguments) {
        try {
            Object data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> KCallables.callSuspendBy(function, arguments, continuation));
            if (Boolean.FALSE.equals(data)) {
                return new ErrorResult("'" + function.getName() + "' answered false", null);
            }
            return new SuccessResult(data);
        } catch (Exception e) {
            Throwable cause = e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
            Exception failure = cause instanceof Exception ? (Exception) cause : new Exception(cause);
            return new ErrorResult("'" + function.getName() + "' failed: " + cause, failure);
        }
    }

    private static Class<?> javaType(KParameter parameter) {
        KClassifier classifier = parameter.getType().getClassifier();
        return classifier instanceof KClass ? JvmClassMappingKt.getJavaObjectType((KClass<?>) classifier) : Object.class;
    }

    private static boolean isCollection(KParameter parameter) {
        Class<?> type = javaType(parameter);
        return type.isArray() || List.class.isAssignableFrom(type);
    }

    private static Object convert(Object arg, Class<?> type) {
        if (type.isInstance(arg)) {
            return arg;
        }
        return type == String.class ? String.valueOf(arg) : null;
    }
}
