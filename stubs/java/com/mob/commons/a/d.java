// Stand-in for MobTech's internal com.mob.commons.a.d, the base of the first-commit file
// com/mob/commons/a/k.java: a message-driven component guarded by a lock file.
package com.mob.commons.a;

import android.os.Message;

import java.io.File;

public abstract class d {
    protected abstract void a(Message message);

    protected abstract void b();

    /** The lock file of the component. */
    protected abstract File e();

    protected abstract void g();
}
