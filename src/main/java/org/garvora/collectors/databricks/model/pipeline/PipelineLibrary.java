/*
 * Jackson binding of one pipeline library. file and notebook each wrap a single path, and
 * whichever one the JSON lacks stays null.
 */
package org.garvora.collectors.databricks.model.pipeline;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class PipelineLibrary {
  private Path file;
  private Path notebook;

  @Data
  @NoArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Path {
    private String path;
  }
}
