/*
 * Keeps each syntax error an ANTLR recognizer reports as a "line L:P message" string, in the order
 * reported. AbstractAntlrSqlParser creates one per parse, checks hasErrors after parsing and joins
 * getErrors into its error event.
 */
package org.garvora.collectors.jdbc.parsing.antlr;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

/**
 * Collects the syntax errors of one parse instead of printing them.
 */
@Getter
public class AntlrSyntaxErrorListener extends BaseErrorListener {

    private final List<String> errors = new ArrayList<>();

    @Override
    public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int position,
                            String msg, RecognitionException e) {
        // Position is ANTLR's character offset within the line, counted from 0.
        errors.add("line " + line + ":" + position + " " + msg);
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }
}
