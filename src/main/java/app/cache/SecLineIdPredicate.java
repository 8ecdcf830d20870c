/*
 * An IntPredicate that matches an int equal to the id of the SecLine given at construction. Every
 * kind compares the same way. and, negate and or delegate to the IntPredicate$_CC helpers, which
 * build the combined predicates.
 */
package app.cache;

import com.veldalor.bravonix.model.SecLine;

import j$.util.function.IntPredicate$_CC;

import java.util.function.IntPredicate;

public final class SecLineIdPredicate implements IntPredicate {
    public final int kind;
    public final SecLine line;

    public SecLineIdPredicate(SecLine line, int kind) {
        this.kind = kind;
        this.line = line;
    }

    public final IntPredicate and(IntPredicate other){
        if (kind == 0)
            return IntPredicate$_CC.$default$and(this, other);
        return IntPredicate$_CC.$default$and(this, other);
    }

    public final IntPredicate negate() {
        if (kind == 0)
            return IntPredicate$_CC.$default$negate(this);
        return IntPredicate$_CC.$default$negate(this);
    }

    public final IntPredicate or(IntPredicate other){
        if (kind == 0)
            return IntPredicate$_CC.$default$or(this, other);
        return IntPredicate$_CC.$default$or(this, other);
    }

    @Override
    public final boolean test(int value){
        switch(kind) {
            case 0:
                // line.id is read on every test, so a later change to the line's id is picked up.
                return value == line.id;
            default:
                return value == line.id;
        }
    }
}
