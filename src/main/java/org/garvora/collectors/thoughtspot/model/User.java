/*
 * Maps a user's id and display name from a JSON reply.
 */
package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class User {
    private String id;
    /**
     * Read from the JSON key display_name.
     */
    @JsonProperty("display_name")
    private String displayName;
}
