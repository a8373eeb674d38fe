/*
 * Fluent builder methods for a QuickSight dashboard resource, covering five properties: three
 * literal properties and two references, to a status and to the analysis the dashboard publishes.
 * Each property has one overload per accepted value type, all delegating to setLiteral or
 * setReference with a fixed term, plus an Iterable overload that adds one value per element. Each
 * method returns the dashboard so calls can be chained. The Supplier overloads differ: the literal
 * ones swallow every Throwable, while the reference ones catch only NullPointerException.
 */
package org.garvora.aws.quicksight;

import java.util.function.Supplier;

import org.apache.jena.datatypes.xsd.XSDDateTime;
import org.apache.jena.rdf.model.Literal;
import org.garvora.AWSQuickSightKosTerms;
import org.garvora.aws.AwsResource;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.AnalyticalResource;
import org.garvora.kos.Dashboard;
import org.garvora.kos.Resource;

public interface QuickSightDashboard extends KosStatefulResourceGenerator, AwsResource, Dashboard, Resource, AnalyticalResource {
    /**
     * The Long overload matches the xsd:long datatype that QuickSightDashboardImpl.validate checks
     * for this property.
     */
    default QuickSightDashboard dashboardVersion(Long literal) {
        return (QuickSightDashboard) setLiteral(AWSQuickSightKosTerms.dashboardVersion, literal);
    }

    default QuickSightDashboard dashboardVersion(Literal literal) {
        return (QuickSightDashboard) setLiteral(AWSQuickSightKosTerms.dashboardVersion, literal);
    }

    /**
     * Each element is passed to setLiteral in iteration order. An empty iterable adds nothing, and
     * the raw type lets any element type through to setLiteral.
     */
    default QuickSightDashboard dashboardVersion(Iterable literals) {
        literals.forEach(lit -> {
            setLiteral(AWSQuickSightKosTerms.dashboardVersion, lit);
        });
        return this;
    }

    /**
     * Any Throwable thrown by supplier.get or setLiteral, Errors included, is swallowed, and the
     * dashboard is returned without that value.
     */
    default QuickSightDashboard dashboardVersion(Supplier supplier) {
        try {
            setLiteral(AWSQuickSightKosTerms.dashboardVersion, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore null from getter
        } catch (Throwable throwable) {
            // something probably went wrong, ignore it
        }
        return this;
    }
    /**
     * The XSDDateTime overload matches the xsd:dateTime datatype that validate checks for this
     * property.
     */
    default QuickSightDashboard dashboardVersionCreatedTime(XSDDateTime literal) {
        return (QuickSightDashboard) setLiteral(AWSQuickSightKosTerms.dashboardVersionCreatedTime, literal);
    }

    default QuickSightDashboard dashboardVersionCreatedTime(Literal literal) {
        return (QuickSightDashboard) setLiteral(AWSQuickSightKosTerms.dashboardVersionCreatedTime, literal);
    }

    default QuickSightDashboard dashboardVersionCreatedTime(Iterable literals) {
        literals.forEach(lit -> {
            setLiteral(AWSQuickSightKosTerms.dashboardVersionCreatedTime, lit);
        });
        return this;
    }

    /**
     * Same swallow-everything handling as the dashboardVersion supplier: a failing supplier simply
     * leaves the property unset.
     */
    default QuickSightDashboard dashboardVersionCreatedTime(Supplier supplier) {
        try {
            setLiteral(AWSQuickSightKosTerms.dashboardVersionCreatedTime, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore null from getter
        } catch (Throwable throwable) {
            // something probably went wrong, ignore it
        }
        return this;
    }
    /**
     * lastPublishedTime is also checked as xsd:dateTime in validate.
     */
    default QuickSightDashboard lastPublishedTime(XSDDateTime literal) {
        return (QuickSightDashboard) setLiteral(AWSQuickSightKosTerms.lastPublishedTime, literal);
    }

    default QuickSightDashboard lastPublishedTime(Literal literal) {
        return (QuickSightDashboard) setLiteral(AWSQuickSightKosTerms.lastPublishedTime, literal);
    }

    default QuickSightDashboard lastPublishedTime(Iterable literals) {
        literals.forEach(lit -> {
            setLiteral(AWSQuickSightKosTerms.lastPublishedTime, lit);
        });
        return this;
    }

    default QuickSightDashboard lastPublishedTime(Supplier supplier) {
        try {
            setLiteral(AWSQuickSightKosTerms.lastPublishedTime, supplier.get());
            return this;
        } catch (NullPointerException e) {
            // ignore null from getter
        } catch (Throwable throwable) {
            // something probably went wrong, ignore it
        }
        return this;
    }
    /**
     * The enum, Jena Resource and String overloads all pass their argument unchanged to
     * setReference with the hasStatus term.
     */
    default QuickSightDashboard hasStatus(AWSQuickSightKosTerms.QuickSightResourceStatusEnum reference) {
        return (QuickSightDashboard) setReference(AWSQuickSightKosTerms.hasStatus, reference);
    }

    default QuickSightDashboard hasStatus(org.apache.jena.rdf.model.Resource reference) {
        return (QuickSightDashboard) setReference(AWSQuickSightKosTerms.hasStatus, reference);
    }

    default QuickSightDashboard hasStatus(String reference) {
        return (QuickSightDashboard) setReference(AWSQuickSightKosTerms.hasStatus, reference);
    }

    default QuickSightDashboard hasStatus(Iterable references) {
        references.forEach(ref -> {
            setReference(AWSQuickSightKosTerms.hasStatus, ref);
        });
        return this;
    }

    /**
     * Unlike the literal supplier overloads above, only NullPointerException is caught here. Any
     * other exception from the supplier or setReference reaches the caller.
     */
    default QuickSightDashboard hasStatus(Supplier supplier) {
        try {
            setReference(AWSQuickSightKosTerms.hasStatus, supplier.get());
        } catch (NullPointerException e) {
            // ignore null from getter
        }
        return this;
    }
    /**
     * Links the dashboard to the QuickSight analysis it is a published version of.
     */
    default QuickSightDashboard publishedVersionOf(QuickSightAnalysis reference) {
        return (QuickSightDashboard) setReference(AWSQuickSightKosTerms.publishedVersionOf, reference);
    }

    default QuickSightDashboard publishedVersionOf(org.apache.jena.rdf.model.Resource reference) {
        return (QuickSightDashboard) setReference(AWSQuickSightKosTerms.publishedVersionOf, reference);
    }

    default QuickSightDashboard publishedVersionOf(String reference) {
        return (QuickSightDashboard) setReference(AWSQuickSightKosTerms.publishedVersionOf, reference);
    }

    default QuickSightDashboard publishedVersionOf(Iterable references) {
        references.forEach(ref -> {
            setReference(AWSQuickSightKosTerms.publishedVersionOf, ref);
        });
        return this;
    }

    /**
     * Also catches only NullPointerException, so other failures propagate.
     */
    default QuickSightDashboard publishedVersionOf(Supplier supplier) {
        try {
            setReference(AWSQuickSightKosTerms.publishedVersionOf, supplier.get());
        } catch (NullPointerException e) {
            // ignore null from getter
        }
        return this;
    }
}
