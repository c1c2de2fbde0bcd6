/*
 * List row carrying one date string; getType reports ListItem.TYPE_DATE so code that branches on
 * the type can pick this row out.
 */
package com.rensabex.model.learningportal.AddResources;

public final class DateItem extends ListItem {
    private String date;

    public final String getDate() {
        return this.date;
    }

    @Override // com.rensabex.model.learningportal.AddResources.ListItem
    public int getType() {
        return ListItem.TYPE_DATE;
    }

    public final void setDate(String date) {
        this.date = date;
    }
}
