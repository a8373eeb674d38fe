package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface QlikReplicateTask extends KosStatefulResourceGenerator, Resource {
}
