package org.garvora.object_schema;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * A field of an object schema.
 */
public interface ObjectSchemaField extends KosStatefulResourceGenerator {
}
