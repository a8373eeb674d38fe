/*
 * Combines the resource generator with NameValueTypeTuple and adds no members.
 */
package org.garvora.azure.adf;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface Variable extends KosStatefulResourceGenerator, NameValueTypeTuple {

}
