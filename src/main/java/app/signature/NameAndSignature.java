/*
 * Pairs a name with a signature string as a value object whose equality and hash code both use
 * both fields.
 */
package app.signature;

public final class NameAndSignature {

    public final A4.f_2 name;
    public final String signature;

    public NameAndSignature(A4.f_2 name, String signature) {
        O3.i_2.e(signature, "signature");
        this.name = name;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameAndSignature)) {
            return false;
        }
        NameAndSignature nameAndSignature = (NameAndSignature) obj;
        // Equal only when obj is a NameAndSignature and the O3.i_2.a checks pass for name, then
        // for signature.
        if (!O3.i_2.a(this.name, nameAndSignature.name)) {
            return false;
        }
        if (!O3.i_2.a(this.signature, nameAndSignature.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name is weighted by 31: a name hash of 2 and a signature hash of 5 give 5 + 62 = 67.
        return this.signature.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NameAndSignature(name=" + this.name + ", signature=" + this.signature + ")";
    }
}
