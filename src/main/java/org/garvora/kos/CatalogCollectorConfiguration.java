/*
 * Adds fluent setters that attach configuration properties to a catalog collector configuration
 * through KosCollectorsTerms.hasConfigurationProperty, drawn from a separate term set from
 * KosTerms. Each overload forwards to the inherited setReference and returns this configuration.
 * Unlike Catalog, this type does not extend Resource.
 */
package org.garvora.kos;

import java.util.function.Supplier;

import org.garvora.KosCollectorsTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

public interface CatalogCollectorConfiguration extends KosStatefulResourceGenerator {
    default CatalogCollectorConfiguration hasConfigurationProperty(ConfigurationProperty reference) {
        return (CatalogCollectorConfiguration) setReference(KosCollectorsTerms.hasConfigurationProperty, reference);
    }

    default CatalogCollectorConfiguration hasConfigurationProperty(org.apache.jena.rdf.model.Resource reference) {
        return (CatalogCollectorConfiguration) setReference(KosCollectorsTerms.hasConfigurationProperty, reference);
    }

    default CatalogCollectorConfiguration hasConfigurationProperty(String reference) {
        return (CatalogCollectorConfiguration) setReference(KosCollectorsTerms.hasConfigurationProperty, reference);
    }

    default CatalogCollectorConfiguration hasConfigurationProperty(Iterable references) {
        // Several properties can be attached at once, and each element is linked on its own.
        references.forEach(ref -> setReference(KosCollectorsTerms.hasConfigurationProperty, ref));
        return this;
    }

    default CatalogCollectorConfiguration hasConfigurationProperty(Supplier supplier) {
        // A NullPointerException during get or linking is caught and ignored.
        try {
            setReference(KosCollectorsTerms.hasConfigurationProperty, supplier.get());
        } catch (java.lang.NullPointerException e) {
        }
        return this;
    }
}
