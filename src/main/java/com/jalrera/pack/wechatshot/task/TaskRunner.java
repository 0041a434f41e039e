/*
 * Runs a CancelableTask on its own low-priority worker thread and, once run ends, posts the
 * optional callback to WeChatApp.mainHandler. Interrupting the worker also marks the task
 * canceled, and run checks for an interrupt request before and after execute. A task canceled
 * before it begins is therefore skipped, yet its callback still fires. Any Exception from execute
 * is swallowed.
 */
package com.jalrera.pack.wechatshot.task;

import com.jalrera.pack.wechatshot.WeChatApp;

public class TaskRunner {

    public interface Callback {

        void onComplete();

    }

    public static class TaskWorker extends InterruptibleThread {

        final CancelableTask task;

        final Callback callback;

        TaskWorker(CancelableTask task, Callback callback) {
            this.task = task;
            this.callback = callback;
        }

        /**
         * Reads the remembered request flag rather than the thread's interrupt status, which the
         * task may have cleared while it ran.
         */
        private void throwIfCanceled() throws InterruptedException {
            if (isInterruptRequested()) throw new InterruptedException();
        }

        @Override
        public synchronized void interrupt() {
            task.cancel();
            super.interrupt();
        }

        @Override
        public void run () {
            try {
                throwIfCanceled();
                task.execute();
                throwIfCanceled();
            } catch (InterruptedException e) {
            } catch (Exception e) {
                //do nothing
            }
            postCompletion(callback);
        }

    }

    public static TaskWorker runTask(CancelableTask task, Callback callback) {
        TaskWorker tw = null;
        if (task != null) {
            tw = new TaskWorker(task, callback);
            tw.start();
        }
        return tw;
    }

    private static void postCompletion(final Callback callback) {
        if (callback != null)
            WeChatApp.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete();
                }
            });
    }

}
