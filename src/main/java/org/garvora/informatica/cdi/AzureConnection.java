package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface AzureConnection extends KosStatefulResourceGenerator, Connection {

    // **********************************************************************************
    // * FileSystemName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#fileSystemName}
     *
     * @param literal First element of FileSystemName
     */
    default AzureConnection fileSystemName(String literal) {
        return (AzureConnection) setLiteral(InformaticaCdiKosTerms.fileSystemName, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#fileSystemName}
     *
     * @param literal First element of FileSystemName
     */
    default AzureConnection fileSystemName(Literal literal) {
        return (AzureConnection) setLiteral(InformaticaCdiKosTerms.fileSystemName, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#fileSystemName}
     *
     * @param literals Iterable of values
     */
    default AzureConnection fileSystemName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.fileSystemName, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#fileSystemName}
     *
     * @param supplier Supplier of value
     */
    default AzureConnection fileSystemName(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.fileSystemName, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * TenantId
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#tenantId}
     *
     * @param literal First element of TenantId
     */
    default AzureConnection tenantId(String literal) {
        return (AzureConnection) setLiteral(InformaticaCdiKosTerms.tenantId, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#tenantId}
     *
     * @param literal First element of TenantId
     */
    default AzureConnection tenantId(Literal literal) {
        return (AzureConnection) setLiteral(InformaticaCdiKosTerms.tenantId, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#tenantId}
     *
     * @param literals Iterable of values
     */
    default AzureConnection tenantId(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.tenantId, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#tenantId}
     *
     * @param supplier Supplier of value
     */
    default AzureConnection tenantId(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.tenantId, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
