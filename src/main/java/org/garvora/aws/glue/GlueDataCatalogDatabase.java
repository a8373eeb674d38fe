package org.garvora.aws.glue;

import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for GlueDataCatalogDatabase.
 */
public interface GlueDataCatalogDatabase extends KosStatefulResourceGenerator, GlueDataCatalogResource, org.garvora.kos.Resource {
}
