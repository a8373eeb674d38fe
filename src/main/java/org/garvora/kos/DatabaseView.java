package org.garvora.kos;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface DatabaseView extends KosStatefulResourceGenerator, Table, TabularQueryResource, DataResource, Resource {
}
