package org.garvora.util;

import com.google.common.annotations.VisibleForTesting;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnvironmentVariableUtil {
  private static final Logger log = LoggerFactory.getLogger(EnvironmentVariableUtil.class);

  /**
   * A name must be one or more word characters (letters, digits, underscore). A reference like
   * ${a.b} does not match and stays literal.
   */
  private static final Pattern ENV_VAR_PATTERN = Pattern.compile("\\$\\{(\\w+)}");

  /**
   * Option format in a configuration file: {@code key=value}.
   * <p>
   * Replace environment variable references in the value part ({@code value}) of the option, where a reference has the
   * form
   * <p>
   * {@code ${varname}}
   * <p>
   * E.g. whereas before the replacement the value part is {@code password=${env}} after replacement it may look like {@code password=very-secure-password}.
   * <p>
   * If the environment variable value is not found, look up its value as system property. If not found there either, warn and replace with the
   * empty string.
   * <p>
   * Multiple environment variables in a single value is OK.
   *
   * @param optionValuePart the option *value*, after the equals sign
   * @return the replaced value
   */
  public static String replaceEnvironmentVariablesOrSystemProperties(String optionValuePart) {
    return ENV_VAR_PATTERN.matcher(optionValuePart).replaceAll(m -> {
      String envVariableName = m.group(1);
      // The environment wins when a variable and a system property share a name.
      String envVariableValue = getEnvironmentVariable(envVariableName);
      if (envVariableValue == null) {
        envVariableValue = getSystemProperty(envVariableName);
      }
      if (envVariableValue == null) {
        log.warn("Unable to find environment variable or system property: " + envVariableName);
      }
      // quoteReplacement keeps "$" and "\" in a value from being read as group references. An
      // unresolved reference becomes the empty string.
      return envVariableValue == null ? "" : Matcher.quoteReplacement(envVariableValue);
    });
  }

  @VisibleForTesting
  public static String getEnvironmentVariable(String variableName) {
    return System.getenv(variableName);
  }

  @VisibleForTesting
  public static String getSystemProperty(String propertyName) {
    return System.getProperty(propertyName);
  }
}
