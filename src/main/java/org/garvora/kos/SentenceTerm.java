/*
 * Declares the sentence-term entity type, with only the inherited generator operations.
 */
package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface SentenceTerm extends KosStatefulResourceGenerator {
}
