/*
 * Jackson binding target for a properties object with two service URIs, a list of database item
 * ids and a numeric minimum.
 */
package org.garvora.collectors.microsoft.fabric.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventhouseProperties {

    private String queryServiceUri;
    private String ingestionServiceUri;
    /**
     * Empty rather than null when the field is absent.
     */
    private List<String> databasesItemIds = new ArrayList<>();
    /**
     * Boxed Double, so it stays null when the JSON omits it.
     */
    private Double minimumConsumptionUnits;

}
