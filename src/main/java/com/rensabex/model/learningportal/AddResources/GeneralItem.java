/*
 * List row wrapping one PojoOfJsonArray; getType reports ListItem.TYPE_GENERAL, which is how code
 * reading ListItem values tells it apart from a DateItem.
 */
package com.rensabex.model.learningportal.AddResources;

public final class GeneralItem extends ListItem {
    private PojoOfJsonArray pojoOfJsonArray;

    public final PojoOfJsonArray getPojoOfJsonArray() {
        return this.pojoOfJsonArray;
    }

    @Override // com.rensabex.model.learningportal.AddResources.ListItem
    public int getType() {
        return ListItem.TYPE_GENERAL;
    }

    public final void setPojoOfJsonArray(PojoOfJsonArray pojoOfJsonArray) {
        this.pojoOfJsonArray = pojoOfJsonArray;
    }
}
