package org.garvora.informatica.cdi;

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
}
