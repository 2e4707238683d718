package com.veldelia.ad.ui.home;

import com.veldelia.ad.ui.AppTextActivity;

/**
 * A good's detail.
 */
public class AppShopDetailActivity extends AppTextActivity {
}
