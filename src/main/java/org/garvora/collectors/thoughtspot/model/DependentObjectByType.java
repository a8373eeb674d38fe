package org.garvora.collectors.thoughtspot.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The answers and liveboards that use a logical column.
 */
@Getter
@Setter
public class DependentObjectByType {
    @JsonProperty("QUESTION_ANSWER_BOOK")
    private List<DependentObject> questionAnswerBooks;
    @JsonProperty("PINBOARD_ANSWER_BOOK")
    private List<DependentObject> pinboardAnswerBooks;
}
