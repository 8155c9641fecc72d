/*
 * Adds the Authorization header from two mutable fields that RefreshTokenAuthenticator rewrites
 * after each refresh; one instance serves all requests, so a change applies to every later
 * request.
 */
package eu.dralarex.beparklibrary.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the signed-in user's token on every request as "Authorization: tokenType accessToken".
 * Without an access token the request goes out unchanged.
 */
public class DralarexInterceptorRequest implements Interceptor {

    /**
     * Both fields start empty, so no header is added until a token is set.
     */
    private String tokenType = "";
    private String accessToken = "";

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only the access token is checked; the type is joined as it stands, so type "Bearer" and
        // token "abc" give "Bearer abc".
        if (accessToken == null || accessToken.isEmpty())
            return chain.proceed(request);
        // header() replaces any Authorization value the request already carries instead of adding
        // a second one.
        return chain.proceed(request.newBuilder()
                .header("Authorization", tokenType + " " + accessToken)
                .build());
    }
}
