package org.garvora.collectors.tableau.model;

import lombok.Data;

/**
 * A sheet shown in a dashboard.
 */
@Data
public class SheetDashboardAssociation {

    private String sheetId;

    private String sheetLuid;

    private String dashboardId;

    private String dashboardLuid;
}
