/*
 * Marker type that combines the KOS stateful generator, the AWS resource and the KOS resource
 * contracts for Glue Data Catalog resources.
 */
package org.garvora.aws.glue;

import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface GlueDataCatalogResource extends KosStatefulResourceGenerator, AwsResource, Resource {
}
