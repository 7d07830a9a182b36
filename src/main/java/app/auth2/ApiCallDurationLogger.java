package app.auth2;

import io.ktor.client.statement.HttpResponse;

/**
 * The HTTP client's response observer (a suspend lambda on the response): logs how long each call
 * took, under the tag that logging.ApiCallLogTree keeps. Built as R8 left it, with its arity and
 * an unused continuation.
 */
public final class ApiCallDurationLogger implements kotlin.jvm.functions.Function2<HttpResponse, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public ApiCallDurationLogger(int arity, kotlin.coroutines.Continuation<?> completion) {
    }

    @Override
    public Object invoke(HttpResponse response, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        long millis = response.getResponseTime().getTimestamp() - response.getRequestTime().getTimestamp();
        timber.log.Timber.tag("api-call").d(response.getCall().getRequest().getUrl() + " took " + millis + " ms");
        return kotlin.Unit.INSTANCE;
    }
}
