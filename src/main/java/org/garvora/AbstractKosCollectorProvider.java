/*
 * Turns a JSON config string and a JSON credentials string into a collector's typed config, runs
 * the collector against a Jena model, and streams that model to a caller-supplied output as
 * N-Triples or Turtle. The two JSON inputs are flattened to string maps, rewritten by subclass
 * value transforms and then key mappings, and converted into `--name=value` arguments that picocli
 * parses into the config object. A single Guava `Closer` per collection owns everything created
 * along the way: temp files for inline file options, the model, the transaction commit and
 * whatever the collector factory registers. Subclasses customise the pipeline through
 * `valueTransforms`, `keyMappings` and `postProcess`.
 */
package org.garvora;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkState;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.nio.file.attribute.PosixFilePermission.OWNER_READ;
import static java.nio.file.attribute.PosixFilePermission.OWNER_WRITE;
import static java.util.Map.entry;
import static java.util.Objects.requireNonNull;
import static java.util.function.Predicate.not;
import static org.garvora.util.InstrumentationUtil.end;
import static org.garvora.util.InstrumentationUtil.start;
import static org.garvora.util.tdb.TdbUtil.createTempModel;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.io.Closer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.RDFFormat;
import org.apache.jena.riot.system.StreamRDF;
import org.apache.jena.riot.system.StreamRDFOps;
import org.apache.jena.riot.system.StreamRDFWriter;
import org.apache.jena.sys.JenaSystem;
import org.garvora.command.KosCollectorCommand;
import org.garvora.spi.KosCollector;
import org.garvora.spi.KosCollectorProvider;
import org.garvora.spi.KosRdfFormat;
import org.garvora.spi.exceptions.CollectorException;
import org.garvora.util.JsonUtil;

import picocli.CommandLine;
import picocli.CommandLine.MissingParameterException;
import picocli.CommandLine.OverwrittenOptionException;
import picocli.CommandLine.ParameterException;
import picocli.CommandLine.UnmatchedArgumentException;

/**
 * Subclasses supply the collector class (used only in `toString`), a factory that builds a
 * collector from the model and closer, and a supplier that creates a fresh picocli command for
 * each config parse.
 */
@Slf4j
public class AbstractKosCollectorProvider<T extends AbstractBaseKosCollector<C>, C extends KosCollectorConfig> implements KosCollectorProvider {

    static {
        // Initialises Jena's subsystems once, when the class loads, before any model or RDF writer
        // here is used.
        JenaSystem.init();
    }

    /**
     * Selects which of the two parsed maps, config or credentials, a transform or key mapping
     * reads from.
     */
    public enum PropertySource {
        CONFIG, CREDENTIALS;

        <T> T pick(T config, T credentials) {
            // The switch is exhaustive over the constants, so adding a constant will not compile
            // until it is handled here.
            return switch (this) {
                case CONFIG -> config;
                case CREDENTIALS -> credentials;
            };
        }
    }

    /**
     * Rewrites one value in place in the chosen map.
     */
    public record ValueTransform(@NonNull PropertySource source, @NonNull String key, @NonNull UnaryOperator<String> transform) {
        void applyTo(Map<String, String> config, Map<String, String> credentials) {
            // `computeIfPresent` leaves an absent key alone, and a transform that returns null
            // removes the key.
            source.pick(config, credentials).computeIfPresent(key, (k, v) -> transform.apply(v));
        }
    }

    /**
     * Moves a value from one key in the chosen map to another key in the config map. Only the
     * config map becomes CLI arguments, so this is how credential values reach command options.
     */
    public record KeyMapping(@NonNull PropertySource source, @NonNull String from, @NonNull String to) {
        public static KeyMapping config(String from, String to) {
            return new KeyMapping(PropertySource.CONFIG, from, to);
        }

        /**
         * `from` is a public credential name that `CREDENTIAL_KEYS` translates to the key read
         * from the credentials JSON. For example, `credential("user_name", "user")` reads
         * `username`. An unlisted name throws `IllegalArgumentException`.
         */
        public static KeyMapping credential(String from, String to) {
            String key = CREDENTIAL_KEYS.get(from);
            checkArgument(key != null, "Credential key mapping not found for property: " + from);
            return new KeyMapping(PropertySource.CREDENTIALS, key, to);
        }

        void applyTo(Map<String, String> config, Map<String, String> credentials) {
            // Removing the key means a renamed config key is not also emitted under its old name.
            String value = source.pick(config, credentials).remove(from);
            if (value != null) {
                Object existing = config.get(to);
                // An absent or falsy target is overwritten. A non-falsy target is kept if the new
                // value is equal or falsy, so target "true" with value "false" stays "true". Two
                // different non-falsy values, such as "abc" and "xyz", raise a conflict.
                if ((existing == null) || FALSY.contains(existing)) {
                    config.put(to, value);
                } else if (!value.equals(existing) && !FALSY.contains(value)) {
                    throw new CollectorException("Conflicting configuration options for '%s' and '%s'".formatted(from, to));
                }
            }
        }
    }

    /**
     * Public credential names accepted by `KeyMapping.credential`, mapped to the keys looked up in
     * the credentials JSON.
     */
    private static final Map<String, String> CREDENTIAL_KEYS = Map.ofEntries(
            entry("api_key", "httpauthToken"),
            entry("authentication_key", "authKey"),
            entry("password", "password"),
            entry("privacy_key", "privKey"),
            entry("ssh_passphrase", "passPhrase"),
            entry("ssh_private_key", "key"),
            entry("authentication_protocol", "authProtocol"),
            entry("name", "name"),
            entry("order", "order"),
            entry("privacy_protocol", "privProtocol"),
            entry("ssh_certificate", "sshcertificate"),
            entry("tag", "tag"),
            entry("type", "type"),
            entry("user_name", "username"));

    /**
     * Exact, case-sensitive strings treated as unset or false, so "False" is not falsy. They are
     * used for boolean flags and mapping conflicts.
     */
    private static final Set<String> FALSY = Set.of("", "0", "false");

    private final Class<T> collectorClass;
    /**
     * The factory receives the closer so the collector can register its own cleanup.
     */
    private final BiFunction<Model, Closer, T> collectorFactory;
    /**
     * Called once per `createConfigObject`, so each parse gets a fresh command and config
     * instance.
     */
    private final Supplier<KosCollectorCommand<C>> commandFactory;

    protected AbstractKosCollectorProvider(
            @NonNull Class<T> collectorClass,
            @NonNull Function<Model, T> collectorFactory,
            @NonNull Supplier<KosCollectorCommand<C>> commandFactory) {
        // Adapts a factory that does not need the closer.
        this(collectorClass, (m, c) -> collectorFactory.apply(m), commandFactory);
    }

    protected AbstractKosCollectorProvider(
            @NonNull Class<T> collectorClass,
            @NonNull BiFunction<Model, Closer, T> collectorFactory,
            @NonNull Supplier<KosCollectorCommand<C>> commandFactory) {
        this.collectorClass = collectorClass;
        this.collectorFactory = collectorFactory;
        this.commandFactory = commandFactory;
    }

    @Override
    public final KosCollector createCollector(@NonNull OutputStream out, @NonNull KosRdfFormat format) {
        // Each `collect` call on the returned collector runs the whole pipeline and writes to the
        // same stream in the same format.
        return new KosCollector() {
            @Override
            public void collect(@NonNull String config, @NonNull String credentials) throws CollectorException {
                AbstractKosCollectorProvider.this.collect(config, credentials, out, format);
            }

            @Override
            public String toString() {
                return "%s[%s,%s]".formatted(KosCollector.class.getName(), AbstractKosCollectorProvider.this.getName(), collectorClass.getName());
            }
        };
    }

    private void collect(String config, String credentials, OutputStream out, KosRdfFormat format) {
        try (Closer closer = Closer.create()) {
            // The config is parsed first, so invalid input fails before any model is created.
            C configObject = createConfigObject(config, credentials, closer);
            Model model = createTempModel(closer);
            // the closer commits the transaction when the collection is done
            model.begin();
            // Guava's `Closer` closes in reverse registration order. The commit therefore runs
            // after anything the collector factory registers and before resources registered
            // earlier, such as temp files from config parsing.
            closer.register(model::commit);
            T collector = collectorFactory.apply(model, closer);
            collector.collect(configObject);
            start("serializing graph");
            var rdfFormat = switch (format) {
                case NTRIPLES -> RDFFormat.NTRIPLES;
                // Turtle output uses the blocks variant, a Turtle form that the streaming writer
                // can produce.
                case TURTLE -> RDFFormat.TURTLE_BLOCKS;
            };
            StreamRDF stream = StreamRDFWriter.getWriterStream(out, rdfFormat);
            stream.start();
            // The graph is streamed triple by triple between `start` and `finish`. The output
            // stream itself is left open for the caller.
            StreamRDFOps.graphToStream(model.getGraph(), stream);
            stream.finish();
            end();
        } catch (CollectorException ce) {
            // This catch sits before the generic one so collector exceptions are not wrapped
            // twice. Failures raised while the closer closes land in the generic catch and are
            // wrapped.
            throw ce; // re-throw exceptions from KosCollector interface unmodified
        } catch (Exception e) {
            throw new CollectorException(e);
        }
    }

    /**
     * Map the two JSON inputs to a CLI-like set of options in the form {@code --name=value}
     * and then parse them with picocli in order to create an instance of the collector's config class.
     */
    @VisibleForTesting
    public C createConfigObject(@NonNull String config, @NonNull String credentials, @NonNull Closer closer) {
        KosCollectorCommand<C> command = commandFactory.get();
        CommandLine cli = new CommandLine(command);
        // Values from JSON are taken literally: `@name` is not read as a file, `${...}` is not
        // interpolated, and `-abc` is not split into short options.
        cli.setExpandAtFiles(false);
        cli.setInterpolateVariables(false);
        cli.setPosixClusteredShortOptionsAllowed(false);
        CommandLine.Model.CommandSpec spec = cli.getCommandSpec();
        // These options are removed from the spec, so JSON keys with these names match no option
        // and are ignored. `requireNonNull` fails fast if a command lacks one of them.
        spec.remove(requireNonNull(spec.findOption("output")));
        spec.remove(requireNonNull(spec.findOption("post-process-sparql")));
        spec.remove(requireNonNull(spec.findOption("graph-storage-mode")));
        // Only options are ever generated, so a required positional parameter could never be
        // satisfied.
        checkState(spec.positionalParameters().stream().noneMatch(CommandLine.Model.ArgSpec::required),
                "Only options are supported, commands may not have required positional parameters");
        List<String> args = mapToCliArguments(spec, config, credentials, closer);
        try {
            cli.parseArgs(args.toArray(String[]::new));
        } catch (MissingParameterException e) {
            // With no missing specs to name, the picocli message is used with its `--` prefixes
            // stripped.
            if (e.getMissing().isEmpty()) {
                throw new CollectorException(e.getMessage().replaceAll("--", ""));
            }
            // Names are reported without dashes and sorted, so `--host` and `--api-token` become
            // "api-token, host".
            String missingParameters = e.getMissing().stream()
                    .map(arg -> ((CommandLine.Model.OptionSpec) arg).longestName().replaceAll("--", ""))
                    .sorted()
                    .collect(Collectors.joining(", "));
            throw new CollectorException("Missing required collector configuration option(s): " + missingParameters);
        } catch (OverwrittenOptionException e) {
            // This can happen when two config keys resolve to the same option, for example through
            // different aliases, because `findOption` matches any of an option's names.
            String duplicateParameter = ((CommandLine.Model.OptionSpec) e.getOverwritten()).longestName()
                    .replaceAll("--", "");
            throw new CollectorException("Unexpected duplicated configuration option: " + duplicateParameter);
        } catch (UnmatchedArgumentException e) {
            String unknownParameters = e.getUnmatched().stream()
                    .sorted()
                    .collect(Collectors.joining(", "));
            throw new CollectorException("Unknown collector configuration option(s): " + unknownParameters);
        } catch (ParameterException e) {
            // any errors not processed above
            throw new CollectorException(e.getMessage().replaceAll("--", ""));
        }
        // Runs the subclass hook only after picocli has filled and validated the config.
        return postProcess(command.getConfig());
    }

    /**
     * Runs before key mappings, so mapped values have already been transformed.
     */
    protected Stream<ValueTransform> valueTransforms() {
        return Stream.of();
    }

    protected Stream<KeyMapping> keyMappings() {
        return Stream.of();
    }

    protected C postProcess(C config) {
        return config;
    }

    private List<String> mapToCliArguments(CommandLine.Model.CommandSpec spec, String configJson, String credentialsJson, Closer closer) {
        // The config map keeps JSON order, so arguments are emitted in that order. Credentials
        // that no key mapping moves into config are dropped.
        Map<String, String> config = new LinkedHashMap<>(parseJsonConfig(configJson));
        Map<String, String> credentials = new HashMap<>(parseJsonConfig(credentialsJson));
        valueTransforms().forEach(t -> t.applyTo(config, credentials));
        keyMappings().forEach(m -> m.applyTo(config, credentials));
        List<String> options = new ArrayList<>();
        config.forEach((key, value) -> {
            CommandLine.Model.OptionSpec option = spec.findOption(key);
            // config keys not specified in the command simply get ignored at this stage
            if (option == null) {
                return;
            }
            // Empty values are skipped unless the option is required. In that case `--name=` is
            // passed so picocli sees the option as present and validates it.
            if (value == null || (value.isEmpty() && !spec.requiredArgs().contains(option))) {
                return;
            }
            String name = option.longestName();
            // An option that takes no value is a boolean flag: a value such as "true" adds the
            // bare flag, while "false" or "0" omits it.
            if (0 == option.arity().max()) {
                // add boolean flag unless the value is falsy
                if (!FALSY.contains(value)) {
                    options.add(name);
                }
            } else if (File.class == option.type() && !new File(value).isDirectory()) {
                // write inline value into a temp file and add it as the actual value (a directory path is passed as it is)
                Path tempFile = writeToTempFile(value, closer);
                // The value is treated as inline content unless it names an existing directory.
                // For example, content "a=b" becomes `--name=<temp path>`, and that file holds
                // "a=b".
                options.add("%s=%s".formatted(name, tempFile));
            } else if (List.of(List.class, Set.class, String[].class).contains(option.type())) {
                // JSON list on a single line, otherwise split on LF
                List<String> items;
                // An empty list value produces no arguments at all.
                if (value.isEmpty()) {
                    items = List.of();
                } else if (value.startsWith("[") && value.indexOf('\n') == -1) {
                    // A single-line value starting with `[` is read as a JSON list. A parse
                    // failure logs a warning and contributes no items.
                    items = parseJsonList(value, name);
                } else {
                    // Otherwise each line is one item. For example, "a\n b\n\n" yields `--name=a`
                    // and `--name=b` after trimming and dropping blanks. A single line such as
                    // "a,b" stays one item.
                    items = List.of(value.split("\n"));
                }
                items.stream()
                        .map(String::trim)
                        .filter(item -> !item.isEmpty())
                        .map(item -> "%s=%s".formatted(name, item))
                        .forEach(options::add);
            } else {
                // add non-boolean option
                options.add("%s=%s".formatted(name, value));
            }
        });
        return options;
    }

    private Map<String, String> parseJsonConfig(String json) {
        // parse values as strings
        try {
            Map<String, String> results = new LinkedHashMap<>();
            // Only scalar values survive, as their `toString` form, so `true` becomes "true" and
            // `5` becomes "5". Nulls, lists and nested objects are dropped, and a null parse
            // result yields an empty map.
            Map<String, Object> parsed = JsonUtil.parseJsonMap(json);
            if (parsed != null) {
                parsed.forEach((key, value) -> {
                    if ((value != null) && !(value instanceof List) && !(value instanceof Map)) {
                        // we only allow scalar values
                        results.put(key, value.toString());
                    }
                });
            }
            return results;
        } catch (JsonProcessingException e) {
            throw new CollectorException("Invalid collector configuration: unable to parse or deserialize config or " +
                    "credentials JSON for '%s' collector".formatted(getName()), e);
        }
    }

    private List<String> parseJsonList(String value, String source) {
        try {
            // Lenient by design: an unreadable list is logged with the option name as its source
            // and treated as empty, rather than failing the collection.
            return JsonUtil.parseJsonList(value);
        } catch (IOException e) {
            log.warn("Error parsing JSON list from '{}', ignoring values: {}", source, e.toString());
            return List.of();
        }
    }

    /**
     * Trim whitespace from around the keys and values in name-value-pair based configurations.
     */
    protected String trimNameValuePairs(String value) {
        if (value == null) {
            return null;
        }
        // Splitting with limit 2 keeps later `=` in the value, and blank lines are dropped. For
        // example, " a = b \n\n c=d=e " becomes "a=b\nc=d=e". Lines without `=` are only trimmed.
        return Stream.of(value.split("\n"))
                .map(line -> Stream.of(line.split("=", 2))
                        .map(String::trim)
                        .collect(Collectors.joining("=")))
                .filter(not(String::isEmpty))
                .collect(Collectors.joining("\n"));
    }

    private Path writeToTempFile(String string, Closer closer) {
        // the file is registered with the closer and therefore deleted as soon as we are done
        try {
            Path tempFile = createOwnerOnlyTempFile();
            // Deletion is registered before writing, so a failed write still removes the file.
            // `deleteOnExit` covers a JVM exit before the closer runs.
            closer.register(() -> Files.deleteIfExists(tempFile));
            tempFile.toFile().deleteOnExit();
            Files.writeString(tempFile, string, UTF_8);
            return tempFile;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path createOwnerOnlyTempFile() throws IOException {
        // On a file system without POSIX attributes, the temp file is created with the platform's
        // default permissions.
        boolean supportsPosix = FileSystems.getDefault().supportedFileAttributeViews().contains("posix");
        var attrs = supportsPosix
                ? new FileAttribute<?>[]{PosixFilePermissions.asFileAttribute(EnumSet.of(OWNER_READ, OWNER_WRITE))}
                : new FileAttribute<?>[0];
        // The provider name is part of the prefix, so temp files can be traced to their collector.
        return Files.createTempFile("kos-" + getName(), ".tmp", attrs);
    }
}
