package app.drive;

/**
 * The outcome of a billing operation: the billing service's response code and a message.
 * A response of 0 is a success; anything else is a failure.
 */
public class IabResult {
    int response;
    String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public String getMessage() { return message; }

    public boolean isSuccess() { return response == BillingHelper.RESULT_OK; }

    public boolean isFailure() { return !isSuccess(); }

    public String toString() { return "IabResult: " + message + " (response: " + response + ")"; }
}
