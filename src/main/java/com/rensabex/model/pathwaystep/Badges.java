/*
 * Gson model for badge data, with each field mapped to the JSON key named in its @SerializedName.
 * @Expose only takes effect for a Gson built with excludeFieldsWithoutExposeAnnotation.
 * BadgesTypeConverter turns a whole instance into one JSON string so StepLastEdited can keep it in
 * a single column.
 */
package com.rensabex.model.pathwaystep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class Badges {

    @SerializedName("ImageUrls")
    @Expose
    private List<String> imageUrls;

    /**
     * Boxed so that a NodeId key missing from the JSON leaves null rather than zero.
     */
    @SerializedName("NodeId")
    @Expose
    private Integer nodeId;

    @SerializedName("Points")
    @Expose
    private Integer points;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public Integer getNodeId() {
        return nodeId;
    }

    public Integer getPoints() {
        return points;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setNodeId(Integer nodeId) {
        this.nodeId = nodeId;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }
}
