/*
 * Models an integration runtime and reaches its deeply nested compute and SSIS settings through
 * Optional chains. compute() and ssis() are the two shared starting points: every compute getter
 * begins at compute() and every SSIS getter at ssis(), then maps down further levels. Scalar
 * getters give null where a level is absent; the package store getter gives an empty list instead.
 * getResourceId builds the ARM id under the integrationruntimes segment.
 */
package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An integration runtime (GET .../integrationRuntimes): properties {type (Managed, SelfHosted),
 * state, typeProperties {computeProperties, ssisProperties}}. The getters below read one nested
 * property each, null when any level is missing.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegrationRuntime extends AbstractFactoryResource {

    /**
     * Null when the JSON has no properties object; every getter checks for it first.
     */
    private IntegrationRuntimeProperty properties;

    @Override
    public FactoryResourceType getType() {
        return FactoryResourceType.INTEGRATION_RUNTIME;
    }

    @Override
    public String getDescription() {
        return properties != null ? properties.getDescription() : null;
    }

    @Override
    public String getResourcePropertyType() {
        return properties != null ? properties.getType() : null;
    }

    public String getState() {
        // Read straight from properties, null when it or state is absent.
        return properties != null ? properties.state : null;
    }

    private Optional<ComputeProperties> compute() {
        // Optional.map turns a null at any step into an empty result, so a runtime with properties
        // but no typeProperties, or typeProperties but no computeProperties, ends empty.
        return Optional.ofNullable(properties).map(p -> p.typeProperties).map(t -> t.computeProperties);
    }

    private Optional<SsisProperties> ssis() {
        // Same chain as compute(), ending at ssisProperties.
        return Optional.ofNullable(properties).map(p -> p.typeProperties).map(t -> t.ssisProperties);
    }

    public String getComputePropertyLocation() {
        return compute().map(c -> c.location).orElse(null);
    }

    public String getComputePropertyNodeSize() {
        return compute().map(c -> c.nodeSize).orElse(null);
    }

    /**
     * Boxed Integer, so a missing node count is null rather than 0.
     */
    public Integer getComputePropertyNumberOfNodes() {
        return compute().map(c -> c.numberOfNodes).orElse(null);
    }

    public Integer getComputePropertyMaxParallelExecutions() {
        return compute().map(c -> c.maxParallelExecutionsPerNode).orElse(null);
    }

    public String getComputePropertyDataflowComputeType() {
        // Reads computeType from dataFlowProperties; a compute block without dataFlowProperties
        // gives null.
        return compute().map(c -> c.dataFlowProperties).map(d -> d.computeType).orElse(null);
    }

    public Integer getComputePropertyDataflowCoreCount() {
        return compute().map(c -> c.dataFlowProperties).map(d -> d.coreCount).orElse(null);
    }

    public Integer getComputePropertyDataflowTimeToLive() {
        return compute().map(c -> c.dataFlowProperties).map(d -> d.timeToLive).orElse(null);
    }

    public Boolean getComputePropertyDataflowCleanup() {
        // Boxed Boolean, so an absent cleanup is null rather than false.
        return compute().map(c -> c.dataFlowProperties).map(d -> d.cleanup).orElse(null);
    }

    public Integer getPipelineExternalComputeScaleNumberOfExternalNodes() {
        // Reads from pipelineExternalComputeScaleProperties; null when that block or the count is
        // missing.
        return compute().map(c -> c.pipelineExternalComputeScaleProperties).map(s -> s.numberOfExternalNodes).orElse(null);
    }

    public Integer getPipelineExternalComputeScaleNumberOfPipelineNodes() {
        return compute().map(c -> c.pipelineExternalComputeScaleProperties).map(s -> s.numberOfPipelineNodes).orElse(null);
    }

    public String getSsisPropertyCatalogServerEndpoint() {
        // The four catalog getters read catalogInfo; a runtime with SSIS settings but no catalog
        // gives null for each.
        return ssis().map(s -> s.catalogInfo).map(c -> c.catalogServerEndpoint).orElse(null);
    }

    public String getSsisPropertyCatalogAdminUserName() {
        return ssis().map(s -> s.catalogInfo).map(c -> c.catalogAdminUserName).orElse(null);
    }

    public String getSsisPropertyCatalogPricingTier() {
        return ssis().map(s -> s.catalogInfo).map(c -> c.catalogPricingTier).orElse(null);
    }

    public String getSsisPropertyDualStandbyPairName() {
        return ssis().map(s -> s.catalogInfo).map(c -> c.dualStandbyPairName).orElse(null);
    }

    public String getSsisPropertyEdition() {
        return ssis().map(s -> s.edition).orElse(null);
    }

    public String getSsisPropertyLicenseType() {
        return ssis().map(s -> s.licenseType).orElse(null);
    }

    public List<PackageStore> getSsisPropertyPackageStores() {
        // Optional.map also empties on a null packageStores, so both a missing SSIS block and a
        // null list give the immutable List.of(); otherwise the stored list itself is returned.
        return ssis().map(s -> s.packageStores).orElse(List.of());
    }

    public ResourceReference getSsisPropertyDataProxyConnectVia() {
        // Returns the whole reference, name and passed parameters, not just the name.
        return ssis().map(s -> s.dataProxyProperties).map(d -> d.connectVia).orElse(null);
    }

    public ResourceReference getSsisPropertyStagingLinkedService() {
        return ssis().map(s -> s.dataProxyProperties).map(d -> d.stagingLinkedService).orElse(null);
    }

    public static String getResourceId(AzureDataFactoryInfo factoryInfo, String integrationRuntimeName) {
        // Uses the lower-case integrationruntimes segment, ending in
        // .../factories/f1/integrationruntimes/ir1 for runtime ir1.
        return getResourceId(factoryInfo, "integrationruntimes", integrationRuntimeName);
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IntegrationRuntimeProperty extends ResourceProperty {
        private String state;
        /**
         * Null when absent; compute() and ssis() stop here and give empty.
         */
        private TypeProperties typeProperties;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TypeProperties {
        private ComputeProperties computeProperties;
        private SsisProperties ssisProperties;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ComputeProperties {
        private String location;
        private String nodeSize;
        private Integer numberOfNodes;
        private Integer maxParallelExecutionsPerNode;
        /**
         * Null when absent; the four data flow getters then give null.
         */
        private DataFlowProperties dataFlowProperties;
        private PipelineExternalComputeScaleProperties pipelineExternalComputeScaleProperties;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataFlowProperties {
        private String computeType;
        private Integer coreCount;
        private Integer timeToLive;
        /**
         * Boxed, so JSON null and a missing field both stay null.
         */
        private Boolean cleanup;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PipelineExternalComputeScaleProperties {
        private Integer numberOfExternalNodes;
        private Integer numberOfPipelineNodes;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SsisProperties {
        private CatalogInfo catalogInfo;
        private String edition;
        private String licenseType;
        /**
         * Starts empty, so an SSIS block without packageStores gives an empty list.
         */
        private List<PackageStore> packageStores = new ArrayList<>();
        private DataProxyProperties dataProxyProperties;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CatalogInfo {
        private String catalogServerEndpoint;
        private String catalogAdminUserName;
        private String catalogPricingTier;
        private String dualStandbyPairName;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PackageStore {
        private String name;
        private ResourceReference packageStoreLinkedService;
    }

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataProxyProperties {
        /**
         * Null when absent in the JSON, and getSsisPropertyDataProxyConnectVia then gives null.
         */
        private ResourceReference connectVia;
        private ResourceReference stagingLinkedService;
    }
}
