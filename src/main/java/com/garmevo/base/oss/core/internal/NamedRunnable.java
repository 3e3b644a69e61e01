/*
 * Runs execute with the current thread renamed to a name formatted once at construction, and
 * restores the old name afterwards even if execute throws; an IOException from execute is caught
 * and dropped.
 */
package com.garmevo.base.oss.core.internal;

import java.io.IOException;

/**
 * A task that runs under its own thread name.
 */
public abstract class NamedRunnable implements Runnable {

    protected final String name;

    public NamedRunnable(String format, Object... args) {
        this.name = String.format(format, args);
    }

    @Override
    public void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            execute();
        } catch (IOException ignored) {
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    public abstract void execute() throws IOException;
}
