/*
 * Gson model for one message entry, held in StepLastEdited as a list that MessagesTypeConvter
 * stores as JSON. Gson ignores Room annotations. When that converter serializes the list,
 * stepIdList goes into the JSON as a plain number array under StepIdList.
 */
package com.rensabex.model.pathwaystep;

import androidx.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.rensabex.model.learningportal.ParentNodeIdsTypeConverter;

import java.util.List;

public final class Messages {

    @SerializedName("MessageSetting")
    @Expose
    private String messageSetting;

    /**
     * Read from a JSON array of numbers. A missing key leaves the field null, not an empty list.
     */
    @SerializedName("StepIdList")
    @Expose
    @TypeConverters(ParentNodeIdsTypeConverter.class)
    private List<Integer> stepIdList;

    @SerializedName("Type")
    @Expose
    private String type;

    public String getMessageSetting() {
        return messageSetting;
    }

    public List<Integer> getStepIdList() {
        return stepIdList;
    }

    public String getType() {
        return type;
    }

    public void setMessageSetting(String messageSetting) {
        this.messageSetting = messageSetting;
    }

    public void setStepIdList(List<Integer> stepIdList) {
        this.stepIdList = stepIdList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
