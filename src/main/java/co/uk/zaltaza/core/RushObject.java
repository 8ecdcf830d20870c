/*
 * Gives a persistable object its id, save, delete and conflict-checked save operations by passing
 * this object, plus any options or listener, to methods of n.a().
 */
package co.uk.zaltaza.core;

import java.util.List;

public abstract class RushObject implements d_2 {

    @Override
    public String getId() {
        return n.a().b(this);
    }

    @Override
    public void save() {
        n.a().c(this);
    }

    public void save(e options){
        n.a().a(this, options);
    }

    public void delete() {
        n.a().d(this);
    }

    public void delete(e options) {
        n.a().b(this, options);
    }

    public List<k> saveOnlyWithoutConflict(){
        return n.a().e(this);
    }

    public void saveOnlyWithoutConflict(l listener){
        n.a().a(this, listener);
    }

}
