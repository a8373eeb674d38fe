/*
 * Fluent builder methods for a QuickSight data source, setting two reference properties: the data
 * source type and the resource status. Each property has overloads for an enum constant, a Jena
 * Resource, a String and an Iterable, all passed to setReference with a fixed term, plus a
 * Supplier form. Every method returns the data source so calls can be chained.
 */
package org.garvora.aws.quicksight;

import java.util.function.Supplier;

import org.garvora.AWSQuickSightKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.DataResource;
import org.garvora.kos.Resource;
import org.garvora.kos.TabularDataSource;

public interface QuickSightDataSource extends KosStatefulResourceGenerator, AwsResource, TabularDataSource, Resource, DataResource {
    default QuickSightDataSource hasDataSourceType(AWSQuickSightKosTerms.DataSourceTypeEnum reference) {
        return (QuickSightDataSource) setReference(AWSQuickSightKosTerms.hasDataSourceType, reference);
    }

    default QuickSightDataSource hasDataSourceType(org.apache.jena.rdf.model.Resource reference) {
        return (QuickSightDataSource) setReference(AWSQuickSightKosTerms.hasDataSourceType, reference);
    }

    default QuickSightDataSource hasDataSourceType(String reference) {
        return (QuickSightDataSource) setReference(AWSQuickSightKosTerms.hasDataSourceType, reference);
    }

    /**
     * Adds one reference per element in iteration order. An empty iterable leaves the resource
     * unchanged.
     */
    default QuickSightDataSource hasDataSourceType(Iterable references) {
        references.forEach(ref -> {
            setReference(AWSQuickSightKosTerms.hasDataSourceType, ref);
        });
        return this;
    }

    /**
     * Only NullPointerException from the supplier or setReference is swallowed. Other exceptions
     * propagate to the caller.
     */
    default QuickSightDataSource hasDataSourceType(Supplier supplier) {
        try {
            setReference(AWSQuickSightKosTerms.hasDataSourceType, supplier.get());
        } catch (NullPointerException e) {
            // ignore null from getter
        }
        return this;
    }
    /**
     * Uses the same status enum and hasStatus term as QuickSightDashboard.hasStatus.
     */
    default QuickSightDataSource hasStatus(AWSQuickSightKosTerms.QuickSightResourceStatusEnum reference) {
        return (QuickSightDataSource) setReference(AWSQuickSightKosTerms.hasStatus, reference);
    }

    default QuickSightDataSource hasStatus(org.apache.jena.rdf.model.Resource reference) {
        return (QuickSightDataSource) setReference(AWSQuickSightKosTerms.hasStatus, reference);
    }

    default QuickSightDataSource hasStatus(String reference) {
        return (QuickSightDataSource) setReference(AWSQuickSightKosTerms.hasStatus, reference);
    }

    default QuickSightDataSource hasStatus(Iterable references) {
        references.forEach(ref -> {
            setReference(AWSQuickSightKosTerms.hasStatus, ref);
        });
        return this;
    }

    /**
     * Same handling as the hasDataSourceType supplier: only a NullPointerException is ignored.
     */
    default QuickSightDataSource hasStatus(Supplier supplier) {
        try {
            setReference(AWSQuickSightKosTerms.hasStatus, supplier.get());
        } catch (NullPointerException e) {
            // ignore null from getter
        }
        return this;
    }
}
