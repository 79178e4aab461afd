/*
 * Converts each Volley request into an OkHttp call built from a shared client with the request's
 * own timeouts. It then wraps OkHttp's status, headers and body stream back into a Volley
 * HttpResponse. The host of the request URL picks an entry in CloudFrontSigner.authTypes, and only
 * an enabled entry adds a header, named by its type, carrying the stored token.
 */
package signer;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cloudfront.cookies.AuthCredential;
import cloudfront.cookies.CloudFrontSigner;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import utils.EncryptionUtils;

/** The Volley stack of ApiClient's queue: runs each request with OkHttp, adding the token header an enabled auth entry names for the request's host. */
public class SignerConfig extends BaseHttpStack {

    /**
     * Indexed by Volley's Request.Method codes, GET 0 through PATCH 7; the deprecated code -1 is
     * handled separately.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};
    private final OkHttpClient client;

    public SignerConfig(OkHttpClient.Builder builder) {
        client = builder.build();
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeout = request.getTimeoutMs();
        // newBuilder shares the base client's pool and settings; only the three timeouts change,
        // all set to the request's timeout.
        OkHttpClient timedClient = client.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // Additional headers win over the request's own headers of the same name, because they are
        // put last.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        AuthCredential credential = CloudFrontSigner.authTypes.get(HttpUrl.get(request.getUrl()).host());
        if (credential != null && credential.isEnabled()) {
            // This is set after the copied headers, so it replaces any header of the same name.
            builder.header(credential.getType(), EncryptionUtils.getInstance().getToken());
        }
        byte[] body = request.getBody();
        // Example: code 2 gives PUT, and code -1 gives POST when a body exists, otherwise GET.
        String method = request.getMethod() < 0 ? (body == null ? "GET" : "POST") : METHODS[request.getMethod()];
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH"))) {
            // OkHttp rejects POST, PUT and PATCH without a body, so an empty body is sent instead.
            body = new byte[0];
        }
        builder.method(method, body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body));

        Response response = timedClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        if (response.body() == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // Volley gets the body as a stream; a length of -1 means OkHttp does not know the length.
        return new HttpResponse(response.code(), responseHeaders, (int) response.body().contentLength(), response.body().byteStream());
    }
}
