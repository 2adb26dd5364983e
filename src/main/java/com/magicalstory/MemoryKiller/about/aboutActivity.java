/*
 * The about screen. Back finishes the activity, and check update goes through a
 * ButtonClickListener with type 1 rather than the main dialog's 0. The our apps entry opens
 * ourAppsActivity with an explicit intent.
 */
package com.magicalstory.MemoryKiller.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.magicalstory.MemoryKiller.databinding.ActivityAboutBinding;

import app.about.FinishOnClickListener;
import app.memory.ButtonClickListener;

public class aboutActivity extends Activity {
    public static int state;
    public Context context;
    public ActivityAboutBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PackageInfo packageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // FinishOnClickListener holds this activity so that back can finish it, which the tests
        // check with isFinishing.
        binding.back.setOnClickListener(new FinishOnClickListener(this));
        binding.checkUpdate.setOnClickListener(new ButtonClickListener(1, this));
        binding.ourApps.setOnClickListener(v -> startActivity(new Intent(this, ourAppsActivity.class)));
    }
}
