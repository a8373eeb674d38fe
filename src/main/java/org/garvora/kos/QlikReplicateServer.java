package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikReplicateServer extends KosStatefulResourceGenerator, Server, Resource {
}
