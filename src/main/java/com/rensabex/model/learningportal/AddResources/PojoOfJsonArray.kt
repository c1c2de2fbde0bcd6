/*
 * Plain mutable holder pairing an integer id with a date string.
 */
package com.rensabex.model.learningportal.AddResources

class PojoOfJsonArray{

    var id: Int
    var date: String

    constructor(id: Int, date: String) {
        this.id = id
        this.date = date
    }
}
