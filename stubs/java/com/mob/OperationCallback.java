// Stand-in for MobTech's com.mob.OperationCallback.
package com.mob;

public abstract class OperationCallback<T> {
    public void onComplete(T result) {
    }

    public void onFailure(Throwable error) {
    }
}
