/*
 * Holds the app's network setup: static URL constants built on one base address, a Retrofit
 * ApiService whose OkHttp client adds fixed headers to every call, and a lazily built Volley queue
 * for tagged requests. init must run once before getInstance or getApiService return anything but
 * null. Static fields are set in textual order when the class is first used. Several of them call
 * prefixWithToken, which needs PreferenceStore initialized and, while CloudFrontSigner.authTypes
 * is empty, MainActivity.config loaded.
 */
package com.live.cricketscores.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.models.config.Auth;

import cloudfront.cookies.AuthCredential;
import cloudfront.cookies.CloudFrontSigner;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import interfaces.ApiService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

import signer.SignerConfig;

import utils.DebugLog;
import utils.EncryptionUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {

  public static final String baseUrl =
    EncryptionUtils.getInstance().decrypt("3A4E452A2352D7564A164B19EF3DC5F353742952CAF16E7B5A068B62C982A820F00FDB81E2E6EA2BFAAA710DEC0107CF");
  public static String prefixedValue = prefixWithToken("53690D491F4A2B5FC9287759D806871FCD55D8AF0BC0D83D65A73C50308B0785");
  public static String decodedValue =
    EncryptionUtils.getInstance().decrypt("462F11FCC7486D3F2160A8FE6C83731C41358DA60841E1237262D29D3BAD22AEF162F8BFD100465E89AE8E26C0403EDB467DA0D34817F333A0AAB58A8F64A42E");
  public static String decodedLongValue =
    EncryptionUtils.getInstance().decrypt("462F11FCC7486D3F2160A8FE6C83731C41358DA60841E1237262D29D3BAD22AE1EB573090B7B93036ED3DB4040B2218EAB66F1C94AB61591BACD36E9EDB2E922FE75EA6B71E176BFD0F49A3C1ADD2D2A");
  public static String prefixedAltValue = prefixWithToken("18A1E7E50DEF0C1558BAB43E1F100A1573A4145A96675C1BE3702014E90B3126");
  public static String decodedShortValue = EncryptionUtils.getInstance().decrypt("8B9612189BA8C100C4CD76CD034AED4B");
  public static String prefixedShortValue = prefixWithToken("B2BDD15FCA1F29B0A5A0AFAAA96502EB");
  public static String decodedAltValue =
    EncryptionUtils.getInstance().decrypt("A6C7EA0796D64F2A4DDCA695CE7BBA4D3805B21AE9988E3BB22CDF270D10EE2107043754FC7160123F2E84AAE86848FAA1350D1BBB8C6984BC8BC0555327C29A");
  public static String decodedExtraValue =
    EncryptionUtils.getInstance().decrypt("73092341FAC43D6717D683BBC9215B20D168A9D8446C055F748E5EE347D7D1EA69C5BCC9CECE0E78254C6CC65217B59F1471CCE55E4890940182123C03FA89D6");
  // The base every request goes to: the system property api.url (the stand-in server) when set, else baseUrl.
  public static final String apiUrl = System.getProperty("api.url", baseUrl);
  // URL templates on apiUrl; callers replace livematches, MATCHID, INNING_ID, ID and SERIES_ID.
  public static final String liveMatchUrl = apiUrl + "match/livematches";
  public static final String commentaryUrl = apiUrl + "feed/commentary/MATCHID";
  public static final String oversUrl = apiUrl + "feed/overs/MATCHID/INNING_ID";
  public static final String playerProfileUrl = apiUrl + "player/";
  public static final String playerImageUrl = apiUrl + "images/profile/ID.png";
  public static final String playerPhotoUrl = apiUrl + "images/player/ID.png";
  public static final String teamImageUrl = apiUrl + "images/team/ID.png";
  public static final String pointTableUrl = apiUrl + "series/SERIES_ID/points";
  // SplashActivity prefixes these with the decrypted stored token unless they already contain it.
  public static String homeUrl = apiUrl + "remote/home";
  public static String authTokenUrl = apiUrl + "auth/token";
  public static String configUrl = apiUrl + "config";
  private static ApiClient instance;
  private static Retrofit retrofit = null;
  private static ApiService apiService = null;
  private Context context;
  private RequestQueue requestQueue;
  private SignerConfig httpStack;

  private ApiClient(Context context) {
    this.context = context;

    // This Gson maps only fields marked @Expose, so unmarked model fields stay at their defaults
    // when parsing.
    final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(30L, java.util.concurrent.TimeUnit.SECONDS);
    builder.readTimeout(30, TimeUnit.SECONDS);
    builder.addInterceptor(chain -> addAuthHeaders(chain));
    // retrofit and apiService are static, so they are built once; an OkHttp builder is still made
    // on every construction, but only the first build is kept.
    if (retrofit == null) {
      retrofit = new Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(GsonConverterFactory.create(gson))
        .client(builder.build()).build();
      apiService = retrofit.create(ApiService.class);
    }
  }

  // Decrypts the value and prefixes it with the decrypted stored token; fills the auth map on first use.
  public static String prefixWithToken(final String value) {
    // The stored token is decrypted on each call, so every prefix follows the token saved at that
    // moment.
    final String token = EncryptionUtils.getInstance().decrypt(PreferenceStore.getInstance().getToken());
    final String decoded = EncryptionUtils.getInstance().decrypt(value);
    // authTypes is filled only while it is empty. Each config auth entry is stored under its
    // decrypted key, and entries that share a key overwrite earlier ones.
    if (CloudFrontSigner.authTypes.isEmpty()) {
      for (Auth auth : MainActivity.config.auth) {
        final var key = EncryptionUtils.getInstance().decrypt(auth.getKey());
        CloudFrontSigner.authTypes.put(key, new AuthCredential(key, auth.getType(), auth.isEnabled()));
      }
    }
    // Prefixing is skipped when the token already appears anywhere in the decrypted value; for
    // token "ab", "abc/x" stays as it is while "x" becomes "abx".
    return !decoded.contains(token) ? token.concat(decoded) : decoded;
  }

  public static ApiService getApiService() { return apiService; }

  /**
   * Returns null before init; init itself is not synchronized.
   */
  public static synchronized ApiClient getInstance() {return instance;}

  public static void init(Context context) {
    if (instance == null) {
      instance = new ApiClient(context);
    }
  }

  private static Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
    // Every Retrofit call gets the encryption token, the package name as access, the version 85
    // and a no-cache header before it proceeds.
    Request request =
      chain.request().newBuilder().addHeader("token", EncryptionUtils.getInstance().getToken()).addHeader("access", "com.live.cricketscores").addHeader("version",
        String.valueOf(85)).addHeader("Cache-Control", "no-cache").build();
    DebugLog.log(request.url().toString());
    return chain.proceed(request);
  }

  public void addToQueue(com.android.volley.Request<?> request, String tag) {
    // Volley starts at 7500 ms and, with backoff multiplier 1, doubles the timeout on each of the
    // 3 retries: 7500, 15000, 30000, then 60000 ms.
    request.setRetryPolicy(new DefaultRetryPolicy(7500, 3, 1));
    // Null or empty tags fall back to "default", so cancelRequests("default") cancels those
    // requests.
    request.setTag(TextUtils.isEmpty(tag) ? "default" : tag);
    getRequestQueue().add(request);
  }

  public void cancelRequests(String tag) {
    // Before the first getRequestQueue call there is no queue, so nothing is cancelled.
    if (requestQueue != null) {
      // The cache entry whose key equals tag is dropped before requests with that tag are
      // cancelled.
      requestQueue.getCache().remove(tag);
      requestQueue.cancelAll(tag);
    }
  }

  public RequestQueue getRequestQueue() {
    // The signing stack and the queue are made on first use and then reused; this lazy setup is
    // not synchronized.
    if (httpStack == null) {
      httpStack = new SignerConfig(new OkHttpClient.Builder());
    }
    if (requestQueue == null) {
      requestQueue = Volley.newRequestQueue(context, httpStack);
    }
    return requestQueue;
  }
}
