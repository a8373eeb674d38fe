/*
 * Bookmarks of an app from the qItems key; a missing key leaves an empty list, not null.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class BookmarkList {
    @JsonProperty("qItems")
    private List<AppObjectItem> items = Collections.emptyList();
}
