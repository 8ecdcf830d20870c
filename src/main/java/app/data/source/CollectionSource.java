/*
 * Data source contract exposing all items as a collection and fetching entities by key.
 */
package app.data.source;

import entity.Entity;

import java.util.Collection;

import lookup.LookupKey;

public interface CollectionSource extends DataSource {
    Collection items();

    Entity fetch(LookupKey key);
}
