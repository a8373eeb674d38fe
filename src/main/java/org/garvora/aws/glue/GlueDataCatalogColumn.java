package org.garvora.aws.glue;

import org.garvora.AWSGlueKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Generator interface for GlueDataCatalogColumn: a column with the kos column properties.
 */
public interface GlueDataCatalogColumn extends KosStatefulResourceGenerator, GlueDataCatalogResource, org.garvora.kos.Column {
}
