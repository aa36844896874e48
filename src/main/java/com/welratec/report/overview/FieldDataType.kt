/*
 * Enumerates the three value kinds a column field can hold.
 */
package com.welratec.report.overview

enum class FieldDataType {
    INT,
    DOUBLE,
    STRING
}
