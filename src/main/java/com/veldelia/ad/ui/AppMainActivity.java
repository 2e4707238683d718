package com.veldelia.ad.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.veldelia.ad.fragment.home.HomeFragment;
import com.veldelia.ad.fragment.home.TwoHomeFragment;

/**
 * The launcher: the home screen, or the category page when started with the extra cateId.
 */
public class AppMainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cateId = getIntent().getStringExtra("cateId");
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, cateId == null ? new HomeFragment() : TwoHomeFragment.getInstance(cateId))
                .commit();
    }
}
