/*
 * Stands in for the SQL Server that holds SSISDB (the Integration Services catalog) and msdb (the
 * package store): the SQL Server stand-in (H2 in MSSQLServer mode) loaded from a data folder whose
 * SSISDB.sql and msdb.sql create the catalog views and tables. Before the databases are made,
 * each folder ispac/<Project> of the data folder is zipped into target/ssis-stand-in/<Project>.ispac,
 * the project archive that EXEC SSISDB.internal.get_project_internal answers with.
 */
package ssis;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import sqlserver.SqlServerStandIn;

public final class SsisStandIn {

    private SsisStandIn() {
    }

    public static SqlServerStandIn start(Path dataFolder) throws Exception {
        Path out = Files.createDirectories(Path.of("target/ssis-stand-in"));
        try (Stream<Path> projects = Files.list(dataFolder.resolve("ispac"))) {
            for (Path project : projects.filter(Files::isDirectory).toList()) {
                zip(project, out.resolve(project.getFileName() + ".ispac"));
            }
        }
        return new SqlServerStandIn(dataFolder);
    }

    private static void zip(Path folder, Path ispac) throws IOException {
        try (Stream<Path> files = Files.list(folder); OutputStream file = Files.newOutputStream(ispac);
             ZipOutputStream zip = new ZipOutputStream(file)) {
            for (Path entry : files.sorted().toList()) {
                zip.putNextEntry(new ZipEntry(entry.getFileName().toString()));
                zip.write(Files.readAllBytes(entry));
                zip.closeEntry();
            }
        }
    }

    /** Usage: SsisStandIn <data folder> catalog-ssis <options>; runs the program's start against the stand-in. */
    public static void main(String[] args) throws Exception {
        SqlServerStandIn standIn = start(Path.of(args[0]));
        int exit = standIn.run(List.of(args).subList(1, args.length).toArray(String[]::new));
        standIn.shutdown();
        System.exit(exit);
    }
}
