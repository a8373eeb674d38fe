/*
 * Holds the context, subcontext, tenant, app and object identifiers for a Qlik Sense dimension
 * IRI, with PARAMETERS naming the fields in order, the static TYPE_QUALIFIER among them. Lombok
 * generates accessors, equality and a builder over the instance fields only.
 */
package org.garvora.qliksense;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@Builder
public class QlikSenseDimensionIriParameters implements IriMintParameters {
    
    public static final List<String> PARAMETERS = List.of(
        "context",
        "subcontext",
        "TYPE_QUALIFIER",
        "tenantId",
        "appId",
        "objectId");
    
    public static final String TYPE_QUALIFIER = "qliksenseDimension";
	
	private String context;
	private String subcontext;
	private String tenantId;
	private String appId;
	private String objectId;
}
