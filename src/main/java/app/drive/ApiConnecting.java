package app.drive;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.signin.internal.SignInResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;

/**
 * Connecting state of the client manager. Step 0 checks availability, binds the clients and signs
 * in if needed; step 1 hands scopes to every client that has not failed. Callbacks arriving in the
 * wrong step fail the connection with code 8.
 */
public class ApiConnecting implements ClientOperations {

    /**
     * Tracks the current step of the connection: 0 while binding services and signing in, 1 while
     * getting the remote services.
     */
    private int currentStep = 0;
    final Lock lock;
    private final Bundle connectionHints = new Bundle();
    private final Set<ClientKey> pendingClients = new HashSet<>();
    /**
     * Tracks the connection error code with the highest priority that has occurred so far.
     */
    private ConnectionResult failureResult;
    /**
     * The number of client callbacks remaining for the current step.
     */
    private int pendingCallbacks;
    /**
     * Priority of the API that reported {@link #failureResult}.
     */
    private int errorPriority;
    boolean needsSignIn;
    private int minRequiredMode;
    private boolean accountResolved;
    ResolvedAccount accountAccessor;
    private boolean saveAccount;
    private boolean offlineAccess;
    private final ClientSettings clientSettings;
    final Context context;
    private final Map<Api<?>, Integer> apiModes;
    final ApiAvailability apiAvailability;
    private final AbstractClientBuilder<? extends SignInClient, SignInOptions> signInFactory;
    SignInClient signInClient;
    final ClientGroupManager connectionManager;
    /**
     * Background tasks started for the current connection attempt; cancelled on failure.
     */
    private ArrayList<Future<?>> pendingFutures = new ArrayList<>();

    public ApiConnecting(ClientGroupManager connectionManager, ClientSettings clientSettings, Map<Api<?>, Integer> apiModes, ApiAvailability apiAvailability, AbstractClientBuilder<? extends SignInClient, SignInOptions> signInFactory, Lock lock, Context context) {
        this.connectionManager = connectionManager;
        this.clientSettings = clientSettings;
        this.apiModes = apiModes;
        this.apiAvailability = apiAvailability;
        this.signInFactory = signInFactory;
        this.lock = lock;
        this.context = context;
    }

    private String stepName(int step) {
        String stepStr = "UNKNOWN";
        switch (step) {
            case 0:
                stepStr = "STEP_SERVICE_BINDINGS_AND_SIGN_IN";
                break;
            case 1:
                stepStr = "STEP_GETTING_REMOTE_SERVICE";
                break;
        }
        return stepStr;
    }

    /**
     * Collects the scopes needed for the service request: the explicit scopes of the client
     * settings plus the scopes of each API whose client has not failed.
     */
    final Set<Scope> getRequiredScopes() {
        Set<Scope> scopes;
        // With no client settings, no scopes are requested.
        if (clientSettings == null) {
            scopes = Collections.emptySet();
        } else {
            scopes = new HashSet<>(clientSettings.getScopes());
            Map<Api<?>, ClientOption> options = clientSettings.getClientOptions();
            Iterator<Api<?>> it = options.keySet().iterator();
            while (it.hasNext()) {
                Api<?> api = it.next();
                // Clients that already failed add no scopes.
                if (!connectionManager.failures.containsKey(api.getClientKey())) {
                    scopes.addAll(options.get(api).scopes);
                }
            }
        }
        return scopes;
    }

    /**
     * Called when a connection failure occurs. Handles cleaning up and then invokes
     * onConnectionFailed on the GoogleApiClient.
     * @param connectionResult The result that describes the failure.
     */
    void handleConnectionFailure(ConnectionResult connectionResult) {
        cancelPending();
        // Sign out only when the failure has no resolution; a resolvable failure keeps the account
        // for a retry.
        disconnectSignIn(!connectionResult.hasResolution());
        connectionManager.reportFailure(connectionResult);
        connectionManager.clientListener.onFailed(connectionResult);
    }

    @Override
    public void connectAsync() {

    }

    void handleSignInResponse(SignInResponse response) {
        if (!checkStep(0)) {
            return;
        }
        ConnectionResult result = response.zzqY();
        if (result.isSuccess()) {
            ResolveAccountResponse resolveAccountResponse = response.zzFP();
            result = resolveAccountResponse.zzqY();
            if (!result.isSuccess()) {
                Log.wtf("GoogleApiClientConnecting", "Sign-in succeeded with resolve account " + "failure: " + result, new Exception());
                handleConnectionFailure(result);
                return;
            }
            accountResolved = true;
            accountAccessor = resolveAccountResponse.zzqX();
            saveAccount = resolveAccountResponse.zzqZ();
            offlineAccess = resolveAccountResponse.zzra();
            maybeFinish();
        } else if (isFatalFailure(result)) {
            fillMissingFailures();
            maybeFinish();
        } else {
            handleConnectionFailure(result);
        }
    }

    /**
     * Disconnects the underlying SignInClient, if present, and clears the account accessor.
     */
    private void disconnectSignIn(boolean clearAccountAccessor) {
        if (signInClient != null) {
            if (signInClient.isConnected() && clearAccountAccessor) {
                signInClient.signOut();
            }
            signInClient.disconnect();
            // Cleared even when signOut is skipped.
            accountAccessor = null;
        }
    }

    /**
     * Check the expected step and return whether or not it equals what is expected.
     */
    final boolean checkStep(int expectedStep) {
        if (currentStep != expectedStep) {
            Log.i("GoogleApiClientConnecting", connectionManager.owner.dumpToString());
            Log.wtf("GoogleApiClientConnecting", "GoogleApiClient connecting is in step " + stepName(currentStep) + " but received callback for step " + stepName(expectedStep), new Exception());
            handleConnectionFailure(new ConnectionResult(8, null));
            return false;
        }
        return true;
    }

    /**
     * Determines whether a connection failure should replace the one stored so far.
     */
    private boolean shouldReplaceResult(int builderPriority, int mode, ConnectionResult result) {
        // The first argument is the API's builder priority and the second the client's mode, as
        // storeResult passes them. A mode 1 result with no user resolution is never kept. Once a
        // result is stored, a new one replaces it only when its builder priority is below
        // errorPriority.
        if ((mode == 1 && !hasUserResolution(result)) || (failureResult != null && builderPriority >= errorPriority)) {
            return false;
        }
        return true;
    }

    /**
     * Determines whether {@code connectionResult} contains a user resolution on how to proceed
     * with authentication/connection failure.
     *
     * @param connectionResult The result under test.
     */
    private boolean hasUserResolution(ConnectionResult connectionResult) {
        return connectionResult.hasResolution() || apiAvailability.getErrorResolutionIntent(connectionResult.getErrorCode()) != null;
    }

    /**
     * Retains the given result if it has the highest priority so far, and records it as the
     * failure of the API's client.
     */
    final void storeResult(ConnectionResult result, Api<?> api, int mode) {
        // Mode 2 failures never become failureResult, so they never fail the connection; they are
        // still recorded per client below.
        if (mode != 2) {
            int builderPriority = api.getClientBuilder().getPriority();
            if (shouldReplaceResult(builderPriority, mode, result)) {
                failureResult = result;
                errorPriority = builderPriority;
            }
        }
        // A recorded failure leaves the client out of getRequiredScopes and startRemoteService,
        // and finishConnect disconnects it.
        connectionManager.failures.put(api.getClientKey(), result);
    }

    /**
     * Decrements the pending callbacks. If all callbacks have reported, reports the failure if one
     * occurred.
     * <p>
     * Note: This will not advance the step if no error occurred.
     * @return Whether all callbacks have reported with no error.
     */
    final boolean allCallbacksDone() {
        // The counter is set to the number of clients at the start of each step. For 3 clients,
        // the third call returns true if no failure was kept; a fourth drives it to -1 and fails
        // the connection.
        pendingCallbacks--;
        if (pendingCallbacks > 0) {
            return false;
        }
        if (pendingCallbacks < 0) {
            Log.i("GoogleApiClientConnecting", connectionManager.owner.dumpToString());
            Log.wtf("GoogleApiClientConnecting", "GoogleApiClient received too many callbacks for " + "the given step. Clients may be in an unexpected state; GoogleApiClient will " + "now disconnect.", new Exception());
            handleConnectionFailure(new ConnectionResult(8, null));
            return false;
        } else if (failureResult != null) {
            // Hand the failing API's priority to the manager before reporting, so it is available
            // while the failure is handled.
            connectionManager.errorPriority = errorPriority;
            handleConnectionFailure(failureResult);
            return false;
        }
        return true;
    }

    /**
     * Returns whether the given connection failure is non-recoverable and can block connection of
     * required clients.
     */
    boolean isFatalFailure(ConnectionResult result) {
        // minRequiredMode is the lowest mode among sign-in clients, starting at 2. At mode 2 every
        // failure counts, at mode 1 only unresolvable ones, at 0 none. When true, callers drop
        // sign-in and go on rather than fail the connection.
        return minRequiredMode == 2 ||
                (minRequiredMode == 1 && !result.hasResolution());
    }

    /**
     * If all required callbacks have been received and sign in is done, start connecting to remote
     * clients.
     */
    final void maybeFinish() {
        // Step-0 callbacks and the sign-in response both call this; whichever completes last
        // starts step 1.
        if (pendingCallbacks == 0 && (!needsSignIn || accountResolved)) {
            startRemoteService();
        }
    }

    /**
     * Starts the next step, getting the remote service for every client that has not failed. Those
     * clients are handled on a background executor.
     */
    private void startRemoteService() {
        ArrayList<ApiClient> getServiceClients = new ArrayList<>();
        // The step changes before the counter is reset, so callbacks for step 1 pass checkStep
        // from here on.
        currentStep = 1;
        // Every client counts, including failed ones. Those consume their callback at once in the
        // loop, so if all clients failed, finishConnect runs here and no task is submitted.
        pendingCallbacks = connectionManager.clients.size();
        for (ClientKey key : connectionManager.clients.keySet()) {
            if (!connectionManager.failures.containsKey(key)) {
                getServiceClients.add(connectionManager.clients.get(key));
            } else if (allCallbacksDone()) {
                finishConnect();
            }
        }
        if (!getServiceClients.isEmpty()) {
            pendingFutures.add(WorkerExecutors.getExecutor().submit(new ClientAuthTask(this, getServiceClients)));
        }
    }

    /**
     * Save the account before disconnectSignIn, which clears accountAccessor. Passing false keeps
     * the account signed in.
     */
    private void finishConnect() {
        connectionManager.markConnected();
        WorkerExecutors.getExecutor().execute(new AvailabilityRunnable(this));
        if (signInClient != null) {
            if (saveAccount) {
                signInClient.saveAccount(accountAccessor, offlineAccess);
            }
            disconnectSignIn(false);
        }
        for (ClientKey key : connectionManager.failures.keySet()) {
            connectionManager.clients.get(key).disconnect();
        }
        // Hints are passed as null when no client supplied any.
        connectionManager.clientListener.onConnected(connectionHints.isEmpty() ? null : connectionHints);
    }

    /**
     * Gives up on sign-in: clears the required scopes and records a failure (code 17) for each
     * client that needed sign-in and has no result yet.
     */
    final void fillMissingFailures() {
        needsSignIn = false;
        connectionManager.owner.requestedScopes = Collections.emptySet();
        for (ClientKey key : pendingClients) {
            if (!connectionManager.failures.containsKey(key)) {
                connectionManager.failures.put(key, new ConnectionResult(17, null));
            }
        }
    }

    private void cancelPending() {
        for (Future pending : pendingFutures) {
            pending.cancel(true);
        }
        pendingFutures.clear();
    }

    @Override
    public <A extends ApiClient, T extends ApiCall<? extends Result, A>> T executeTask(T task) {
        // Calls cannot run until connected; use enqueue to queue them.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public <A extends ApiClient, R extends Result, T extends ApiCall<R, A>> T enqueue(T operation) {
        // Queued on the manager state until the connection completes.
        connectionManager.owner.pendingTasks.add(operation);
        return operation;
    }

    /**
     * Resets all attempt state and starts step 0. minRequiredMode starts at 2, the highest mode,
     * and is lowered per sign-in client.
     */
    @Override
    public void begin() {
        connectionManager.failures.clear();
        needsSignIn = false;
        failureResult = null;
        currentStep = 0;
        minRequiredMode = 2;
        accountResolved = false;
        saveAccount = false;
        Map<ApiClient, ConnectionProgressCallback> failureCallbacks = new HashMap<>();
        boolean hasRequiredClients = false;
        for (Api<?> api : apiModes.keySet()) {
            ApiClient apiClient = connectionManager.clients.get(api.getClientKey());
            int mode = apiModes.get(api).intValue();
            // Non-short-circuit OR; once any API has builder priority 1, hasRequiredClients stays
            // true for the rest of the loop.
            boolean requiredSoFar = api.getClientBuilder().getPriority() == 1 | hasRequiredClients;
            if (apiClient.requiresSignIn()) {
                needsSignIn = true;
                if (mode < minRequiredMode) {
                    minRequiredMode = mode;
                }
                // Mode 0 sign-in clients are never added, so fillMissingFailures never marks them
                // as failed.
                if (mode != 0) {
                    pendingClients.add(api.getClientKey());
                }
            }
            failureCallbacks.put(apiClient, new StepCallback(this, api, mode));
            hasRequiredClients = requiredSoFar;
        }
        // Any API with builder priority 1 turns sign-in off for the whole attempt.
        if (hasRequiredClients) {
            needsSignIn = false;
        }
        if (needsSignIn) {
            clientSettings.setSessionId(Integer.valueOf(connectionManager.owner.identityHashCode()));
            ConnectionListener connectionListener = new ConnectionListener(this);
            signInClient = signInFactory.createClient(context, connectionManager.owner.getLooper(), clientSettings, clientSettings.getSignInOptions(), connectionListener, connectionListener);
        }
        // One step-0 callback is expected from every client, not only those needing sign-in.
        pendingCallbacks = connectionManager.clients.size();
        // Availability is checked off the handler thread; the failure callbacks are registered
        // there, only after the check passes.
        pendingFutures.add(WorkerExecutors.getExecutor().submit(new AvailabilityCheckTask(this, failureCallbacks)));
    }

    /**
     * Cancels background tasks, signs out and disconnects sign-in, and reports a null failure to
     * the manager. Always returns true.
     */
    @Override
    public boolean disconnect() {
        // Clean up the connecting state.
        cancelPending();
        disconnectSignIn(true);
        connectionManager.reportFailure(null);
        return true;
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Any call in this state ends the attempt with code 8.
        handleConnectionFailure(new ConnectionResult(8, null));
    }

    @Override
    public void handleConnected(Bundle connectionHint) {
        if (checkStep(1)) {
            if (connectionHint != null) {
                // Hints from all clients merge into one bundle; a later key overwrites an earlier
                // one.
                connectionHints.putAll(connectionHint);
            }
            if (allCallbacksDone()) {
                finishConnect();
            }
        }
    }

    @Override
    public void reportConnectionFailure(ConnectionResult result, Api<?> api, int mode) {
        if (checkStep(1)) {
            storeResult(result, api, mode);
            if (allCallbacksDone()) {
                finishConnect();
            }
        }
    }
}
