/*
 * Lombok-built value object holding the context, subcontext and resourceId inputs that
 * SigmaMemberMint hashes into a member IRI.
 */
package org.garvora.sigma;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.garvora.mint.IriMintParameters;

@Builder
@Getter @Setter
@ToString @EqualsAndHashCode
public class SigmaMemberIriParameters implements IriMintParameters {
	
	/**
	 * Order matters: SigmaMemberMint reads these names by reflection in this order. TYPE_QUALIFIER
	 * names the static constant below, so its value is hashed too.
	 */
	public static final java.util.List<String> PARAMETERS = List.of("context", "subcontext", "TYPE_QUALIFIER", "resourceId");
	public static final String TYPE_QUALIFIER = "sigmaMember";
	
	private String context;
	private String subcontext;
	private String resourceId;

}
