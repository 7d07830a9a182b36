/*
 * Answers an OkHttp authentication challenge by asking AuthManager for a new access token, passing
 * in the rejected request's X-token header, and then rebuilding that request with the new token.
 * The token task finishes on its own callbacks while authenticate waits on a one-slot queue. The
 * success continuation enqueues the rebuilt request, and the failure listener signs out any user
 * account and then enqueues the original request.
 */
package com.renvodex.te2.core.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class Te2Authenticator implements Authenticator {

    private AuthManager authManager;

    public Te2Authenticator(AuthManager manager) {
        authManager = manager;
    }

    @Override
    public Request authenticate(Route route, final Response response) throws IOException {
        final BlockingQueue<Request> blockingQueue = new ArrayBlockingQueue<>(1);

        // This passes the header value as it was sent, including any "Bearer " prefix this class
        // added, or null if the request had no X-token.
        String accessToken = response.request().header("X-token");

        Task<String> task = authManager.fetchAccessTokenTask(accessToken);
        task.continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                // On a failed task getResult throws, so put is skipped and only the failure
                // listener fills the queue.
                String token = task.getResult();
                blockingQueue.put(response.request().newBuilder().header("X-token", "Bearer " + token).build());
                return null;
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (authManager.hasUserAccount()) {
                    authManager.loggedOutUserOnTokenFail();
                }
                // The original request is queued only to wake the waiting thread; it is never retried.
                blockingQueue.offer(response.request());
            }
        });

        try {
            // Blocks the OkHttp thread until the token task completes; on failure the original
            // request is queued and no retry is made.
            Request request = blockingQueue.take();
            // An identity comparison tells the two outcomes apart; returning null makes OkHttp
            // hand the unauthenticated response back to the caller.
            return request == response.request() ? null : request;
        } catch (InterruptedException e) {
            // An interrupted wait also gives up on authentication.
            return null;
        }
    }
}
