package org.garvora.testutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import picocli.CommandLine;

/**
 * setupCommand must assign cli before executeArgsProducesError runs.
 */
public abstract class AbstractCollectorCommandTest {

    protected CommandLine cli;

    /**
     * Constructs a cli command for test purposes.
     */
    protected abstract void setupCommand();


    /**
     * Executes an array of cli args and checks whether there has been output on the stderr stream.
     * @param args args
     * @param error [if not null] checks that the stderr output contains this substring
     * @return true iff the executed command has produced output on stderr (containing {@code error} if given). False otherwise.
     */
    protected final boolean executeArgsProducesError(String[] args, String error) {
        // System.err is replaced process-wide for the duration of execute, so other output to
        // stderr meanwhile is captured too.
        PrintStream backup = System.err;
        final ByteArrayOutputStream myOut = new ByteArrayOutputStream();
        System.setErr(new PrintStream(myOut));
        cli.execute(args);
        System.setErr(backup);

        // Substring match only; with no stderr output this returns false.
        if (error != null) {
            return myOut.toString().contains(error);
        } else {
            //expect not empty
            return !myOut.toString().isEmpty();
        }
    }
}
