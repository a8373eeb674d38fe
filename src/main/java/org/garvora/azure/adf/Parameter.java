package org.garvora.azure.adf;

import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator for a parameter.
 */
public interface Parameter extends KosStatefulResourceGenerator, NameValueTypeTuple {

}
