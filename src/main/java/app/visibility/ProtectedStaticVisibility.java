/*
 * Defines the "protected_static" visibility, exposed through the shared PROTECTED_STATIC instance,
 * which renders as protected and maps to c0_2.d through l().
 */
package app.visibility;

import c4.c0_2;
import c4.g0_2;

public final class ProtectedStaticVisibility extends g0_2 {
    public static final ProtectedStaticVisibility PROTECTED_STATIC = new ProtectedStaticVisibility();

    public ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public final String d() {
        // The static marker sits inside a block comment, so emitted Java source reads only as
        // protected.
        return "protected/*protected static*/";
    }

    @Override
    public final g0_2 l() {
        return c0_2.d;
    }
}
