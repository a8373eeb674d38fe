/*
 * Holds one day and its run count as a serializable value object. It can be filled through the
 * constructors and setters, or through the nested Builder, whose build() passes both values to the
 * two-argument constructor. toString renders the pair as a GraphQL-style object literal.
 */
package org.garvora.collectors.montecarlo.graphql;

import com.kobylynskyi.graphql.codegen.model.graphql.GraphQLRequestSerializer;

import java.io.Serializable;
import java.util.Date;
import java.util.StringJoiner;

import lombok.NonNull;

public class RunDailyCount implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The no-argument constructor, or a null passed to a constructor or setter, leaves this null;
   * toString then leaves out the day entry.
   */
  @NonNull
  private Date day;

  private int runCount;

  public RunDailyCount() {

  }

  public RunDailyCount(Date day, int runCount) {
    this.day = day;
    this.runCount = runCount;
  }

  public Date getDay() {
    return day;
  }

  public void setDay(Date day) {
    this.day = day;
  }

  public int getRunCount() {
    return runCount;
  }

  public void setRunCount(int runCount) {
    this.runCount = runCount;
  }

  @Override
  public String toString() {
    // With day null and runCount 5 this yields "{ runCount: 5 }"; runCount is a primitive, so it
    // is always included.
    StringJoiner joiner = new StringJoiner(", ", "{ ", " }");
    if (this.day != null) {
    joiner.add("day: " + GraphQLRequestSerializer.getEntry(day));
    }

    joiner.add("runCount: " + GraphQLRequestSerializer.getEntry(runCount));

    return joiner.toString();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    private Date day;
    private int runCount;

    public Builder setDay(Date day) {
      this.day = day;
      return this;
    }

    public Builder setRunCount(int runCount) {
      this.runCount = runCount;
      return this;
    }

    public RunDailyCount build() {
      return new RunDailyCount(day, runCount);
    }
  }
}
