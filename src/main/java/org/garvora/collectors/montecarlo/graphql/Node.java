/*
 * Contract for any type that exposes a string identifier through getId.
 */
package org.garvora.collectors.montecarlo.graphql;

public interface Node {

    String getId();
}
