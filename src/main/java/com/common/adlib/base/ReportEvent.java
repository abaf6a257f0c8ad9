package com.common.adlib.base;

/**
 * What happened to an ad: requested, shown, clicked.
 */
public enum ReportEvent {
    REQUEST, SHOW, CLICK
}
