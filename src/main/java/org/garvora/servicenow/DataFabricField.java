package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:DataFabricField; one setter a property the collector writes.
 */
public interface DataFabricField extends KosStatefulResourceGenerator, Field {
}
