/*
 * Holds one mapping entry: an original database hostname and the canonical hostname used in its
 * place, with Lombok-generated accessors, builder and constructors.
 */
package org.garvora.collectors.tableau.hostname_mapping;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Hostname mapping values.
 */
@Builder
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class HostnameMappingValue {

    String originalHostname;
    String canonicalHostname;

}
