package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface ReplicationTask extends KosStatefulResourceGenerator, Task, Connectable, Resource {

    // **********************************************************************************
    // * TablePrefix
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#tablePrefix}
     *
     * @param literal First element of TablePrefix
     */
    default ReplicationTask tablePrefix(String literal) {
        return (ReplicationTask) setLiteral(InformaticaCdiKosTerms.tablePrefix, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#tablePrefix}
     *
     * @param literal First element of TablePrefix
     */
    default ReplicationTask tablePrefix(Literal literal) {
        return (ReplicationTask) setLiteral(InformaticaCdiKosTerms.tablePrefix, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#tablePrefix}
     *
     * @param literals Iterable of values
     */
    default ReplicationTask tablePrefix(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.tablePrefix, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#tablePrefix}
     *
     * @param supplier Supplier of value
     */
    default ReplicationTask tablePrefix(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.tablePrefix, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
