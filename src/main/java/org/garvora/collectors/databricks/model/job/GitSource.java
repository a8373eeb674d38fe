/*
 * Jackson binding of a job's git source: the repository URL, the branch and the provider.
 */
package org.garvora.collectors.databricks.model.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.jena.rdf.model.Resource;
import org.garvora.DatabricksKosTerms.GitProviderEnum;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class GitSource {
  @JsonProperty("git_url")
  private String gitUrl;
  @JsonProperty("git_branch")
  private String gitBranch;
  /**
   * Jackson matches the enum by constant name, so the JSON must hold the exact spelling, e.g.
   * gitHub.
   */
  @JsonProperty("git_provider")
  private GitProvider gitProvider;

  /** The providers as the Jobs API names them. */
  public enum GitProvider {
    gitHub, gitHubEnterprise, bitbucketCloud, bitbucketServer, azureDevOpsServices, gitLab, gitLabEnterpriseEdition, awsCodeCommit;

    /**
     * valueOf needs GitProviderEnum to have a constant with the same name, otherwise it throws
     * IllegalArgumentException.
     */
    public Resource getResource() {
      return GitProviderEnum.valueOf(name()).getTerm();
    }
  }
}
