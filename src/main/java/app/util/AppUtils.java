/*
 * Static helpers that screens call directly: picking team colors and images from a team code,
 * launching store, share and link intents, swapping fragments in one container, sending GET
 * requests through a shared queue, and turning scores, overs, epoch times and match-state strings
 * into display values. getTeamTheme returns a four-slot int array that loadTeamImage reads by
 * index, so the slot order is a contract between them. The review path runs requestInAppReview,
 * then handleReviewResult, then recordRateApiPref; these write the PreferenceStore fields that
 * shouldShowAds reads back. formatDateTime and isDatePassed share one date pattern, so text
 * written by one can be parsed by the other.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdSize;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.LiveScoreActivity;
import com.live.cricketscores.activities.MainActivity;
import com.live.cricketscores.manager.AnalyticsManager;
import com.live.cricketscores.manager.ApiClient;
import com.live.cricketscores.manager.PreferenceStore;
import com.live.cricketscores.models.player.Player;
import com.live.cricketscores.models.schedule.series.team.Team;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callbacks.ApiCallback;
import network.JsonResponseListener;

import utils.DebugLog;

public abstract class AppUtils {

    /**
     * Runs when the launched review flow completes. hasReview becomes true whether or not the flow
     * succeeded, so after one attempt shouldShowAds returns false; only the analytics value, "1"
     * or "0", records the outcome.
     */
    static private void recordRateApiPref(Task<Void> task) {
        PreferenceStore.getInstance().setHasReview(true);
        if (task.isSuccessful()) {
            AnalyticsManager.getInstance().logCustomEvent("rateApi", "1");
        } else {
            AnalyticsManager.getInstance().logCustomEvent("rateApi", "0");
        }
    }

    /**
     * If requestReviewFlow failed, nothing is launched and no preference is written, so the
     * counter reset done in requestInAppReview stays while hasReview stays false.
     */
    static private void handleReviewResult(ReviewManager reviewManager, Activity activity, Task<ReviewInfo> reviewInfoTask) {
        if (reviewInfoTask.isSuccessful()) {
            ReviewInfo reviewInfo = reviewInfoTask.getResult();
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(AppUtils::recordRateApiPref);
        }
    }

    /**
     * Success path for requestJson. The logged duration is truncated to whole seconds, so a 1.9 s
     * request logs "1s", and it includes time spent waiting in the queue because start is taken
     * before queueing.
     */
    private static void handleResponse(String tag, String url, long start, JsonResponseListener listener, Gson gson, String response) {
        DebugLog.log(tag + "   >>>   " + url + "  --  " + TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - start) + "s");
        // A body that is empty or the literal text "null" goes to onError(null) instead of
        // onSuccess, so a null argument in onError can mean an empty body as well as an error
        // without a response.
        if (response.getBytes().length != 0 && (!TextUtils.isEmpty(response) && !response.equals("null"))) {
            listener.onSuccess(response, gson);
        } else {
            listener.onError(null);
        }
    }

    /**
     * Error path for requestJson. networkResponse is null when no HTTP response arrived, for
     * example on a Volley timeout, so listeners see null in that case too.
     */
    private static void handleError(String url, JsonResponseListener listener, VolleyError error) {
        DebugLog.log(url + "  >   " + error.getMessage());
        // The listener receives the error's networkResponse, not the error object.
        listener.onError(error.networkResponse);
    }

    /**
     * Opens the store's developer listing for devId. If no activity handles the VIEW intent, the
     * same intent is started again inside a chooser titled by R.string.open_in.
     */
    public static void openDeveloperPage(Context context, String devId) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/developer?id=" + devId)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/developer?id=" + devId)), context.getString(R.string.open_in)));
        }
    }

    /** Opens a link from a notification; NEW_TASK because it starts from the app context. */
    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMarketPage(Context context, String packName) {
        Intent intent;
        try {
            intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packName));
        } catch (android.content.ActivityNotFoundException e) {
            intent = Intent.createChooser(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packName)), context.getString(R.string.open_in));
        }

        // NEW_TASK lets this start from a non-activity context. The flagged intent is then wrapped
        // in a chooser titled "Select One:", so the user picks which app handles it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(Intent.createChooser(intent, "Select One:"));
    }

    /**
     * The review interval is set to now and the counter to 0 before review info is requested, so
     * the threshold that shouldShowAds compares against restarts even if the flow later fails.
     */
    public static void requestInAppReview(Activity activity) {
        PreferenceStore.getInstance().setReviewInterval(System.currentTimeMillis());
        PreferenceStore.getInstance().setReviewCounter(0L);
        DebugLog.log("REVIEW");
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        // The completion lambda captures both the manager and the activity, which
        // handleReviewResult needs to launch the flow.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> handleReviewResult(reviewManager, activity, task));
    }

    public static void showFragment(final Context context, final Fragment fragment, boolean addToBack) {
        // The class name is the single key passed to popBackStackImmediate, replace and
        // addToBackStack. Two instances of the same fragment class therefore share one key.
        String backStateName = fragment.getClass().getName();
        // context must be a FragmentActivity, since it is cast directly; any other Context throws
        // ClassCastException here.
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        // When isStateSaved() is true, popBackStackImmediate is not called, and a new transaction is
        // always built.
        boolean fragmentPopped = manager.isStateSaved() ? false : manager.popBackStackImmediate(backStateName, 0);

        // When an entry with this class name was popped, that earlier fragment is shown again and
        // the passed instance is not used at all.
        if (!fragmentPopped) {
            FragmentTransaction ft = manager.beginTransaction();
            // The first fragment in the container is added without a tag; later ones replace it
            // and carry the class name as their tag.
            if (manager.findFragmentById(R.id.fragment) == null) {
                ft.add(R.id.fragment, fragment);
            } else {
                ft.replace(R.id.fragment, fragment, backStateName);
            }

            // Only entries named here can later be matched by popBackStackImmediate in a repeat call.
            if (addToBack) ft.addToBackStack(backStateName);
            else ft.disallowAddToBackStack();

            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // commit() schedules the transaction on the main thread rather than running it at
            // once.
            ft.commit();
        }
    }

    // Returns {team color, team drawable, raw color, flag drawable or 0}
    public static int[] getTeamTheme(Activity activity, final String teamCode) {
        int teamColor = 0;
        int rawColor = 0;
        int teamDrawable = 0;
        int flagDrawable = 0;
        // The code is trimmed and lowercased first, so " IND " and "ind" pick the same case.
        // Several different codes share one palette, e.g. "sco" and "ire" take the same colors and
        // drawable as "nz". Only some cases set slot 3; for those loadTeamImage loads the local
        // flag, and the rest leave 0 so the image is fetched by URL.
        switch (teamCode.trim().toLowerCase()) {
            case "nz":
            case "nzw":
            case "ea":
            case "sco":
            case "ire":
                teamColor = activity.getResources().getColor(R.color.nz);
                teamDrawable = R.drawable.nz;
                rawColor = activity.getResources().getColor(R.color.nzraw);
                break;
            case "ind":
            case "indw":
                teamColor = activity.getResources().getColor(R.color.ind);
                teamDrawable = R.drawable.ind;
                rawColor = activity.getResources().getColor(R.color.indraw);
                break;
            case "pak":
            case "pakw":
            case "nam":
            case "zim":
                teamColor = activity.getResources().getColor(R.color.pak);
                teamDrawable = R.drawable.pak;
                rawColor = activity.getResources().getColor(R.color.pakraw);
                break;
            case "aus":
            case "ausw":
            case "png":
                teamColor = activity.getResources().getColor(R.color.aus);
                teamDrawable = R.drawable.aus;
                rawColor = activity.getResources().getColor(R.color.ausraw);
                break;
            case "eng":
            case "engw":
                teamColor = activity.getResources().getColor(R.color.eng);
                teamDrawable = R.drawable.eng;
                rawColor = activity.getResources().getColor(R.color.engraw);
                break;
            case "gt":
            case "ggt":
            case "ggtw":
                teamColor = activity.getResources().getColor(R.color.gt);
                teamDrawable = R.drawable.gt;
                flagDrawable = R.drawable.flag_gt;
                rawColor = activity.getResources().getColor(R.color.gtbraw);
                break;
            case "dc":
            case "dd":
            case "dcw":
            case "dcs":
                teamColor = activity.getResources().getColor(R.color.dd);
                teamDrawable = R.drawable.dd;
                flagDrawable = R.drawable.flag_dd;
                rawColor = activity.getResources().getColor(R.color.ddraw);
                break;
            case "afg":
            case "afgw":
                teamColor = activity.getResources().getColor(R.color.afg);
                teamDrawable = R.drawable.afg;
                rawColor = activity.getResources().getColor(R.color.afgraw);
                break;
            case "rr":
                teamColor = activity.getResources().getColor(R.color.rr);
                teamDrawable = R.drawable.rr;
                flagDrawable = R.drawable.flag_rr;
                rawColor = activity.getResources().getColor(R.color.rrraw);
                break;
            case "srh":
            case "gl":
                teamColor = activity.getResources().getColor(R.color.srh);
                teamDrawable = R.drawable.srh;
                flagDrawable = R.drawable.flag_srh;
                rawColor = activity.getResources().getColor(R.color.srhraw);
                break;
            case "mi":
            case "miw":
                teamColor = activity.getResources().getColor(R.color.mi);
                rawColor = activity.getResources().getColor(R.color.miraw);
                teamDrawable = R.drawable.mi;
                flagDrawable = R.drawable.flag_mi;
                break;
            case "kkr":
            case "ktk":
                teamColor = activity.getResources().getColor(R.color.kkr);
                rawColor = activity.getResources().getColor(R.color.kkrraw);
                teamDrawable = R.drawable.kkr;
                flagDrawable = R.drawable.flag_kkr;
                break;
            case "hk":
                teamColor = activity.getResources().getColor(R.color.hk);
                rawColor = activity.getResources().getColor(R.color.hkraw);
                teamDrawable = R.drawable.hk;
                break;
            case "csk":
                teamColor = activity.getResources().getColor(R.color.csk);
                rawColor = activity.getResources().getColor(R.color.cskraw);
                teamDrawable = R.drawable.csk;
                flagDrawable = R.drawable.flag_csk;
                break;
            case "rcb":
            case "rcbw":
                teamColor = activity.getResources().getColor(R.color.rcb);
                rawColor = activity.getResources().getColor(R.color.rcbraw);
                teamDrawable = R.drawable.rcb;
                flagDrawable = R.drawable.flag_rcb;
                break;
            case "pbks":
            case "pwi":
            case "rps":
            case "kxip":
                teamColor = activity.getResources().getColor(R.color.kxi);
                rawColor = activity.getResources().getColor(R.color.kxiraw);
                teamDrawable = R.drawable.kxi;
                flagDrawable = R.drawable.flag_pbks;
                break;
            case "lsg":
                teamColor = activity.getResources().getColor(R.color.lsg);
                rawColor = activity.getResources().getColor(R.color.lsgraw);
                teamDrawable = R.drawable.lsg;
                flagDrawable = R.drawable.flag_lsg;
                break;
            case "ban":
            case "banw":
            case "can":
            case "upw":
                teamColor = activity.getResources().getColor(R.color.ban);
                teamDrawable = R.drawable.ban;
                rawColor = activity.getResources().getColor(R.color.banraw);
                break;
            case "sl":
                teamColor = activity.getResources().getColor(R.color.sl);
                teamDrawable = R.drawable.sl;
                rawColor = activity.getResources().getColor(R.color.slraw);
                break;
            case "ned":
            case "wi":
            case "wiw":
                teamColor = activity.getResources().getColor(R.color.wi);
                teamDrawable = R.drawable.wi;
                rawColor = activity.getResources().getColor(R.color.wiraw);
                break;
            case "rsa":
            case "uae":
            case "rsaw":
            case "oman":
            case "ken":
                teamColor = activity.getResources().getColor(R.color.rsa);
                teamDrawable = R.drawable.rsa;
                rawColor = activity.getResources().getColor(R.color.rsaraw);
                break;
            // Unknown codes, including the "ABCD" that getTeamCodeFromId returns for unmatched
            // ids, get black colors, the android black color id in the drawable slot and
            // thumbholder in slot 3, so loadTeamImage shows thumbholder locally.
            default:
                teamColor = activity.getResources().getColor(android.R.color.black);
                teamDrawable = android.R.color.black;
                rawColor = activity.getResources().getColor(android.R.color.black);
                flagDrawable = R.drawable.thumbholder;
                break;
        }
        return new int[]{teamColor, teamDrawable, rawColor, flagDrawable};
    }


    /**
     * Adds 0.5 before the int cast to round to nearest: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0,
     * so 8 px, while dimenToPx gives 7 for the same input.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources()
                .getDisplayMetrics()
                .density;

        return (int) (dp * density + 0.5f);
    }

    /**
     * teamTheme is the array from getTeamTheme; a non-zero slot 3 means a local drawable is loaded
     * and teamKey is not used.
     */
    public static void loadTeamImage(Context context, int[] teamTheme, ImageView imageView, String teamKey) {
        try {
            if (teamTheme != null) {
                if (teamTheme[3] != 0) {
                    Glide.with(context).load(teamTheme[3]).into(imageView);
                } else if (!(imageView instanceof CircleImageView)) {
                    // In this branch the view is cast to the app's own CircleImageView type, made
                    // to wrap its height with adjusted bounds and switched to rect mode before the
                    // URL image loads into it.
                    com.live.cricketscores.views.CircleImageView circleView = (com.live.cricketscores.views.CircleImageView) imageView;
                    ViewGroup.LayoutParams lp = circleView.getLayoutParams();
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    circleView.setAdjustViewBounds(true);
                    circleView.setLayoutParams(lp);
                    circleView.setRect(true);
                    // The image URL comes from ApiClient.teamImageUrl with "ID" replaced by teamKey.
                    // While it loads, and if it fails, thumbholder is shown.
                    Glide.with(context).load(ApiClient.teamImageUrl.replace("ID", teamKey))
                            .apply(new RequestOptions().placeholder(R.drawable.thumbholder))
                            .into(circleView);
                } else {
                    Glide.with(context).load(ApiClient.teamImageUrl.replace("ID", teamKey))
                            .apply(new RequestOptions().placeholder(R.drawable.thumbholder))
                            .into(imageView);
                }
            } else {
                // Without a theme the network image is always requested.
                Glide.with(context).load(ApiClient.teamImageUrl.replace("ID", teamKey))
                        .apply(new RequestOptions().placeholder(R.drawable.thumbholder))
                        .into(imageView);
            }
        } catch (Exception e) {
            // Any exception is caught and logged along with the URL that would have been used;
            // nothing is rethrown and the view is left as it was.
            DebugLog.log(e.getMessage());
            DebugLog.logError(ApiClient.teamImageUrl.replace("ID", teamKey));
        }
    }

    public static void setMarqueeText(TextView textView) {
        // Marquee scrolling only runs on a single-line TextView that is selected, so all three
        // calls are needed together.
        textView.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
        textView.setSingleLine(true);
        textView.setSelected(true);
    }

    /**
     * Starts at 4; it is public and not final, so any class can read or change it at run time.
     */
    public static int adInterval = 4;

    public static void shareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The text joins download_, the app name and either now_t20 or now, chosen by isT20s, with
        // spaces, then appends the store listing built from this app's own package name.
        String message = activity.getString(R.string.download_) +
                " " +
                activity.getString(R.string.app_name) +
                " " +
                activity.getString(PreferenceStore.getInstance().isT20s() ? R.string.now_t20 : R.string.now) +
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_using)));
    }

    public static Boolean isSameTeam(final Team fav, final Team team) {
        boolean nameMatches = false, shortNameMatches = false, idMatches = false;
        // team's name is lowercased and must appear inside fav's lowercased name or short name,
        // where " women" becomes "w". For fav "India Women", which becomes "indiaw", team names
        // "India", "IndiaW" and even "Ind" all match.
        String name = team.getName().toLowerCase();
        if (!name.isEmpty() && fav.getName() != null && fav.getName().toLowerCase().replace(" women", "w").contains(name)) {
            nameMatches = true;
        }
        if (!name.isEmpty() && fav.getShortName() != null && fav.getShortName().toLowerCase().replace(" women", "w").contains(name)) {
            shortNameMatches = true;
        }
        // Ids are compared only when team has an empty name; with a non-empty name a matching id
        // alone does not count.
        if (name.isEmpty() && fav.getId().equals(team.getId())) {
            idMatches = true;
        }

        return nameMatches || shortNameMatches || idMatches;
    }

    public static void requestJson(final String TAG, final String url, final JsonResponseListener listener) {
        // A fresh Gson is built per call and handed with the body to onSuccess.
        Gson gson = new GsonBuilder().create();
        long start = System.currentTimeMillis();
        StringRequest stringRequestGet = new StringRequest(Request.Method.GET, url,
                response -> handleResponse(TAG, url, start, listener, gson, response),
                error -> handleError(url, listener, error)) {
            // Volley calls this when sending; these two headers replace any defaults, and the same
            // fixed values go with every request.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("User-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/105.0.0.0 Safari/537.36");
                return headers;
            }
        };
        // The request is queued under TAG through the shared ApiClient instance.
        ApiClient.getInstance().addToQueue(stringRequestGet, TAG);
    }

    /**
     * The first non-whitespace character after whitespace, or at the start, is title-cased and
     * every other letter lowercased: "  hELLO   wORLD" becomes "  Hello   World". null returns
     * null and "" returns "".
     */
    public static String toTitleCase(String givenString) {
        if (givenString == null) return null;
        final int len = givenString.length();
        final StringBuilder titleCase = new StringBuilder(givenString);
        boolean nextTitleCase = true;
        for (int i = 0; i < len; i++) {
            final char c = titleCase.charAt(i);
            if (nextTitleCase) {
                if (!Character.isWhitespace(c)) {
                    titleCase.setCharAt(i, Character.toTitleCase(c));
                    nextTitleCase = false;
                }
            } else {
                if (Character.isWhitespace(c)) {
                    nextTitleCase = true;
                } else {
                    titleCase.setCharAt(i, Character.toLowerCase(c));
                }
            }
        }
        return titleCase.toString();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Only whether the lookup throws matters; the returned PackageInfo is ignored.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isDatePassed(String matchStartDate) {
        try {
            // The same pattern that formatDateTime writes, read in the device time zone; Locale.US
            // fixes the day and month names and AM/PM, and '' is a literal single quote. Text that
            // fails to parse returns false, so unreadable dates count as not passed.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM''yy 'at' hh:mm aa", Locale.US);
            Date d = formatter.parse(matchStartDate);
            return d.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    public static int dimenToPx(float dp, Context context) {
        // applyDimension's float result is cast without rounding, so 5 dp at density 1.5 gives 7
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidthDp(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Converts the default display's pixel width to dp: 1080 px at density 2.625 gives 411.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    public static com.google.android.gms.ads.AdSize getAdaptiveBannerSize(Activity activity) {
        int windowDpWidth = getScreenWidthDp(activity);
        // Asks Google Mobile Ads for an anchored adaptive banner for the current orientation at
        // the full screen width in dp.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, windowDpWidth);
    }

    public static int getBallColor(String ball) {
        // Substring tests run in order and the first match wins, so order decides the color: "10"
        // contains "0" and is grey, not the "1" color, and "40" is grey too. "w" matches only
        // exactly, while "wicket" matches anywhere; checks are case-sensitive, so "W" gets the
        // last color.
        if (ball.contains("0")) {
            return Color.parseColor("#9FA4A8");
        } else if (ball.contains("1") || ball.contains("2") || ball.contains("3") || ball.contains("5")) {
            return Color.parseColor("#263973");
        } else if (ball.contains("4") || ball.contains("four")) {
            return Color.parseColor("#2FBBDB");
        } else if (ball.contains("6") || ball.contains("six")) {
            return Color.parseColor("#54B199");
        } else if (ball.equals("w") || ball.contains("wicket")) {
            return Color.parseColor("#D0011B");
        } else if (ball.contains("fifty")) {
            return Color.parseColor("#9C27B0");
        } else if (ball.contains("hundred") || ball.contains("century")) {
            return Color.parseColor("#FF5722");
        } else {
            return Color.parseColor("#BDA789");
        }
    }

    public static String calculateRunRate(String runs, String overs) {
        double iRuns = Float.parseFloat(runs);
        double iOvers = Float.parseFloat(overs);
        // Overs like "10.3" mean 10 overs and 3 balls, so the fraction is scaled by 10/6 to give
        // 10.5 overs. 63 runs in "10.3" gives 63 / 10.5, about 6.0; float parsing can leave a tiny
        // error in the last digits.
        double rr = (iOvers - Math.floor(iOvers)) * 10 / 6;

        // The double is returned unrounded. Overs "0" divides by zero and yields "Infinity", or
        // "NaN" with 0 runs, rather than an exception; non-numeric text throws
        // NumberFormatException.
        return String.valueOf(((iRuns) / (Math.floor(iOvers) + rr)));
    }

    public static String formatDateTime(long epoch) {
        // epoch is in seconds and is multiplied by 1000; the text is in the device time zone with
        // Locale.US names.
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM''yy 'at' hh:mm aa", Locale.US);
        return formatter.format(new Date(epoch * 1000L));
    }

    public static AdSize getAdBannerSize(Activity activity) {
        com.google.android.gms.ads.AdSize bannerSize = getAdaptiveBannerSize(activity);
        // Maps the Google adaptive banner height to one of the two com.facebook.ads sizes: height
        // 90 or more gives BANNER_HEIGHT_90, anything lower, e.g. 62, gives BANNER_HEIGHT_50.
        return bannerSize.getHeight() >= 90 ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
    }

    /**
     * startDate is in epoch seconds. "Today" is the same day of the same year; the next day, also
     * across a month or year end, yields "Tomorrow".
     */
    public static String getDayLabel(long startDate) {
        // Calendar.getInstance uses the device time zone, so the label depends on where the device
        // is.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startDate * 1000);
        Calendar now = Calendar.getInstance();
        if (isSameDay(now, cal)) {
            return "Today";
        } else {
            now.add(Calendar.DATE, 1);
            // Past dates and dates two or more days ahead both return "Preview".
            return isSameDay(now, cal) ? "Tomorrow" : "Preview";
        }
    }

    /** Whether both times fall on the same calendar day. */
    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR);
    }

    public static void startCountdown(long startDate, ApiCallback callback) {
        // startDate arrives in epoch seconds and is converted to milliseconds here.
        startDate *= 1000L;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startDate);
        Calendar now = Calendar.getInstance();

        long diffToday = cal.getTimeInMillis() - System.currentTimeMillis();

        // A timer runs only when the start falls on today's calendar day, ticking once per second
        // for the time left.
        if (isSameDay(now, cal)) {
            CountDownTimer countDownTimer = new CountDownTimer(diffToday, 1000) {
                public void onTick(long millisUntilFinished) {
                    NumberFormat f = new DecimalFormat("00");
                    // Each tick splits the remaining milliseconds: 5,025,000 gives hour 1, minute
                    // 83 % 60 = 23, second 5025 % 60 = 45, sent as "Start in 01:23:45". The % 24
                    // keeps hours in 0..23.
                    long hour = millisUntilFinished / 3600000 % 24;
                    long min = millisUntilFinished / 60000 % 60;
                    long sec = millisUntilFinished / 1000 % 60;

                    callback.onMessage(String.format("Start in %s", f.format(hour) + ":" + f.format(min) + ":" + f.format(sec)));
                }

                // Nothing is sent at the end, so the callback keeps the last tick's message.
                public void onFinish() {
                }
            }.start();
            // The timer is already started when it is handed to the callback.
            callback.onTimerCreated(countDownTimer);
        } else {
            // On any other day, no timer runs and a single formatted start time is sent.
            callback.onMessage(formatDateTime(startDate / 1000L));
        }
    }

    public static String getPlayerName(List<Player> dataList, String id, String fallbackName) {
        if (dataList != null) {
            for (Player player : dataList) {
                // The first player whose id equals the given id wins. Without a match, fallbackName is
                // returned, or "" when fallbackName is null.
                if (player.getId().equals(id)) {
                    return player.getName();
                }
            }
        }
        return fallbackName == null ? "" : fallbackName;
    }

    public static double calculateCurrentRunRate() {
        // Inputs come from static fields on LiveScoreActivity rather than parameters, so the
        // result reflects whatever that class last stored; non-numeric text throws
        // NumberFormatException.
        double T1R = TextUtils.isEmpty(LiveScoreActivity.team1InningScore) ? 0 : Float.parseFloat(LiveScoreActivity.team1InningScore);
        double T2R = TextUtils.isEmpty(LiveScoreActivity.team2InningScore) ? 0 : Float.parseFloat(LiveScoreActivity.team2InningScore);

        double T1O = TextUtils.isEmpty(LiveScoreActivity.team1InningOvers) ? 0 : Float.parseFloat(LiveScoreActivity.team1InningOvers);
        double T2O = TextUtils.isEmpty(LiveScoreActivity.team2InningOvers) ? 0 : Float.parseFloat(LiveScoreActivity.team2InningOvers);

        // Each side's overs first get the ball-to-fraction step, then runs and overs become
        // team2 minus team1. For team1 "80" in "10.0" and team2 "140" in "20.0", the result is
        // 60 / 10.0 = 6.0. Empty fields count as 0.
        T1O = Math.floor(T1O) + (T1O - Math.floor(T1O)) * 10 / 6;
        T2O = Math.floor(T2O) + (T2O - Math.floor(T2O)) * 10 / 6;
        T1R = (T2R - T1R);
        T1O = (T2O - T1O);
        // When both sides show the same overs the divisor is 0, and the double result is Infinity
        // or NaN instead of an exception.
        return T1R / T1O;
    }

    public static String getTeamCodeFromId(int teamId) {
        // Each returned code has a matching case in getTeamTheme once lowercased; any other id
        // returns "ABCD", which falls to getTeamTheme's default.
        switch (teamId) {
            case 58:
                return "CSK";
            case 62:
                return "MI";
            case 61:
                return "DD";
            case 63:
                return "KKR";
            case 255:
                return "SRH";
            case 64:
                return "RR";
            case 59:
                return "RCB";
            case 65:
                return "PBKS";
            case 966:
                return "LSG";
            case 971:
                return "GT";
        }
        return "ABCD";
    }

    public static String getDisplayTeamName(String name) {
        if (name == null) return "";
        // The mapping applies only when this preference is false. Names must match exactly, case
        // included, so "Punjab Kings" becomes "Punjab ( PBKS )" but "punjab kings" is returned
        // unchanged, as is any unlisted name.
        boolean nameUpdate = PreferenceStore.getInstance().getTeam();
        if (!nameUpdate) {
            switch (name) {

                case "Delhi Daredevils":
                case "Delhi Capitals":
                case "Delhi Capitals Women":
                    return "Delhi ( DC )";
                case "Royal Challengers Bengaluru":
                case "Royal Challengers Bangalore Women":
                case "Royal Challengers Bangalore":
                case "Royal Challengers Bengaluru Women":
                    return "Bengaluru ( RCB )";
                case "Chennai Super Kings":
                    return "Chennai ( CSK )";
                case "Kochi Tuskers Kerala":
                    return "Kerala ( KOCHI )";
                case "Deccan Chargers":
                case "Sunrisers Hyderabad":
                    return "Hyderabad ( SRH )";
                case "Pune Warriors":
                case "Rising Pune Supergiant":
                    return "Pune ( RPS )";
                case "Gujarat Giants Women":
                case "Gujarat Lions":
                case "Gujarat Giants":
                case "Gujarat Titans":
                    return "Gujarat ( GL )";
                case "UP Warriorz Women":
                case "UP Warriorz":
                    return "Uttar Pradesh ( UP )";
                case "Mumbai Indians Women":
                case "Mumbai Indians":
                    return "Mumbai ( M! )";
                case "Rajasthan Royals":
                    return "Rajasthan ( RR )";
                case "Kolkata Knight Riders":
                    return "Kolkata ( KKR )";
                case "Kings XI Punjab":
                    return "Punjab ( KXIP )";
                case "Punjab Kings":
                    return "Punjab ( PBKS )";
                case "Lucknow Super Giants":
                    return "Lucknow ( LSG )";
                case "TBC":
                    return "TBC";
                default:
                    break;
            }
        }
        return name;
    }

    public static int getAppVersionCode(Context context) {
        int vCode = 0;
        try {
            // Reads versionCode of this app's own package; 0 is returned if the lookup throws.
            vCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return vCode;
    }

    public static void registerReceiverCompat(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 the receiver is registered with RECEIVER_EXPORTED; below that the
        // two-argument call is used with no export flag passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
    }

    public static boolean shouldShowAds() {
        final PreferenceStore p = PreferenceStore.getInstance();
        // True only when the remote config enables the rate API, no review has been recorded and
        // the counter has reached the config threshold. requestInAppReview resets the counter to 0
        // and recordRateApiPref sets hasReview, so both turn this false. MainActivity.config must
        // already be set.
        return MainActivity.config.isRateApi() && !p.isHasReview() && p.getReviewCounter() >= MainActivity.config.getReviewCounter();
    }

    public static Boolean isCompletedStatus(String matchState) {
        // Case-sensitive substring checks: any listed word anywhere in matchState counts.
        return matchState.contains("complete") || matchState.contains("mom") || matchState.contains("abandon");
    }

    public static Boolean isTourEvent(String eventName) {
        // "tour" is matched in lowercase, while the other two phrases must appear with the
        // capitals shown.
        return eventName.contains("tour") || eventName.contains("Asia Cup") || eventName.contains("Premier League");
    }

    /** A test match: its title names it, e.g. "2nd Test". */
    public static Boolean isTestMatch(String matchTitle) {
        return matchTitle.contains("Test");
    }

    public static Boolean isLiveStatus(String matchState) {
        // True if any listed lowercase word appears anywhere in matchState; a state written as
        // "Rain" would not match.
        return matchState.contains("toss") || matchState.contains("stump") || matchState.contains("inprogress") || matchState.contains("in progress") || matchState.contains("rain") || matchState.contains("innings break") || matchState.contains("lunch") || matchState.contains("tea") || matchState.contains("progress") || matchState.contains("break");
    }

    public static Boolean isUpcomingStatus(String matchState) {
        // Both spellings, "upcomming" and "upcoming", are accepted, along with "preview".
        return matchState.contains("preview") || matchState.contains("upcomming") || matchState.contains("upcoming");
    }
}
