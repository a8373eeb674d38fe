/*
 * Binds the root executable of a .dtsx package. It inherits the executables, constraints and
 * variables of SsisPackageExecutable and adds the package-level connection managers, creator and
 * version GUID read from DTS-namespace elements and attributes.
 */
package org.garvora.collectors.ssis.model.xml;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The root DTS:Executable of a .dtsx package: its executables, constraints and variables, plus the
 * package-level connection managers and version attributes.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SsisPackageDetail extends SsisPackageExecutable {

    /**
     * Starts as an empty list, so a package with no ConnectionManagers element still iterates
     * safely unless binding replaces it with null.
     */
    @JacksonXmlProperty(localName = "ConnectionManagers", namespace = "www.microsoft.com/SqlServer/Dts")
    private List<ConnectionManager> connectionManagers = new ArrayList<>();

    /**
     * Read from the CreatorName attribute; null when the attribute is absent.
     */
    @JacksonXmlProperty(isAttribute = true, localName = "CreatorName", namespace = "www.microsoft.com/SqlServer/Dts")
    private String creatorName;

    /**
     * Kept exactly as written in the attribute, without the brace stripping that getDtsId applies.
     */
    @JacksonXmlProperty(isAttribute = true, localName = "VersionGUID", namespace = "www.microsoft.com/SqlServer/Dts")
    private String versionGuid;
}
