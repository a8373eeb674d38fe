package org.garvora.collectors.salesforce.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer of analytics/dashboards/{id}/describe for a recently used dashboard.
 */
@Getter
@Setter
public class SalesforceRecentDashboard {
    private String id;
    private String name;
    private String description;
    private String dashboardType;
}
