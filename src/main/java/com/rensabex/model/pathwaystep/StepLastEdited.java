/*
 * Room entity with one row per NodeId, holding a node's badges, last-access string, messages and
 * per-step structure as parsed from JSON. Room cannot store the three nested fields as columns
 * directly, so each names a converter that turns it into a JSON string. Removing one of those
 * @TypeConverters annotations would leave Room unable to map that field. Gson fills the same
 * fields from the keys named in @SerializedName.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public final class StepLastEdited {

    @SerializedName("Badges")
    @Expose
    @TypeConverters(BadgesTypeConverter.class)
    private Badges badges;

    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("LastAccessed")
    @Expose
    private String lastAccessed;

    @SerializedName("Messages")
    @Expose
    @TypeConverters(MessagesTypeConvter.class)
    private List<Messages> messages;

    @SerializedName("NodeId")
    @Expose
    @PrimaryKey(autoGenerate = false)
    private Integer nodeId;

    @SerializedName("StepsStructure")
    @Expose
    @TypeConverters(StepsStructureTypeConvter.class)
    private List<StepsStructure> stepsStructure;

    public Badges getBadges() {
        return badges;
    }

    public String getLastAccessed() {
        return lastAccessed;
    }

    public List<Messages> getMessages() {
        return messages;
    }

    public Integer getNodeId() {
        return nodeId;
    }

    public List<StepsStructure> getStepsStructure() {
        return stepsStructure;
    }

    public void setBadges(Badges badges) {
        this.badges = badges;
    }

    public void setLastAccessed(String lastAccessed) {
        this.lastAccessed = lastAccessed;
    }

    public void setMessages(List<Messages> messages) {
        this.messages = messages;
    }

    public void setNodeId(Integer nodeId) {
        this.nodeId = nodeId;
    }

    public void setStepsStructure(List<StepsStructure> stepsStructure) {
        this.stepsStructure = stepsStructure;
    }

}
