/*
 * Observer in the report drawer pattern, refreshed through updateAndRefresh.
 */
package cn.com.britevel.cre.wjbi.utils;

/**
 * 报表抽屉观察者模式的观察者
 */
public interface PriorityObserver {
    void updateAndRefresh();
}
