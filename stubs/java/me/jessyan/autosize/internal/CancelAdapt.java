/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt (not served by any
 * registry here), written for this app: the marker an Activity implements to opt out of AutoSize's
 * screen adaptation. AutoSize is not in this build, so nothing reads it.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
