/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout, written for this project from its callers: the
 * type handed to OnRefreshListener.onRefresh (the code calls nothing on it).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
