/*
 * Declares the callbacks a command source implements: two lookups, one by request map and one by
 * page, return Y1.l_2 values, while the other methods change stored entries or report errors.
 */
package app.core;

import java.util.HashMap;
import java.util.List;

public interface CommandCallback {
    Y1.l_2 fetchByKey(HashMap requestParams);

    void reportError(int cmdId, String error);

    void clearAll();

    Y1.l_2 fetchPage(int page, int limit, String startIdOrArg, String callerIdOrFrom);

    void removeAt(int localId);

    void updateEntry(int localId, int status, String levelStr, String flagsOrMsg);

    void submitAll(List commands);
}
