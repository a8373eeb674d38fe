package org.garvora.teradata;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for open-kos type [teradata:UserDefinedType]
 *
 */
public interface UserDefinedType extends KosStatefulResourceGenerator {




}
