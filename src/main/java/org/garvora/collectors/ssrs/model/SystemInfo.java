/*
 * Holds report-server system details read from JSON and derives a lower-cased host from the
 * absolute server URL the first time it is asked for.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class SystemInfo {

    @JsonProperty("Id")
    private String id;
    @JsonProperty("ReportServerAbsoluteUrl")
    private String reportServerAbsoluteUrl;
    @JsonProperty("ReportServerRelativeUrl")
    private String reportServerRelativeUrl;
    @JsonProperty("WebPortalRelativeUrl")
    private String webPortalRelativeUrl;
    @JsonProperty("ProductName")
    private String productName;
    @JsonProperty("ProductVersion")
    private String productVersion;
    @JsonProperty("ProductType")
    private String productType;
    @JsonProperty("TimeZone")
    private String timeZone;
    /**
     * Cached result of getServerNameOrHost; once set, it is not recomputed even if the URL
     * changes.
     */
    private String serverNameOrHost;

    public String getServerNameOrHost() {
        if (serverNameOrHost == null && reportServerAbsoluteUrl != null) {
            // host part of "scheme://host/..." (or of "host/..." without a scheme) in lower case
            String[] parts = reportServerAbsoluteUrl.toLowerCase().split("/");
            serverNameOrHost = parts.length > 2 ? parts[2] : (parts.length > 0 ? parts[0] : null);
        }
        return serverNameOrHost;
    }
}
