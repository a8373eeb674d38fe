package org.garvora;

import org.garvora.collectors.mongodb.MongoDbCollectorCommand;

import picocli.CommandLine;
import picocli.CommandLine.Command;

/**
 * The program's start: one subcommand per collector, catalog-&lt;system&gt;.
 */
@Command(name = "kos-collectors", mixinStandardHelpOptions = true, scope = CommandLine.ScopeType.INHERIT,
        description = "Collects the metadata of a data system and writes it as an RDF catalog (Turtle).",
        subcommands = {
                MongoDbCollectorCommand.class,
        })
public class KosCollectorsMain implements Runnable {

    @CommandLine.Spec
    private CommandLine.Model.CommandSpec spec;

    public static void main(String[] args) {
        System.exit(new CommandLine(new KosCollectorsMain()).execute(args));
    }

    @Override
    public void run() {
        spec.commandLine().usage(System.out);
    }
}
