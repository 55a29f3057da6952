/*
 * Keeps one process-wide int id in a volatile field behind a shared instance; zero stands for no
 * id, and every write replaces the previous value.
 */
package com.veltenex.media;

public class ActiveIdHolder {
    private static volatile ActiveIdHolder instance;
    private volatile int value;

    public static ActiveIdHolder getInstance() {
        if (instance == null) {
            synchronized (ActiveIdHolder.class) {
                if (instance == null) {
                    instance = new ActiveIdHolder();
                }
            }
        }
        return instance;
    }

    static {
        instance = new ActiveIdHolder();
    }

    private ActiveIdHolder() {
        this.value = 0;
    }

    public final int getId() {
        return this.value;
    }

    public final void setId(int id) {
        this.value = id;
    }

    /**
     * Compares and then resets, so a caller finishing with an older id leaves a newer id that
     * someone else set in place.
     */
    public final void clearIfEquals(int id) {
        if (this.value == id) {
            this.value = 0;
            return;
        }
    }

    public final boolean isCurrent(int id) {
        return this.value != 0 && this.value == id;
    }
}
