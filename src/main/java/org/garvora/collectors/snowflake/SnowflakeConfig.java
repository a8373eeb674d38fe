package org.garvora.collectors.snowflake;

import java.io.File;
import java.time.ZonedDateTime;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.jdbc.JdbcConfig;

/**
 * Settings of catalog-snowflake: the JDBC settings plus the Snowflake session (role, warehouse,
 * application, key-pair sign-in) and the switches of the optional harvests.
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true, exclude = "keyFilePassword")
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class SnowflakeConfig extends JdbcConfig {

    private String role;
    private String warehouse;
    private String application;
    private File keyFile;
    private String keyFilePassword;
    private boolean tagCollection;
    private boolean tagCollectionAll;
    private boolean policyCollection;
    private boolean policyCollectionAll;
    private boolean tableUsageCollection;
    private ZonedDateTime tableUsageCollectionPeriodStart;
    private ZonedDateTime tableUsageCollectionPeriodEnd;
    private boolean accessHistoryLineageCollection;
    private ZonedDateTime accessHistoryLineageCollectionPeriodStart;
    private ZonedDateTime accessHistoryLineageCollectionPeriodEnd;
    private boolean dataMetricFunctionCollection;
    private int dataMetricFunctionObservationCount;
    private boolean streamlitAppCollection;
    private boolean taskCollection;
    private boolean semanticViewCollection;

    /**
     * A copy in which a "-all" switch also turns on its collection, since collecting tags or
     * policies of every database implies collecting them at all.
     */
    public SnowflakeConfig asCanonicalConfig() {
        return toBuilder()
                .tagCollection(tagCollection || tagCollectionAll)
                .policyCollection(policyCollection || policyCollectionAll)
                .build();
    }
}
