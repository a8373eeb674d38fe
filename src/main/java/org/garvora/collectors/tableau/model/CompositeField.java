package org.garvora.collectors.tableau.model;

import java.util.List;

/**
 * A field built from other fields.
 */
public interface CompositeField {

    List<Field> getFields();
}
