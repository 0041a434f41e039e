/*
 * Base for cancelable work: cancel sets a volatile flag, so an execute running on another thread
 * can poll isCanceled.
 */
package com.jalrera.pack.wechatshot.task;

abstract public class CancelableTask {

    private volatile boolean canceled = false;

    abstract public void execute() throws Exception;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    protected void checkcancel() { }

}
