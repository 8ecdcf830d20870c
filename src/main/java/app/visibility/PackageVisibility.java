package app.visibility;

import D3.g;

import O3.i_2;

import c4.a0_2;
import c4.b0_2;
import c4.c0_2;
import c4.f0_2;
import c4.g0_2;

public final class PackageVisibility extends g0_2 {
    public static final PackageVisibility PACKAGE = new PackageVisibility();

    public PackageVisibility() {
        super("package", false);
    }

    @Override
    public final Integer a(final g0_2 from) {
        i_2.e(from, "visibility");
        if (this == from) {
            return 0;
        }
        g visibilities = f0_2.a;
        // Compared with itself it gives 0, with a0_2.d or b0_2.d it gives 1, and anything else
        // gives -1.
        return (from == a0_2.d || from == b0_2.d) ? 1 : -1;
    }

    @Override
    public final String d() {
        return "public/*package*/";
    }

    @Override
    public final g0_2 l() {
        return c0_2.d;
    }
}
