/*
 * Enum of four modality values carrying wire numbers 0 through 3, reported by getNumber.
 */
package metadata;

import proto.EnumValue;

public enum Modality implements EnumValue {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int value;

    Modality(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
