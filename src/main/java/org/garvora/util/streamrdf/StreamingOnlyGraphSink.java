package org.garvora.util.streamrdf;

import org.apache.jena.graph.Triple;
import org.apache.jena.sparql.graph.GraphSink;

/**
 * Graph that stores nothing and only forwards added and deleted triples to its listeners.
 */
public class StreamingOnlyGraphSink extends GraphSink {

    @Override
    public void performAdd(Triple t) {
        // Nothing is stored here, so registered listeners are the triple's only destination.
        notifyAdd(t);
    }

    @Override
    public void performDelete( Triple t) {
        this.notifyDelete(t);
    }
}
