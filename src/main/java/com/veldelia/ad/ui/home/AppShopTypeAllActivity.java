package com.veldelia.ad.ui.home;

import com.veldelia.ad.ui.AppTextActivity;

/**
 * One shop's goods.
 */
public class AppShopTypeAllActivity extends AppTextActivity {
}
