package world.data.catalog.collector;

import lombok.Getter;

/**
 * A collector failure with the condition that caused it, so a command can give condition-specific advice.
 */
@Getter
public class CollectorException extends org.garvora.CollectorException {

  public enum ExceptionCondition {
    UNSPECIFIED,
    JDBC_MISSING_DATABASE
  }

  private final ExceptionCondition exceptionCondition;

  public CollectorException(String message, Throwable cause, ExceptionCondition exceptionCondition) {
    super(message, cause);
    this.exceptionCondition = exceptionCondition;
  }
}
