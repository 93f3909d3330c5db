/*
 * Subject in the report drawer pattern, registering and notifying PriorityObserver instances.
 */
package cn.com.britevel.cre.wjbi.utils;

/**
 * 报表抽屉观察者模式
 */
public interface PrioritySubject {

    void register(PriorityObserver observer);
    void notisfyChange();
    void unRegister(PriorityObserver observer);
}
