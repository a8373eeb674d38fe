package org.garvora.servicenow;

import org.garvora.ServiceNowKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generated resource of kos-servicenow:AnalyticsCategory; one setter a property the collector writes.
 */
public interface AnalyticsCategory extends KosStatefulResourceGenerator, org.garvora.kos.Resource {
}
