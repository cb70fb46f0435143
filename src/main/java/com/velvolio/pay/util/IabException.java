package com.velvolio.pay.util;

import app.drive.IabResult;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult (an error).
 * To get the cause of the exception, use {@link #getResult()}.
 */
public class IabException extends Exception {
    IabResult result;

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    /**
     * Chains to the two-argument form with no cause.
     */
    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /**
     * The message is taken from r, so r must not be null. Every other constructor ends here.
     */
    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        result = r;
    }



    /** Returns the IabResult (error) that this exception signals. */
    public IabResult getResult() { return result; }
}
