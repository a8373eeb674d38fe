package org.garvora.collectors.jdbc.testutil;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * A throwaway PostgreSQL cluster for tests: initdb into a temporary folder, then pg_ctl on a free
 * port of 127.0.0.1, with trust authentication for the user postgres. The binaries are taken from
 * PG_BIN, by default /usr/lib/postgresql/15/bin (Debian package postgresql-15). PostgreSQL refuses
 * to run as root, so under root the folder is given to the user postgres and the commands run
 * through runuser.
 */
public final class PostgresCluster implements AutoCloseable {

    public static final String USER = "postgres";
    private static final String BIN = System.getenv().getOrDefault("PG_BIN", "/usr/lib/postgresql/15/bin");

    private final Path dir;
    private final int port;

    private PostgresCluster(Path dir, int port) {
        this.dir = dir;
        this.port = port;
    }

    public static PostgresCluster start() throws IOException, InterruptedException {
        return start(0);
    }

    /** Starts on the given port, or a free one for 0. */
    public static PostgresCluster start(int port) throws IOException, InterruptedException {
        Path dir = Files.createTempDirectory("pgcluster");
        if (isRoot()) {
            run(List.of("chown", "-R", USER, dir.toString()));
        }
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        runAsPostgres(BIN + "/initdb", "-D", dir.resolve("data").toString(), "-U", USER, "-A", "trust", "-E", "UTF8", "--no-sync");
        runAsPostgres(BIN + "/pg_ctl", "-D", dir.resolve("data").toString(), "-l", dir.resolve("log").toString(), "-w",
                "-o", "-p %d -k %s -c listen_addresses=127.0.0.1 -c fsync=off".formatted(port, dir), "start");
        return new PostgresCluster(dir, port);
    }

    public int getPort() {
        return port;
    }

    public String getJdbcUrl(String database) {
        return "jdbc:postgresql://127.0.0.1:%d/%s".formatted(port, database);
    }

    public Connection connect(String database) throws SQLException {
        return DriverManager.getConnection(getJdbcUrl(database), USER, "");
    }

    /** Runs the statements, in order, in the database. */
    public void execute(String database, String... statements) throws SQLException {
        try (Connection connection = connect(database); Statement statement = connection.createStatement()) {
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }

    @Override
    public void close() throws IOException, InterruptedException {
        runAsPostgres(BIN + "/pg_ctl", "-D", dir.resolve("data").toString(), "-m", "immediate", "-w", "stop");
        try (Stream<Path> paths = Files.walk(dir)) {
            paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    private static boolean isRoot() {
        return "root".equals(System.getProperty("user.name"));
    }

    private static void runAsPostgres(String... command) throws IOException, InterruptedException {
        List<String> line = new ArrayList<>();
        if (isRoot()) {
            line.addAll(List.of("runuser", "-u", USER, "--"));
        }
        line.addAll(List.of(command));
        run(line);
    }

    private static void run(List<String> command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IOException("%s failed: %s".formatted(command, output));
        }
    }

    /**
     * Starts a cluster by hand (port as first argument, default a free one) and keeps it running
     * until the process ends.
     */
    public static void main(String[] args) throws Exception {
        PostgresCluster cluster = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                cluster.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        System.out.println("PostgreSQL running on 127.0.0.1:" + cluster.getPort() + " (user postgres, no password); Ctrl-C stops it");
        Thread.currentThread().join();
    }
}
