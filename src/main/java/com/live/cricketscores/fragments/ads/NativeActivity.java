/*
 * Runs a full-screen native ad screen, started from the application context through start, which
 * stores the result callback in a static field. onCreate lists AdsManager.nativeAds, registers a
 * receiver for broadcasts whose action is this class's simple name, and starts a countdown of the
 * configured number of seconds. When the countdown ends, the close button and the tap-to-continue
 * text replace the progress ring. A tap on either, or the broadcast, leads to closeAndUnregister,
 * which stops the timer, reports to the callback, unregisters the receiver and finishes. Back
 * presses are ignored.
 */
package com.live.cricketscores.fragments.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.live.cricketscores.AppController;
import com.live.cricketscores.R;
import com.live.cricketscores.activities.BaseAdActivity;
import com.live.cricketscores.manager.AdsManager;

import java.util.ArrayList;
import java.util.List;

import app.nativeads.NativeAdAdapter;

import app.util.AppUtils;

import callbacks.AdCallback;

/**
 * Full-screen native ad screen shown over the app. It reports onAdResult(true) to sessionCallback
 * when it closes.
 */
public class NativeActivity extends BaseAdActivity {

    /**
     * This field is static, so only one session exists at a time, and start overwrites any
     * earlier callback.
     */
    public static AdCallback sessionCallback;

    /**
     * onCreate replaces this list with AdsManager.nativeAds and gives that list to the adapter.
     */
    private List adList = new ArrayList<>();

    RecyclerView adRecyclerView;
    NativeAdAdapter adapter;
    TextView tapToContinueText;
    FrameLayout closeContainer;
    LinearLayout adLoadingContainer;
    FrameLayout progressContainer, bottomContainer;
    TextView progressText;
    CircularProgressIndicator progressIndicator;

    private CloseReceiver closeReceiver;
    // Set by the first close, so a tap and the broadcast do not both unregister the receiver.
    private boolean closed;
    private CountDownTimer countDownTimer;

    /**
     * NEW_TASK is required because the activity is started from the application context rather
     * than from an activity.
     */
    public static void start(AppController appController, AdCallback callback) {
        sessionCallback = callback;
        Intent intent = new Intent(appController, NativeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appController.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_native;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // This id is the one the base bindViews looks up, so both fields refer to the same
        // RecyclerView.
        adRecyclerView = findViewById(R.id.recyclerView);
        bottomContainer = findViewById(R.id.bottomContainer);
        adLoadingContainer = findViewById(R.id.loadingContainer);
        tapToContinueText = findViewById(R.id.tvTapToContinue);
        closeContainer = findViewById(R.id.fmClose);
        progressContainer = findViewById(R.id.fmProgress);
        progressText = findViewById(R.id.tvProgress);
        progressIndicator = findViewById(R.id.cProgressBar);

        // Progress is kept in milliseconds: a counter of 5 gives max 5000, and the ring starts
        // full and counts down.
        progressIndicator.setMax(settings.getNativeFullCounter() * 1000);
        progressIndicator.setProgress(settings.getNativeFullCounter() * 1000);
        progressText.setText(settings.getNativeFullCounter() + "");
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adList = AdsManager.nativeAds;
        adapter = new NativeAdAdapter(this, adList);

        adRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adRecyclerView.setHasFixedSize(true);
        adRecyclerView.setAdapter(adapter);

        closeReceiver = new CloseReceiver();
        AppUtils.registerReceiverCompat(this, closeReceiver, new IntentFilter(NativeActivity.class.getSimpleName()));

        // In onTick, adding 1000 before the division rounds the shown seconds up: at 4998 ms left
        // it shows (5998)/1000 = 5, and at 998 ms it shows 1. When time runs out, onFinish swaps
        // the progress ring for the close controls.
        countDownTimer = new CountDownTimer(settings.getNativeFullCounter() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressIndicator.setProgress((int) millisUntilFinished);
                progressText.setText(String.valueOf((millisUntilFinished + 1000) / 1000));
            }

            @Override
            public void onFinish() {
                closeContainer.setVisibility(View.VISIBLE);
                tapToContinueText.setVisibility(View.VISIBLE);
                adLoadingContainer.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
            }
        }.start();

        closeContainer.setOnClickListener(this::onCloseClicked);
        tapToContinueText.setOnClickListener(this::onContinueClicked);

    }


    private void onCloseClicked(View view) {
        closeAndUnregister();
    }

    private void onContinueClicked(View view) {
        closeAndUnregister();
    }

    /**
     * As an inner class, the receiver calls closeAndUnregister on the activity that registered it.
     */
    class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            closeAndUnregister();
        }
    }

    /**
     * Every close path goes through here. sessionCallback must have been set by start before this
     * runs.
     */
    private void closeAndUnregister() {
        if (closed) return;
        closed = true;
        // A close by the broadcast may come before the countdown ends.
        countDownTimer.cancel();
        sessionCallback.onAdResult(true);
        // Reached only once because of the closed guard; unregistering the same receiver twice
        // would throw IllegalArgumentException.
        unregisterReceiver(closeReceiver);
        finish();
    }

}
