package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (SmartRefreshLayout 1.x is not served): the
 * layout handed to the listener; the app calls nothing on it.
 */
public interface RefreshLayout {
}
