/*
 * Generic interface with no members, so implementers only carry a type parameter.
 */
package com.welratec.report.overview.interfaces

interface TableClickIntegration<T>
