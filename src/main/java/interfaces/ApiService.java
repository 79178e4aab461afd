/*
 * Declares the HTTP calls as Retrofit methods, and each one returns a Call that the caller runs to
 * get the model type in its signature. @Path values fill the braces in the relative URL and @Query
 * values are appended as query parameters. For example, getStats("s1", "runs") requests
 * series/s1/stats/runs.
 */
package interfaces;

import com.live.cricketscores.models.AuthToken;
import com.live.cricketscores.models.config.ConfigData;
import com.live.cricketscores.models.news.News;
import com.live.cricketscores.models.news.NewsList;
import com.live.cricketscores.models.player.Player;
import com.live.cricketscores.models.schedule.newest.series.SeriesList;
import com.live.cricketscores.models.schedule.series.matches.Matches;
import com.live.cricketscores.models.schedule.series.stats.Stats;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The app's Retrofit API on ApiClient's base: token, config, matches, series, squads, news, polls and stats. */
public interface ApiService {

    @GET("auth/token")
    Call<AuthToken> getAuthToken(@Query("seed") String encryptedSeed);

    @GET("config")
    Call<ConfigData> getConfigData();

    @GET("matches/{type}")
    Call<Matches> getHomeMatches(@Path("type") String type);

    @GET("series/{seriesId}/matches")
    Call<Matches> getSeriesMatches(@Path("seriesId") String seriesId);

    @GET("series/{seriesId}/teams/{teamId}/matches")
    Call<Matches> getTeamMatches(@Path("seriesId") String seriesId, @Path("teamId") String teamId);

    @GET("series")
    Call<SeriesList> getSeriesList();

    @GET("series/{seriesId}/teams/{teamId}/squad")
    Call<List<Player>> getTeamSquads(@Path("seriesId") String seriesId, @Path("teamId") String teamId);

    @GET("series/{seriesId}/stats/{type}")
    Call<Stats> getStats(@Path("seriesId") String seriesId, @Path("type") String type);

    @GET("news/{language}")
    Call<NewsList> getNews(@Path("language") String language, @Query("page") String page);

    @GET("news/article")
    Call<News> getFullNews(@Query("token") String token, @Query("id") String newsId);

    @POST("polls/{pollId}/vote/{questionId}")
    Call<ResponseBody> submitVote(@Path("pollId") String pollId, @Path("questionId") String questionId);
}
