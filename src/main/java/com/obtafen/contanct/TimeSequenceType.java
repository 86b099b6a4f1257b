/*
 * Time ranges for filtering: all, this week, this month, three months.
 */
package com.obtafen.contanct;

public enum TimeSequenceType {
	ALL, THISWEEK, THISMONTH, THREEMONTH
}
