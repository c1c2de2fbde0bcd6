/*
 * List item subtype that holds one SummaryPojoOfJsonArray payload exactly as it was set, and
 * reports itself as SummaryListItem.TYPE_GENERAL from getType.
 */
package com.rensabex.model.viewsummary;

public final class SummaryGeneralItem extends SummaryListItem {

    private SummaryPojoOfJsonArray pojoOfJsonArray;

    public final SummaryPojoOfJsonArray getPojoOfJsonArray() {
        return this.pojoOfJsonArray;
    }

    public final void setPojoOfJsonArray(SummaryPojoOfJsonArray pjoj) {
        this.pojoOfJsonArray = pjoj;
    }

    @Override
    public int getType() {
        return SummaryListItem.TYPE_GENERAL;
    }
}
