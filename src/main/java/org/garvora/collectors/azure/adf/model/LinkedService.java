package org.garvora.collectors.azure.adf.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.garvora.KosCollectorsTerms;
import org.garvora.events.EventReporter;

/**
 * A linked service (GET .../linkedservices): properties {type, connectVia, description,
 * parameters, annotations, typeProperties {connectionString, domain, ...}}.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkedService extends AbstractFactoryResource {

    /**
     * A reference to a parameter of the linked service inside its connection string, as
     * "@{linkedService().name}" or "@linkedService().name".
     */
    private static final Pattern PARAMETER_REFERENCE = Pattern.compile("@\\{?linkedService\\(\\)\\.(\\w+)}?");

    private LinkedServiceProperty properties;

    @Override
    public FactoryResourceType getType() {
        return FactoryResourceType.LINKED_SERVICE;
    }

    @Override
    public String getDescription() {
        return properties != null ? properties.getDescription() : null;
    }

    @Override
    public String getResourcePropertyType() {
        return properties != null ? properties.getType() : null;
    }

    @Override
    public List<String> getAnnotations() {
        return properties != null ? properties.getAnnotations() : List.of();
    }

    public Map<String, ParameterSpecification> getParameters() {
        return properties != null ? properties.getParameters() : Map.of();
    }

    /**
     * The name of the integration runtime the linked service connects through, null for the
     * default one.
     */
    public String getConnectVia() {
        return properties != null && properties.connectVia != null ? properties.connectVia.getReferenceName() : null;
    }

    /**
     * The connection string: text (a plain string or a SecureString's value) with its parameter
     * references resolved by the parameters' defaults, null when one has none; or the reference
     * to the linked service of the key vault holding it; or, when neither, the raw JSON.
     */
    public Object getConnectionString(EventReporter eventReporter) {
        JsonNode node = typeProperty("connectionString");
        if (node == null) {
            return null;
        } else if (node.isTextual() || node.path("value").isTextual()) {
            return getConnectionString(Map.of(), eventReporter);
        } else if (node.has("store")) {
            return new ObjectMapper().convertValue(node.get("store"), ResourceReference.class);
        }
        return node;
    }

    /**
     * The connection string text with its parameter references resolved, first by the values
     * passed (for example by a dataset), then by the parameters' defaults. Null when there is no
     * connection string text or a reference stays unresolved (reported as a warning).
     */
    public String getConnectionString(Map<String, ParameterSpecification> passedParameters, EventReporter eventReporter) {
        JsonNode node = typeProperty("connectionString");
        String text = node == null ? null : node.isTextual() ? node.asText() : node.path("value").textValue();
        if (text == null) {
            return null;
        }
        Matcher matcher = PARAMETER_REFERENCE.matcher(text);
        StringBuilder resolved = new StringBuilder();
        while (matcher.find()) {
            String name = matcher.group(1);
            ParameterSpecification passed = passedParameters != null ? passedParameters.get(name) : null;
            ParameterSpecification declared = getParameters().get(name);
            String value = passed != null && passed.getValue() != null ? passed.getStringValue()
                    : declared != null && declared.getDefaultValue() != null ? String.valueOf(declared.getDefaultValue()) : null;
            if (value == null) {
                eventReporter.reportWarning(KosCollectorsTerms.CollectorExecutionMessageTypeEnum.Lineage, String.format(
                        "The parameter '%s' of the connection string of linked service '%s' has no value.", name, getName()));
                return null;
            }
            matcher.appendReplacement(resolved, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(resolved);
        return resolved.toString();
    }

    /**
     * The workspace URL of a Databricks linked service, when given as text.
     */
    public String getDomain(EventReporter eventReporter) {
        JsonNode node = typeProperty("domain");
        if (node != null && !node.isTextual()) {
            eventReporter.reportWarning("Domain '" + node + "' of linked service '" + getName() + "' is not a constant.", getClass());
            return null;
        }
        return node != null ? node.asText() : null;
    }

    private JsonNode typeProperty(String field) {
        return properties != null && properties.typeProperties != null && properties.typeProperties.hasNonNull(field)
                ? properties.typeProperties.get(field) : null;
    }

    public static String getResourceId(AzureDataFactoryInfo factoryInfo, String linkedServiceName) {
        return getResourceId(factoryInfo, "linkedservices", linkedServiceName);
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LinkedServiceProperty extends ResourceProperty {
        private ResourceReference connectVia;
        private JsonNode typeProperties;
    }
}
