/*
 * Maps the report server's GetDataSourceContents XML reply onto a nested Definition and copies it
 * onto a DataSource model. Jackson fills Definition from the Definition element and skips unknown
 * elements. A caller then passes a target to copyContents, which overwrites the target's type,
 * connection string, override flag, expression flag, credential mode and enabled flag.
 */
package org.garvora.collectors.ssrs.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.garvora.collectors.ssrs.model.DataSource;

@Data
@JacksonXmlRootElement(localName = "GetDataSourceContentsResponse", namespace = "http://schemas.microsoft.com/sqlserver/reporting/2010/03/01/ReportServer")
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetDataSourceContentsResponse {

    @JacksonXmlProperty(localName = "Definition")
    private Definition definition;

    /**
     * Leaves the target untouched when no Definition element was parsed, so earlier values on the
     * DataSource survive.
     */
    public void copyContents(DataSource dataSource) {
        if (getDefinition() != null) {
            dataSource.setDataSourceType(getDefinition().getExtension());
            dataSource.setConnectionString(getDefinition().getConnectString());
            // The flag is inverted: UseOriginalConnectString true becomes overridden false, and an
            // absent element (false) becomes overridden true.
            dataSource.setConnectionStringOverridden(!getDefinition().isUseOriginalConnectString());
            dataSource.setOriginalConnectionStringExpressionBased(getDefinition().isOriginalConnectStringExpressionBased());
            // A non-empty value such as "Store" is stored as "store", while null or "" become
            // null, so the target never holds an empty string.
            String credentialRetrieval = StringUtils.isNotEmpty(getDefinition().getCredentialRetrieval()) ? getDefinition().getCredentialRetrieval().toLowerCase() : null;
            dataSource.setCredentialRetrieval(credentialRetrieval);
            dataSource.setEnabled(getDefinition().isEnabled());
        }
    }

    /**
     * Primitive boolean fields read as false when their element is missing from the reply.
     */
    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Definition {
        @JacksonXmlProperty(localName = "Extension")
        private String extension;

        @JacksonXmlProperty(localName = "ConnectString")
        private String connectString;

        @JacksonXmlProperty(localName = "UseOriginalConnectString")
        private boolean useOriginalConnectString;

        @JacksonXmlProperty(localName = "OriginalConnectStringExpressionBased")
        private boolean originalConnectStringExpressionBased;

        @JacksonXmlProperty(localName = "CredentialRetrieval")
        private String credentialRetrieval;

        @JacksonXmlProperty(localName = "WindowsCredentials")
        private boolean windowsCredentials;

        @JacksonXmlProperty(localName = "ImpersonateUser")
        private boolean impersonateUser;

        @JacksonXmlProperty(localName = "Prompt")
        private String prompt;

        @JacksonXmlProperty(localName = "Enabled")
        private boolean enabled;
    }
}
