/*
 * Data source contract whose values come back as an ArrayList.
 */
package app.data.source;

import java.util.ArrayList;

public interface ListSource extends DataSource {
    ArrayList values();
}
