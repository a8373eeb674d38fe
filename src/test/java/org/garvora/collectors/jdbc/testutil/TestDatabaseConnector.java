/*
 * Test helper that opens JDBC connections through a ConnectionFactory and runs code against a
 * fresh Statement on them. The public createDatabase and dropDatabase overloads wrap the URL and
 * credentials or Properties in a ConnectionSupplier. The package-private versions build the CREATE
 * or DROP statement. executeWithRetries opens a new connection for each attempt and runs it
 * through the synchronized exec. Parameters marked @NonNull get Lombok null checks that throw
 * NullPointerException.
 */
package org.garvora.collectors.jdbc.testutil;

import com.google.common.annotations.VisibleForTesting;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.function.Function;
import java.util.random.RandomGenerator;

import lombok.NonNull;

import org.garvora.collectors.jdbc.ConnectionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public record TestDatabaseConnector(ConnectionFactory connectionFactory) {
    private final static Logger log = LoggerFactory.getLogger(TestDatabaseConnector.class);
    private final static RandomGenerator RANDOM = RandomGenerator.getDefault();

    public Connection getConnection(@NonNull final String jdbcUrl, final String user, final String password)
            throws SQLException {
        return connectionFactory.getConnection(jdbcUrl, user, password);
    }

    public Connection getConnection(@NonNull final String jdbcUrl, @NonNull final Properties properties)
            throws SQLException {
        return connectionFactory.getConnection(jdbcUrl, properties);
    }

    public void exec(@NonNull final String jdbcUrl,
                     final String user, final String password,
                     @NonNull final StatementExecutor statementExecutor) throws SQLException {
        try (final Connection conn = getConnection(jdbcUrl, user, password)) {
            exec(conn, statementExecutor);
        }
    }

    public void exec(@NonNull final String jdbcUrl,
                     @NonNull final Properties properties,
                     final StatementExecutor statementExecutor) throws SQLException {
        try (final Connection conn = getConnection(jdbcUrl, properties)) {
            exec(conn, statementExecutor);
        }
    }

    /**
     * Synchronized on this record, so statements sent through one connector run one at a time even
     * from several threads; the Statement is closed before returning, but the connection stays
     * open for the caller.
     */
    public synchronized void exec(final Connection connection, final StatementExecutor statementExecutor)
            throws SQLException {
        try (final Statement s = connection.createStatement()) {
            statementExecutor.apply(s);
        }
    }

    public void createDatabase(
            @NonNull final String jdbcUrl, @NonNull final String user, @NonNull final String password,
            @NonNull final String dbName, @NonNull final String ddl) throws SQLException, InterruptedException {
        createDatabase(
                () -> getConnection(jdbcUrl, user, password),
                dbName, ddl);
    }

    public void createDatabase(
            @NonNull final String jdbcUrl, @NonNull final Properties properties,
            @NonNull final String dbName) throws SQLException, InterruptedException {
        createDatabase(/* no ddl */
                () -> getConnection(jdbcUrl, properties),
                dbName, "");
    }

    void createDatabase(@NonNull final ConnectionSupplier connectionSupplier,
                        @NonNull final String dbName, @NonNull final String ddl)
            throws SQLException, InterruptedException {
        // dbName and ddl are formatted straight into the statement: dbName t1 with an empty ddl
        // gives "CREATE DATABASE t1 " with a trailing space. The handler returns each exception
        // unchanged, so every failure is retried.
        executeWithRetries(connectionSupplier,
                s -> s.execute("CREATE DATABASE %s %s".formatted(dbName, ddl)),
                e -> {
                    log.info("Error creating database {}", dbName);
                    return e;
                }
        );
        log.debug("Created database {}", dbName);
    }

    public void dropDatabase(@NonNull final String jdbcUrl, @NonNull final String user,
                             @NonNull final String password, @NonNull final String dbName,
                             @NonNull final Function<SQLException, SQLException> exceptionHandler)
            throws SQLException, InterruptedException {
        dropDatabase(
                () -> getConnection(jdbcUrl, user, password),
                dbName, exceptionHandler);
    }

    public void dropDatabase(@NonNull final String jdbcUrl, @NonNull final Properties properties,
                             @NonNull final String dbName) throws SQLException, InterruptedException {
        dropDatabase(
                () -> getConnection(jdbcUrl, properties),
                dbName, Function.identity());
    }

    void dropDatabase(@NonNull final ConnectionSupplier connectionSupplier,
                      @NonNull final String dbName,
                      @NonNull final Function<SQLException, SQLException> exceptionHandler)
            throws SQLException, InterruptedException {
        // The caller's handler decides for each failure: returning null ends without error, while
        // returning an exception retries and, after the last attempt, throws that exception. The
        // Properties overload passes identity, so every failure is retried.
        executeWithRetries(connectionSupplier,
                s -> s.execute("DROP DATABASE %s".formatted(dbName)),
                e -> {
                    log.info("Error dropping database {}", dbName);
                    return exceptionHandler.apply(e);
                }
        );
        log.debug("Dropped database {}", dbName);
    }

    public void executeWithRetries(@NonNull ConnectionSupplier connectionSupplier,
                                   @NonNull StatementExecutor statementExecutor,
                                   @NonNull Function<SQLException, SQLException> exceptionHandler)
            throws SQLException, InterruptedException {
        // A first failure sleeps and leaves 1, a second leaves 0, and a third leaves -1 and
        // throws, so there are at most three attempts. An SQLException from
        // connectionSupplier.get(), the executor or closing the connection is handled the same
        // way; other exceptions, and InterruptedException from sleep, propagate at once.
        int retriesRemaining = 2;
        while (true) {
            try (final Connection connection = connectionSupplier.get()) {
                exec(connection, statementExecutor);
                return; // all good
            } catch (SQLException e) {
                SQLException lastException = exceptionHandler.apply(e);
                if (lastException == null) {
                    return; // all good
                }
                final long waitTimeMs = randomWaitTimeMs();
                log.info("Retrying in {}ms, {} retries remaining", waitTimeMs, retriesRemaining, e);
                sleep(waitTimeMs);
                retriesRemaining--;
                if (retriesRemaining < 0) {
                    throw lastException;
                }
            }
        }
    }

    public static long randomWaitTimeMs() {
        // The range is 1000 inclusive to 10000 exclusive milliseconds, so each wait lasts from one
        // second to just under ten.
        return RANDOM.nextLong(1000, 10000);
    }

    @VisibleForTesting
    void sleep(final long waitTimeMs) throws InterruptedException {
        Thread.sleep(waitTimeMs);
    }

    /**
     * Unlike java.util.function.Supplier, get may throw the checked SQLException, so lambdas can
     * call getConnection directly.
     */
    public interface ConnectionSupplier {
        Connection get() throws SQLException;
    }

    /**
     * Acts like a Consumer of Statement whose apply may throw SQLException; exec closes the
     * Statement it receives once apply returns or throws.
     */
    public interface StatementExecutor {
        void apply(Statement statement) throws SQLException;
    }
}
