package org.garvora.collectors.sigma.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.ZonedDateTime;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A connection of the connections list, or the answer of connections/paths/{id}: the connection
 * of a table and the table's path (database, schema, table).
 */
@Getter
@Setter
public class Connection extends AbstractOrganizationObject {
    private String connectionId;
    private String organizationId;
    private String name;
    private String type;
    private ZonedDateTime lastActiveAt;
    @JsonProperty("isArchived")
    private boolean archived;
    @JsonProperty("isSample")
    private boolean sample;
    private boolean useOauth;
    private String account;
    private String host;
    private String user;
    private String warehouse;
    private String role;
    private List<String> path;
    /** Filled by SigmaApi from connections/{id}/grants. */
    private List<Grant> grants;
}
