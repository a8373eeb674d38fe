package org.garvora.informatica.cdi;

import java.util.function.Supplier;

import org.apache.jena.rdf.model.Literal;
import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Connection extends KosStatefulResourceGenerator, Resource, ApiResource {

    /**
     * Adds a hasConnectionType reference. The overloads accept a Jena resource or an IRI string.
     */
    default Connection hasConnectionType(org.apache.jena.rdf.model.Resource reference) {
        return (Connection) setReference(InformaticaCdiKosTerms.hasConnectionType, reference);
    }

    default Connection hasConnectionType(String reference) {
        return (Connection) setReference(InformaticaCdiKosTerms.hasConnectionType, reference);
    }

    default Connection hasConnectionType(Iterable references) {
        references.forEach(ref -> setReference(InformaticaCdiKosTerms.hasConnectionType, ref));
        return this;
    }

    default Connection hasConnectionType(Supplier supplier) {
        try {
            setReference(InformaticaCdiKosTerms.hasConnectionType, supplier.get());
        } catch (NullPointerException ignored) {
        }
        return this;
    }

    // **********************************************************************************
    // * InformaticaType
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#informaticaType}
     *
     * @param literal First element of InformaticaType
     */
    default Connection informaticaType(String literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.informaticaType, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#informaticaType}
     *
     * @param literal First element of InformaticaType
     */
    default Connection informaticaType(Literal literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.informaticaType, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#informaticaType}
     *
     * @param literals Iterable of values
     */
    default Connection informaticaType(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.informaticaType, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#informaticaType}
     *
     * @param supplier Supplier of value
     */
    default Connection informaticaType(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.informaticaType, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * InformaticaSubType
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#informaticaSubType}
     *
     * @param literal First element of InformaticaSubType
     */
    default Connection informaticaSubType(String literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.informaticaSubType, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#informaticaSubType}
     *
     * @param literal First element of InformaticaSubType
     */
    default Connection informaticaSubType(Literal literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.informaticaSubType, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#informaticaSubType}
     *
     * @param literals Iterable of values
     */
    default Connection informaticaSubType(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.informaticaSubType, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#informaticaSubType}
     *
     * @param supplier Supplier of value
     */
    default Connection informaticaSubType(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.informaticaSubType, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * AccountName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#accountName}
     *
     * @param literal First element of AccountName
     */
    default Connection accountName(String literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.accountName, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#accountName}
     *
     * @param literal First element of AccountName
     */
    default Connection accountName(Literal literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.accountName, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#accountName}
     *
     * @param literals Iterable of values
     */
    default Connection accountName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.accountName, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#accountName}
     *
     * @param supplier Supplier of value
     */
    default Connection accountName(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.accountName, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * AccountUserName
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#accountUserName}
     *
     * @param literal First element of AccountUserName
     */
    default Connection accountUserName(String literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.accountUserName, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#accountUserName}
     *
     * @param literal First element of AccountUserName
     */
    default Connection accountUserName(Literal literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.accountUserName, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#accountUserName}
     *
     * @param literals Iterable of values
     */
    default Connection accountUserName(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.accountUserName, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#accountUserName}
     *
     * @param supplier Supplier of value
     */
    default Connection accountUserName(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.accountUserName, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * ServiceUrl
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#serviceUrl}
     *
     * @param literal First element of ServiceUrl
     */
    default Connection serviceUrl(String literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.serviceUrl, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#serviceUrl}
     *
     * @param literal First element of ServiceUrl
     */
    default Connection serviceUrl(Literal literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.serviceUrl, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#serviceUrl}
     *
     * @param literals Iterable of values
     */
    default Connection serviceUrl(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.serviceUrl, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#serviceUrl}
     *
     * @param supplier Supplier of value
     */
    default Connection serviceUrl(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.serviceUrl, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * ClientId
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#clientId}
     *
     * @param literal First element of ClientId
     */
    default Connection clientId(String literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.clientId, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#clientId}
     *
     * @param literal First element of ClientId
     */
    default Connection clientId(Literal literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.clientId, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#clientId}
     *
     * @param literals Iterable of values
     */
    default Connection clientId(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.clientId, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#clientId}
     *
     * @param supplier Supplier of value
     */
    default Connection clientId(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.clientId, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

    // **********************************************************************************
    // * AuthenticationType
    // **********************************************************************************

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#authenticationType}
     *
     * @param literal First element of AuthenticationType
     */
    default Connection authenticationType(String literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.authenticationType, literal);
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#authenticationType}
     *
     * @param literal First element of AuthenticationType
     */
    default Connection authenticationType(Literal literal) {
        return (Connection) setLiteral(InformaticaCdiKosTerms.authenticationType, literal);
    }

    /**
     * Add a list of values to property {@link InformaticaCdiKosTerms#authenticationType}
     *
     * @param literals Iterable of values
     */
    default Connection authenticationType(Iterable<Literal> literals) {
        literals.forEach(lit -> setLiteral(InformaticaCdiKosTerms.authenticationType, lit));
        return this;
    }

    /**
     * Add a value to property {@link InformaticaCdiKosTerms#authenticationType}
     *
     * @param supplier Supplier of value
     */
    default Connection authenticationType(Supplier<Literal> supplier) {
        try {
            setLiteral(InformaticaCdiKosTerms.authenticationType, supplier.get());
        } catch (NullPointerException e) {
            // not setting value on null value
        }
        return this;
    }

}
