/*
 * Fluent setters for Snowflake task properties, built on the shared resource generator. Every
 * property has four overloads: a String, a Jena Literal, an Iterable whose elements each go to
 * setLiteral, and a Supplier that is evaluated once and whose failures are swallowed. Each
 * overload writes through setLiteral with the matching SnowflakeKosTerms property and yields this
 * task, so calls can be chained.
 */
package org.garvora.snowflake;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.SnowflakeKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;

/**
 * Only these defaults are added; the state behind setLiteral comes from
 * KosStatefulResourceGenerator.Impl through SnowflakeTaskImpl.
 */
public interface SnowflakeTask extends KosStatefulResourceGenerator, org.garvora.kos.Resource {

    /**
     * The value goes in as text, and the cast narrows setLiteral's result back to SnowflakeTask
     * for chaining.
     */
    default SnowflakeTask allowOverlappingExecution(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.allowOverlappingExecution, literal);
    }

    default SnowflakeTask allowOverlappingExecution(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.allowOverlappingExecution, literal);
    }

    /**
     * Raw Iterable, so each element is typed Object and goes to setLiteral as is, one call per
     * element; an empty Iterable writes nothing.
     */
    default SnowflakeTask allowOverlappingExecution(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.allowOverlappingExecution, lit));
        return this;
    }

    /**
     * supplier.get() runs once. If it or setLiteral throws anything, whether a
     * NullPointerException or any other Throwable, the exception is dropped and this is returned
     * as if the write had succeeded.
     */
    default SnowflakeTask allowOverlappingExecution(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.allowOverlappingExecution, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * Sets the errorIntegration term from a plain string.
     */
    default SnowflakeTask errorIntegration(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.errorIntegration, literal);
    }

    /**
     * Takes a prebuilt Jena Literal, so the caller chooses its datatype or language tag.
     */
    default SnowflakeTask errorIntegration(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.errorIntegration, literal);
    }

    /**
     * Unlike the String and Literal forms, this returns this directly rather than setLiteral's
     * result.
     */
    default SnowflakeTask errorIntegration(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.errorIntegration, lit));
        return this;
    }

    /**
     * A Supplier that returns null still has its result passed to setLiteral; a
     * NullPointerException raised there is caught by the first handler.
     */
    default SnowflakeTask errorIntegration(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.errorIntegration, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * Stores the reason text under lastSuspendedReason.
     */
    default SnowflakeTask lastSuspendedReason(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.lastSuspendedReason, literal);
    }

    default SnowflakeTask lastSuspendedReason(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.lastSuspendedReason, literal);
    }

    /**
     * Elements are written in the Iterable's own order; a null Iterable throws
     * NullPointerException here, outside any catch.
     */
    default SnowflakeTask lastSuspendedReason(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.lastSuspendedReason, lit));
        return this;
    }

    /**
     * Because Throwable is caught, even an Error thrown while computing the reason is swallowed.
     */
    default SnowflakeTask lastSuspendedReason(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.lastSuspendedReason, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * ownerRoleType is written as a literal, not as a reference to a role resource.
     */
    default SnowflakeTask ownerRoleType(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.ownerRoleType, literal);
    }

    default SnowflakeTask ownerRoleType(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.ownerRoleType, literal);
    }

    /**
     * Each element becomes its own setLiteral call on ownerRoleType.
     */
    default SnowflakeTask ownerRoleType(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.ownerRoleType, lit));
        return this;
    }

    /**
     * The lookup runs inside the try, so a failing lookup leaves ownerRoleType unwritten and the
     * chain goes on.
     */
    default SnowflakeTask ownerRoleType(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.ownerRoleType, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * Counterpart of errorIntegration for the successIntegration term.
     */
    default SnowflakeTask successIntegration(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.successIntegration, literal);
    }

    default SnowflakeTask successIntegration(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.successIntegration, literal);
    }

    /**
     * Duplicate elements are passed on as they are; nothing here removes them.
     */
    default SnowflakeTask successIntegration(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.successIntegration, lit));
        return this;
    }

    /**
     * Uses the same swallow-all handling as the other Supplier overloads.
     */
    default SnowflakeTask successIntegration(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.successIntegration, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * The interval is stored in whatever text form the caller gives; nothing here parses it.
     */
    default SnowflakeTask targetCompletionInterval(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.targetCompletionInterval, literal);
    }

    default SnowflakeTask targetCompletionInterval(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.targetCompletionInterval, literal);
    }

    /**
     * Each element of the Iterable is written as a separate interval value.
     */
    default SnowflakeTask targetCompletionInterval(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.targetCompletionInterval, lit));
        return this;
    }

    /**
     * A supplier that throws leaves no trace: no log and no rethrow.
     */
    default SnowflakeTask targetCompletionInterval(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.targetCompletionInterval, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * The condition text is stored as a literal, not evaluated.
     */
    default SnowflakeTask taskCondition(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskCondition, literal);
    }

    default SnowflakeTask taskCondition(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskCondition, literal);
    }

    /**
     * A null element is passed straight to setLiteral; only the Iterable itself must not be null.
     */
    default SnowflakeTask taskCondition(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.taskCondition, lit));
        return this;
    }

    /**
     * get() is called before setLiteral, so a throwing supplier never reaches the write.
     */
    default SnowflakeTask taskCondition(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.taskCondition, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * The config text is stored verbatim; nothing here checks its format.
     */
    default SnowflakeTask taskConfig(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskConfig, literal);
    }

    default SnowflakeTask taskConfig(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskConfig, literal);
    }

    /**
     * Each element is written under taskConfig, one setLiteral call apiece.
     */
    default SnowflakeTask taskConfig(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.taskConfig, lit));
        return this;
    }

    /**
     * Errors from the supplier are hidden from the caller, which always gets this back.
     */
    default SnowflakeTask taskConfig(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.taskConfig, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * Stores the definition text as given.
     */
    default SnowflakeTask taskDefinition(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskDefinition, literal);
    }

    default SnowflakeTask taskDefinition(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskDefinition, literal);
    }

    /**
     * Iteration stops only if setLiteral itself throws, because this overload has no catch.
     */
    default SnowflakeTask taskDefinition(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.taskDefinition, lit));
        return this;
    }

    /**
     * Both catch blocks return this, so the separate NullPointerException handler changes nothing.
     */
    default SnowflakeTask taskDefinition(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.taskDefinition, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * The schedule text is stored without being parsed.
     */
    default SnowflakeTask taskSchedule(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskSchedule, literal);
    }

    default SnowflakeTask taskSchedule(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskSchedule, literal);
    }

    /**
     * Each schedule element goes to setLiteral separately, in iteration order.
     */
    default SnowflakeTask taskSchedule(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.taskSchedule, lit));
        return this;
    }

    /**
     * As with the other Supplier overloads, a failure here is silent.
     */
    default SnowflakeTask taskSchedule(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.taskSchedule, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }

    /**
     * The warehouse is written as a literal name, not as a reference to a warehouse resource.
     */
    default SnowflakeTask taskWarehouse(String literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskWarehouse, literal);
    }

    default SnowflakeTask taskWarehouse(Literal literal) {
        return (SnowflakeTask) setLiteral(SnowflakeKosTerms.taskWarehouse, literal);
    }

    /**
     * An empty Iterable leaves taskWarehouse untouched and still returns this.
     */
    default SnowflakeTask taskWarehouse(final Iterable literals) {
        literals.forEach(lit -> this.setLiteral(SnowflakeKosTerms.taskWarehouse, lit));
        return this;
    }

    /**
     * The supplier runs once; anything it throws is swallowed.
     */
    default SnowflakeTask taskWarehouse(Supplier supplier) {
        try {
            this.setLiteral(SnowflakeKosTerms.taskWarehouse, supplier.get());
            return this;
        } catch (NullPointerException e) {
            return this;
        } catch (Throwable e) {
            return this;
        }
    }
}
