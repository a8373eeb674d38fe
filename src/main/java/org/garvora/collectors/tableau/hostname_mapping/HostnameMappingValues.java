/*
 * A Lombok bean holding a single list of hostname mapping entries, with accessors, equality and a
 * no-argument constructor.
 */
package org.garvora.collectors.tableau.hostname_mapping;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * YAML hostname mapping file parsed values.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class HostnameMappingValues {

    private List<HostnameMappingValue> mappingValues;
}
