/*
 * Base picocli command for JDBC collectors. It gathers the option groups as mixins, derives the
 * collector label from the chosen databases, parses driver properties, and holds the connection
 * factory for the collector. Subclasses build the config from the mixins and create the collector
 * in makeCollectorWithConnectionFactory. makeCollector delegates to that method after Lombok's
 * null check on the model. The connection factory starts as a DefaultConnectionFactory and can be
 * replaced through the setter.
 */
package org.garvora.collectors.jdbc;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.apache.jena.rdf.model.Model;
import org.garvora.command.AbstractKosCollectorCommand;

import picocli.CommandLine.Mixin;

@Slf4j
public abstract class AbstractJdbcCommand<S extends JdbcConfig, T extends AbstractJdbcCollector<S>>
        extends AbstractKosCollectorCommand<S, T> implements DatabaseAwareCommand {

    /**
     * The first group is reluctant, so "a=b=c" yields key "a" and value "b=c". "a=" or "=b" do not
     * match.
     */
    protected static final Pattern PROP_REGEX = Pattern.compile("(.+?)=(.+)");

    // Command option mixins
    @Mixin
    protected JdbcCommandOptionMixins.Database databaseOptionMixin = new JdbcCommandOptionMixins.Database();
    @Mixin
    protected JdbcCommandOptionMixins.Server serverOptionMixin = new JdbcCommandOptionMixins.Server();
    @Mixin
    protected JdbcCommandOptionMixins.Credentials credentialsOptionMixin = new JdbcCommandOptionMixins.Credentials();
    @Mixin
    protected JdbcCommandOptionMixins.DatabaseQualifications databaseQualificationsOptionMixin = new JdbcCommandOptionMixins.DatabaseQualifications();
    @Mixin
    protected JdbcCommandOptionMixins.JdbcProperties jdbcPropertiesOptionMixin = new JdbcCommandOptionMixins.JdbcProperties();
    @Mixin
    protected JdbcCommandOptionMixins.CollectorBehavior collectorBehaviorMixin = new JdbcCommandOptionMixins.CollectorBehavior();

    /**
    * Collector label is the database name when exactly one database is collected, or a
    * constant otherwise.
    */
    @Override
    public final String getCollectorLabel() {
        List<String> databases = databaseOptionMixin.getDatabase();
        // A null list, an empty list or two or more databases all give the constant. For example,
        // [sales] gives sales and [sales, hr] gives multiple_databases.
        return databases != null && databases.size() == 1 ? databases.get(0) : "multiple_databases";
    }

    /**
    * Parses name=value driver properties into a map; malformed entries are skipped with a warning.
    */
    protected final Map<String, String> makeJdbcProperties() {
        final Map<String, String> props = new HashMap<>();
        // getDriverProperties must return an array, since Arrays.stream fails on null, and each
        // entry is matched whole against PROP_REGEX.
        Arrays.stream(jdbcPropertiesOptionMixin.getDriverProperties()).forEach(value -> {
            Matcher m = PROP_REGEX.matcher(value);
            if (m.matches()) {
                // Later entries with the same key replace earlier ones, so a=1 followed by a=2
                // leaves a=2, and x=y=z gives key x with value y=z.
                props.put(m.group(1), m.group(2));
            } else {
                // Entries such as flag with no '=' or with an empty side land here and are left
                // out of the map.
                log.warn("Ignoring jdbc-property " + value);
            }
        });
        return props;
    }

    @Override
    protected final T makeCollector(@NonNull Model model) {
        // The final override means every JDBC command creates its collector only through the
        // subclass hook.
        return makeCollectorWithConnectionFactory(model);
    }

    protected abstract T makeCollectorWithConnectionFactory(Model model);

    /**
     * getConnectionFactory returns whatever the setter last stored, or the default instance if the
     * setter was never called.
     */
    private ConnectionFactory connectionFactory = new DefaultConnectionFactory();

    @Override
    public ConnectionFactory getConnectionFactory() {
        return connectionFactory;
    }

    @Override
    public void setConnectionFactory(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }
}
