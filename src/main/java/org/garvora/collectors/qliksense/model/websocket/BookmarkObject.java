/*
 * Holds one bookmark-list reply by binding the q-prefixed JSON keys to an info block and the
 * bookmark list, and skips any unknown keys.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@SuppressWarnings("ALL")
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class BookmarkObject {
    @JsonProperty("qInfo")
    private AppObjectsInfo info;
    @JsonProperty("qBookmarkList")
    private BookmarkList bookmarkList;
}
