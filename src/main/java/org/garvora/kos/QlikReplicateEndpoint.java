package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikReplicateEndpoint extends KosStatefulResourceGenerator, Resource {
}
