package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface MaskingTask extends KosStatefulResourceGenerator, Task, Environmental, Connectable, Resource {

    // **********************************************************************************
    // * TargetOperation
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#targetOperation}
     *
     * @param literal First element of TargetOperation
     */
    default MaskingTask targetOperation(String literal) {
        return (MaskingTask) setLiteral(InformaticaCdiKosTerms.targetOperation, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#targetOperation}
     *
     * @param literal First element of TargetOperation
     */
    default MaskingTask targetOperation(Literal literal) {
        return (MaskingTask) setLiteral(InformaticaCdiKosTerms.targetOperation, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#targetOperation}
     *
     * @param literals Iterable of values
     */
    default MaskingTask targetOperation(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.targetOperation, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#targetOperation}
     *
     * @param supplier Supplier of value
     */
    default MaskingTask targetOperation(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.targetOperation, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * SourceObjectName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#sourceObjectName}
     *
     * @param literal First element of SourceObjectName
     */
    default MaskingTask sourceObjectName(String literal) {
        return (MaskingTask) setLiteral(InformaticaCdiKosTerms.sourceObjectName, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#sourceObjectName}
     *
     * @param literal First element of SourceObjectName
     */
    default MaskingTask sourceObjectName(Literal literal) {
        return (MaskingTask) setLiteral(InformaticaCdiKosTerms.sourceObjectName, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#sourceObjectName}
     *
     * @param literals Iterable of values
     */
    default MaskingTask sourceObjectName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.sourceObjectName, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#sourceObjectName}
     *
     * @param supplier Supplier of value
     */
    default MaskingTask sourceObjectName(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.sourceObjectName, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
