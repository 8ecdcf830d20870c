/*
 * Three levels, IGNORE, WARN and STRICT, whose ordinals follow this declaration order.
 */
package app.signature;

public enum DiagnosticLevel {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    DiagnosticLevel(String value) {
    }
}
