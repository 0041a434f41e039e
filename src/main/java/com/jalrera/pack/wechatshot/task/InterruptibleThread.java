/*
 * A Thread that always starts at minimum priority and remembers, in a flag guarded by the thread's
 * own lock, that interrupt was called at least once; nothing ever resets the flag.
 */
package com.jalrera.pack.wechatshot.task;

public class InterruptibleThread extends Thread {

    private boolean interruptRequested = false;

    public synchronized boolean isInterruptRequested() {
        return interruptRequested;
    }

    @Override
    public State getState() {
        State state;
        try {
            state = super.getState();
        } catch (ArrayIndexOutOfBoundsException e) {
            //treat a failing state lookup as terminated
            state = State.TERMINATED;
        }
        return state;
    }

    @Override
    public synchronized void interrupt() {
        super.interrupt();
        interruptRequested = true;
    }

    @Override
    public synchronized void start() {
        // Priority is set before start so the new thread begins life at MIN_PRIORITY.
        setPriority(MIN_PRIORITY);
        super.start();
    }

}
