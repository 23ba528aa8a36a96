// Stand-in for MobSDK (com.mob, MobTech), which no registry serves.
package com.mob;

/** Outcome of a MobSDK operation. */
public abstract class OperationCallback<T> {

    public void onComplete(T data) {
    }

    public void onFailure(Throwable t) {
    }
}
