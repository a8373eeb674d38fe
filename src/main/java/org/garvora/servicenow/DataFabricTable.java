package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:DataFabricTable; one setter a property the collector writes.
 */
public interface DataFabricTable extends KosStatefulResourceGenerator, Table {
}
