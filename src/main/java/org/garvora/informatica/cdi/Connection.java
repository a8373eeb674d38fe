package org.garvora.informatica.cdi;

import org.garvora.InformaticaCdiKosTerms;
import org.garvora.generator.KosStatefulResourceGenerator;
import org.garvora.kos.Resource;

public interface Connection extends KosStatefulResourceGenerator, Resource, ApiResource {

    /**
     * Adds a hasConnectionType reference.
     */
    default Connection hasConnectionType(org.apache.jena.rdf.model.Resource reference) {
        return (Connection) setReference(InformaticaCdiKosTerms.hasConnectionType, reference);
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
}
