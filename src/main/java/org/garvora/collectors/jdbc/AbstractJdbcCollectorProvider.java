/*
 * Bridges JDBC collectors to the generic KOS provider. Subclasses hand over a collector class, a
 * three-argument JdbcCollectorFactory and a command supplier, and this class adapts that factory
 * to the base provider's (model, closer) form.
 */
package org.garvora.collectors.jdbc;

import com.codahale.metrics.MetricRegistry;

import java.util.function.Supplier;
import java.util.stream.Stream;

import lombok.NonNull;

import org.apache.jena.rdf.model.Model;
import org.garvora.AbstractKosCollectorProvider;
import org.garvora.command.KosCollectorCommand;

/**
 * Provider of a JDBC collector: each collection gets a fresh DefaultConnectionFactory, closed
 * when it is done. User name and password come from the credentials.
 */
public abstract class AbstractJdbcCollectorProvider<T extends AbstractJdbcCollector<C>, C extends JdbcConfig>
        extends AbstractKosCollectorProvider<T, C> {

    /**
     * Builds one collector from its connection factory, a metrics registry and the RDF model it
     * writes into.
     */
    @FunctionalInterface
    public interface JdbcCollectorFactory<T> {
        T create(ConnectionFactory connectionFactory, MetricRegistry metrics, Model model);
    }

    protected AbstractJdbcCollectorProvider(@NonNull Class<T> collectorClass,
                                            @NonNull JdbcCollectorFactory<T> collectorFactory,
                                            @NonNull Supplier<KosCollectorCommand<C>> commandFactory) {
        // The result of closer.register is passed straight to create, so register must return the
        // factory it was given. Each collection also gets a new, unshared MetricRegistry.
        super(collectorClass, (model, closer) -> collectorFactory.create(closer.register(new DefaultConnectionFactory()),
                new MetricRegistry(), model), commandFactory);
    }

    @Override
    protected Stream<KeyMapping> keyMappings() {
        // Two credential mappings: user_name paired with user, and password with password.
        return Stream.of(KeyMapping.credential("user_name", "user"), KeyMapping.credential("password", "password"));
    }
}
