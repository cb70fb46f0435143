/*
 * Any outcome that carries a Status; ResultCallbackImpl branches on its success.
 */
package app.drive;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
