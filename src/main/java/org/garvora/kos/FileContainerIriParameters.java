package org.garvora.kos;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.garvora.mint.IriMintParameters;

@Data
@Builder
public class FileContainerIriParameters implements IriMintParameters {
  /**
   * The list order fixes the order of values in the hashed string. "TYPE_QUALIFIER" resolves to
   * the static field below, which adds "directory" to each hash.
   */
  public static final List<String> PARAMETERS = List.of("TYPE_QUALIFIER","context","subcontext","location","parentIdList");
  public static final String TYPE_QUALIFIER = "directory";
  private String context;
  private String subcontext;
  private String location;
  private String[] parentIdList;
}
