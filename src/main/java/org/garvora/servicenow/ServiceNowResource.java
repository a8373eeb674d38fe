/*
 * Empty interface joining KosStatefulResourceGenerator and kos Resource; the platform analytics
 * interfaces here extend it.
 */
package org.garvora.servicenow;

import org.garvora.generator.KosStatefulResourceGenerator;

public interface ServiceNowResource extends KosStatefulResourceGenerator, org.garvora.kos.Resource {
}
