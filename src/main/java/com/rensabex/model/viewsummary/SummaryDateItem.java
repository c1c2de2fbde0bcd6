/*
 * List item subtype that carries a string id and reports itself as SummaryListItem.TYPE_DATE from
 * getType.
 */
package com.rensabex.model.viewsummary;

public final class SummaryDateItem extends SummaryListItem {

    private String id;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    @Override
    public int getType() {
        return SummaryListItem.TYPE_DATE;
    }
}
