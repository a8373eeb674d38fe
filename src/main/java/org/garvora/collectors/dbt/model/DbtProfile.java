package org.garvora.collectors.dbt.model;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import lombok.Getter;

import org.garvora.collectors.dbt.LocalDbtCollectorConfig;
import org.garvora.collectors.jdbc.DatabaseTypeUtil;
import org.garvora.events.EventReporter;
import org.yaml.snakeyaml.Yaml;

/**
 * One profile of a dbt profiles.yml: its default target and its outputs by target name.
 */
@Getter
public class DbtProfile {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setPropertyNamingStrategy(PropertyNamingStrategies.SNAKE_CASE)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /** dbt adapter names that differ from the database type labels. */
    private static final Map<String, String> ADAPTER_TYPES = Map.of("postgres", "postgresql", "synapse", "azuresynapse");

    private final String name;
    private final String target;
    private final Map<String, Output> outputs = new LinkedHashMap<>();

    private DbtProfile(String name, String target) {
        this.name = name;
        this.target = target;
    }

    /**
     * The database type of a dbt adapter or output type, or null when it is unknown.
     */
    public static DatabaseTypeUtil.DatabaseTypeInfo getDatabaseTypeInfo(String dbtType) {
        return DatabaseTypeUtil.getDatabaseTypeInfo(ADAPTER_TYPES.getOrDefault(dbtType, dbtType));
    }

    /**
     * Reads the profile named by --profile from --profile-file (default ~/.dbt/profiles.yml); without
     * --profile, the file must hold a single profile. Null, after telling the error handler, when the
     * file can't be read or the profile can't be chosen.
     */
    @SuppressWarnings("unchecked")
    public static DbtProfile fromCollectorConfig(LocalDbtCollectorConfig config, BiConsumer<String, Throwable> errorHandler,
                                                 EventReporter eventReporter) {
        File file = config.getProfileFile() != null ? config.getProfileFile()
                : new File(System.getProperty("user.home"), ".dbt/profiles.yml");
        Map<String, Object> profiles;
        try (Reader reader = new FileReader(file)) {
            profiles = new Yaml().load(reader);
        } catch (IOException | RuntimeException e) {
            errorHandler.accept("Unable to read dbt profile file " + file, e);
            return null;
        }
        if (profiles == null) {
            errorHandler.accept("dbt profile file " + file + " is empty", null);
            return null;
        }
        String profileName = config.getProfile();
        if (profileName == null) {
            if (profiles.size() != 1) {
                errorHandler.accept("dbt profile file " + file + " holds " + profiles.size() + " profiles; choose one with --profile", null);
                return null;
            }
            profileName = profiles.keySet().iterator().next();
        }
        if (!(profiles.get(profileName) instanceof Map<?, ?> profileMap)) {
            errorHandler.accept("Profile " + profileName + " not found in dbt profile file " + file, null);
            return null;
        }
        Object target = profileMap.get("target");
        DbtProfile profile = new DbtProfile(profileName, target == null ? null : target.toString());
        if (profileMap.get("outputs") instanceof Map<?, ?> outputs) {
            outputs.forEach((outputName, outputMap) -> {
                Output output = MAPPER.convertValue(outputMap, Output.class);
                output.setOutputName(outputName.toString());
                profile.outputs.put(outputName.toString(), output);
            });
        }
        eventReporter.reportInfo("Read dbt profile " + profileName + " with outputs " + profile.outputs.keySet());
        return profile;
    }

    /**
     * The output of the profile's default target, or null.
     */
    public Output getTargetOutput() {
        return target == null ? null : outputs.get(target);
    }

    public Output getOutput(String targetName) {
        return outputs.get(targetName);
    }
}
