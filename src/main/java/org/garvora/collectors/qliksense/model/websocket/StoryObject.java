/*
 * Holds one story entry from a Qlik Sense websocket response, which Jackson fills from the qInfo,
 * qMeta and qChildList keys while skipping any other keys. Equality, hashing and the text form all
 * cover the same three fields, so two instances built from the same JSON compare equal whenever
 * their nested objects compare equal.
 */
package org.garvora.collectors.qliksense.model.websocket;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoryObject {

    @JsonProperty("qInfo")
    private AppObjectsInfo info;

    @JsonProperty("qMeta")
    private StoryMeta meta;

    @JsonProperty("qChildList")
    private StoryChildList storyChildList;

    public AppObjectsInfo getInfo() {
        return info;
    }

    public StoryMeta getMeta() {
        return meta;
    }

    public StoryChildList getStoryChildList() {
        return storyChildList;
    }

    /**
     * The setter repeats the JSON key of its field so Jackson binds qInfo through it; the same
     * holds for the other two setters.
     */
    @JsonProperty("qInfo")
    public void setInfo(AppObjectsInfo info) {
        this.info = info;
    }

    @JsonProperty("qMeta")
    public void setMeta(StoryMeta meta) {
        this.meta = meta;
    }

    @JsonProperty("qChildList")
    public void setStoryChildList(StoryChildList storyChildList) {
        this.storyChildList = storyChildList;
    }

    /**
     * The no-argument constructor lets Jackson create the instance before calling the setters.
     */
    public StoryObject() {
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof StoryObject)) return false;
        final StoryObject other = (StoryObject) o;
        // Asking the other object's canEqual as well keeps equality symmetric if a subclass
        // narrows canEqual to its own type.
        if (!other.canEqual((java.lang.Object) this)) return false;
        final java.lang.Object this$info = this.getInfo();
        final java.lang.Object other$info = other.getInfo();
        // Two null fields count as equal, while a null on only one side makes the objects unequal;
        // the same rule applies to each field below.
        if (this$info == null ? other$info != null : !this$info.equals(other$info)) return false;
        final java.lang.Object this$meta = this.getMeta();
        final java.lang.Object other$meta = other.getMeta();
        if (this$meta == null ? other$meta != null : !this$meta.equals(other$meta)) return false;
        final java.lang.Object this$storyChildList = this.getStoryChildList();
        final java.lang.Object other$storyChildList = other.getStoryChildList();
        if (this$storyChildList == null ? other$storyChildList != null : !this$storyChildList.equals(other$storyChildList))
            return false;
        return true;
    }

    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof StoryObject;
    }

    @java.lang.Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $info = this.getInfo();
        // Each field folds in as result times 59 plus its hash, with 43 used for a null field;
        // with all three fields null the result is ((1*59+43)*59+43)*59+43 = 357642.
        result = result * PRIME + ($info == null ? 43 : $info.hashCode());
        final java.lang.Object $meta = this.getMeta();
        result = result * PRIME + ($meta == null ? 43 : $meta.hashCode());
        final java.lang.Object $storyChildList = this.getStoryChildList();
        result = result * PRIME + ($storyChildList == null ? 43 : $storyChildList.hashCode());
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "StoryObject(info=" + this.getInfo() + ", meta=" + this.getMeta() + ", storyChildList=" + this.getStoryChildList() + ")";
    }
}
