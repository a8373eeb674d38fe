/*
 * Jackson model that reads the connParams object of an AWS S3 connection response into a nested
 * params class, ignoring unknown JSON properties at both levels. Callers reach the values through
 * getConnectionParams(), which returns null when connParams is absent.
 */
package org.garvora.collectors.informatica.cdi.api.model.connection;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.apache.commons.lang3.StringUtils;

/**
 * Details of AWS S3 connection.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AWSS3ConnectionDetails {

    @JsonProperty("connParams")
    private AWSS3ConnectionParams connectionParams;

    public AWSS3ConnectionParams getConnectionParams() {
        return connectionParams;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AWSS3ConnectionParams {

        @JsonProperty("IAMRoleARN") @JsonInclude(JsonInclude.Include.NON_EMPTY)
        private String iamRoleARN;

        @JsonProperty("RegionName")
        private String regionName;

        @JsonProperty("FolderPath")
        private String folderPath;

        @JsonProperty("S3AccountType")
        private String s3AccountType;

        /**
         * Blank or whitespace-only ARN values come back as null, so callers need to test only for
         * null; for example, "  " yields null.
         */
        public String getIamRoleARN() {return StringUtils.isBlank(iamRoleARN) ? null : iamRoleARN;}

        public String getRegionName() {return regionName;}

        public String getFolderPath() {return folderPath;}

        public String getS3AccountType() {return s3AccountType;}


    }
}
