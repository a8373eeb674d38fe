/*
 * Jackson-bound pairing of a user or group name with its roles; unknown JSON fields are skipped.
 */
package org.garvora.collectors.ssrs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class Policy {

    @JsonProperty("GroupUserName")
    private String groupUserName;
    /**
     * Stays an empty list when Jackson fills the object through the no-args constructor and the
     * JSON has no Roles key.
     */
    @JsonProperty("Roles")
    private List<Role> roles = new ArrayList<>();
}
