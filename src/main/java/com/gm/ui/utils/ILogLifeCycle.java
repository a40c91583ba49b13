/*
 * Lets a component turn lifecycle logging on and log a named method.
 */
package com.gm.ui.utils;

/**
 * 生命周期日志
 */
public interface ILogLifeCycle {

    /**
     * @return 是否输出生命周期日志
     */
    boolean getLogEnabled();

    void logLifeCycle(String method);
}
