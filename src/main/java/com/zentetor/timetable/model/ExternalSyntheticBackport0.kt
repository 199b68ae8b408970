/*
 * Declares an empty class in the model package that has no members.
 */
package com.zentetor.timetable.model

class ExternalSyntheticBackport0
