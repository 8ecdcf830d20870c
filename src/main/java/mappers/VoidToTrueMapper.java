/*
 * Result mapper that ignores its input and always yields a successful result carrying true;
 * INSTANCE is a shared instance.
 */
package mappers;

import permissions.PermissionUtils;

import results.Result;
import results.ResultMapper;

public final class VoidToTrueMapper implements ResultMapper {
    public static VoidToTrueMapper INSTANCE = new VoidToTrueMapper();

    @Override
    public final Result apply(Object obj) {
        return PermissionUtils.success(true);
    }
}
