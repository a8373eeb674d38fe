/*
 * Owner or publisher converted from the GraphQL user DTO, copying name and email. from does not
 * set fullName.
 */
package org.garvora.collectors.tableau.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Owner or publisher of a Tableau object.
 */
@EqualsAndHashCode(callSuper = true)
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class User extends IdentifiableObject {

    private String email;

    private String fullName;

    /**
     * Returns null for a null DTO.
     */
    public static User from(org.garvora.collectors.tableau.graphql.TableauUser dto) {
        User ret = null;
        if (dto != null) {
            ret = new User();
            // The luid wins when present, so a user with luid "L1" and id "M1" gets id "L1". The
            // Metadata API id is only the fallback.
            ret.setId(dto.getLuid() != null ? dto.getLuid() : dto.getId());
            ret.setName(dto.getName());
            ret.setEmail(dto.getEmail());
        }
        return ret;
    }
}
