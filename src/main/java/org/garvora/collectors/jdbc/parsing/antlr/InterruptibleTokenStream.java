package org.garvora.collectors.jdbc.parsing.antlr;

import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.TokenSource;

/**
 * A token stream that stops the parse when its thread is interrupted (the parse timed out).
 */
public class InterruptibleTokenStream extends CommonTokenStream {

    public InterruptibleTokenStream(TokenSource tokenSource) {
        super(tokenSource);
    }

    @Override
    public void consume() {
        AntlrParserUtil.checkInterrupted();
        super.consume();
    }
}
