package org.garvora.collectors.tableau.model;

import java.time.LocalDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A published or embedded datasource, with the times its extract was last updated and refreshed.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public abstract class DataSource extends LegacyIdentifiableObject implements TableauObject {

    private LocalDateTime extractLastUpdateTime;

    private LocalDateTime extractLastRefreshTime;
}
