package org.garvora.collectors.aws.dynamodb;

import java.util.Collections;
import java.util.List;

import lombok.Builder.Default;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;

import org.garvora.collectors.aws.AbstractAwsCollectorConfig;

/**
 * DynamoDB collector settings: the table name patterns (regular expressions matched against the
 * whole name).
 */
@SuperBuilder(toBuilder = true)
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
public class DynamoDBCollectorConfig extends AbstractAwsCollectorConfig {

    @Default
    private List<String> includedTables = Collections.emptyList();

    @Default
    private List<String> excludedTables = Collections.emptyList();

    /**
     * An empty include list includes everything; the exclude list applies only when no include
     * list is given.
     */
    public boolean shouldHarvestTable(String tableName) {
        if (!includedTables.isEmpty()) {
            return includedTables.stream().anyMatch(tableName::matches);
        }
        return excludedTables.stream().noneMatch(tableName::matches);
    }
}
