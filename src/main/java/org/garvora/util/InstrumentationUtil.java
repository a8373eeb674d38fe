/*
 * Times nested regions of code through trace messages under the "INST" marker. start pushes the
 * current time and a location name onto a stack shared by every caller in the JVM, and end pops
 * the most recent entry and logs its elapsed time. Calls must be paired in last-in, first-out
 * order; end without a matching start throws EmptyStackException.
 */
package org.garvora.util;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Stack;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.MarkerFactory;

public final class InstrumentationUtil {
  private static final Logger log = LoggerFactory.getLogger(InstrumentationUtil.class);

  private static final Stack<Entry> STACK = new Stack<>();

  public static void start(String locationName) {
    log.trace(MarkerFactory.getMarker("INST"), "start: [" + locationName + "]");

    STACK.push(Entry.builder().start(LocalDateTime.now()).location(locationName).build());
  }

  public static void end() {
    Entry start = STACK.pop();
    // Elapsed milliseconds are divided by 1000. as a double, so 1500 ms is logged as 1.5 seconds.
    log.trace(MarkerFactory.getMarker("INST"), "end: [" + start.location + "] (elapsed time in seconds: " +
                                               ChronoUnit.MILLIS.between(start.start, LocalDateTime.now())/1000. + ")");
  }

  /**
   * An entry in the instrumentation log.
   */
  @Value
  @NonFinal
  @Builder
  private static class Entry {
    LocalDateTime start;
    String location;
  }

}
